/*
 * Stand-in (stubs/) for the page runtime's lazy DOM factory, which no registry serves.
 */
package org.enhydra.xml.xmlc.dom.lazydom;

import org.enhydra.xml.lazydom.LazyDocument;
import org.enhydra.xml.lazydom.TemplateDOM;
import org.enhydra.xml.xmlc.dom.XMLCDomFactory;

public abstract class LazyDomFactory implements XMLCDomFactory {
    /** Gives a page its own copy of the shared template, every node keeping its template id. */
    public LazyDocument createDocument(TemplateDOM template) {
        return (LazyDocument) template.getDocument().cloneNode(true);
    }
}
