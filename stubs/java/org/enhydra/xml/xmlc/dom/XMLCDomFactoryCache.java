/*
 * Stand-in (stubs/) for the page runtime's cache of DOM factories, which no registry serves: one
 * factory per factory class, made on first request and kept.
 */
package org.enhydra.xml.xmlc.dom;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class XMLCDomFactoryCache {
    private static final Map<Class<?>, XMLCDomFactory> FACTORIES = new ConcurrentHashMap<>();

    private XMLCDomFactoryCache() {
    }

    public static XMLCDomFactory getFactory(Class<?> factoryClass) {
        return FACTORIES.computeIfAbsent(factoryClass, c -> {
            try {
                return (XMLCDomFactory) c.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("cannot create DOM factory " + c, e);
            }
        });
    }
}
