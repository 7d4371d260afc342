/*
 * Stand-in (stubs/) for the application server's presentation request, which no registry serves:
 * it reads the servlet request.
 */
package com.lutris.appserver.server.httpPresentation;

import javax.servlet.http.HttpServletRequest;

public class HttpPresentationRequest {
    private final HttpServletRequest request;

    public HttpPresentationRequest(HttpServletRequest request) {
        this.request = request;
    }

    public String getParameter(String name) {
        return request.getParameter(name);
    }
}
