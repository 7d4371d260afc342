/*
 * Stand-in (stubs/) for the page runtime's lazy HTML element, which no registry serves: a real
 * Xerces HTML element that can carry a template id.
 */
package org.enhydra.xml.lazydom.html;

import org.apache.html.dom.HTMLElementImpl;
import org.enhydra.xml.lazydom.LazyElement;

public class LazyHTMLElement extends HTMLElementImpl implements LazyElement {
    private String preFormattedText;

    public LazyHTMLElement(LazyHTMLDocument owner, String tagName) {
        super(owner, tagName);
    }

    public void makeTemplateNode(int id) {
        ((LazyHTMLDocument) getOwnerDocument()).record(id, this);
    }

    public void setPreFormattedText(String text) {
        preFormattedText = text;
    }
}
