/*
 * Stand-in (stubs/) for the page runtime's factory of page objects, which no registry serves.
 */
package org.enhydra.xml.xmlc;

public class XMLCFactory {
    /** Makes a new page object of the given generated class. */
    public XMLObject create(Class<?> xmlcClass) {
        try {
            return (XMLObject) xmlcClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create a page object of " + xmlcClass, e);
        }
    }
}
