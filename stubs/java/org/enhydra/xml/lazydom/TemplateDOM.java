/*
 * Stand-in (stubs/) for the page runtime's shared template, which no registry serves: it holds the
 * template document that every page object's own document is copied from.
 */
package org.enhydra.xml.lazydom;

public class TemplateDOM {
    private final LazyDocument document;

    public TemplateDOM(LazyDocument document) {
        this.document = document;
    }

    public LazyDocument getDocument() {
        return document;
    }
}
