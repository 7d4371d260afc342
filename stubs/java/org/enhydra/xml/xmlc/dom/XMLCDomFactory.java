/*
 * Stand-in (stubs/) for the page runtime's DOM factory type, which no registry serves.
 */
package org.enhydra.xml.xmlc.dom;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;

public interface XMLCDomFactory {
    /** Makes a new document whose root element has the given name. */
    Document createDocument(String namespaceURI, String qualifiedName, DocumentType doctype);
}
