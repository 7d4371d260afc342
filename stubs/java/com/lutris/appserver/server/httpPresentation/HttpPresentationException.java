/*
 * Stand-in (stubs/) for the application server's presentation exception, which no registry serves.
 */
package com.lutris.appserver.server.httpPresentation;

public class HttpPresentationException extends Exception {
    public HttpPresentationException(String message, Throwable cause) {
        super(message, cause);
    }
}
