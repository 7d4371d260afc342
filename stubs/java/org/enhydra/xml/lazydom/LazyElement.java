/*
 * Stand-in (stubs/) for the page runtime's lazy DOM element, which no registry serves.
 */
package org.enhydra.xml.lazydom;

import org.w3c.dom.Element;

public interface LazyElement extends Element {
    /** Gives this element its template id in its document. */
    void makeTemplateNode(int id);

    void setPreFormattedText(String text);
}
