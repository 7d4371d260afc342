/*
 * Stand-in (stubs/) for the application server's request, response and page factory of one
 * presentation call, which no registry serves.
 */
package com.lutris.appserver.server.httpPresentation;

import org.enhydra.xml.xmlc.XMLCFactory;

public class HttpPresentationComms {
    public final HttpPresentationRequest request;
    public final HttpPresentationResponse response;
    public final XMLCFactory xmlcFactory;

    public HttpPresentationComms(HttpPresentationRequest request, HttpPresentationResponse response,
            XMLCFactory xmlcFactory) {
        this.request = request;
        this.response = response;
        this.xmlcFactory = xmlcFactory;
    }
}
