/*
 * Stand-in (stubs/) for the page runtime's page object type, which no registry serves. A page
 * object is a node, so that its copy can be returned from cloneNode.
 */
package org.enhydra.xml.xmlc;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public interface XMLObject extends Node {
    Document getDocument();

    String getMIMEType();

    String getEncoding();
}
