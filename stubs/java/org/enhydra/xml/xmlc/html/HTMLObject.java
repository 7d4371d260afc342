/*
 * Stand-in (stubs/) for the page runtime's HTML page object type, which no registry serves.
 */
package org.enhydra.xml.xmlc.html;

import org.enhydra.xml.xmlc.XMLObject;

public interface HTMLObject extends XMLObject {
}
