/*
 * Stand-in (stubs/) for the application server's presentation interface, which no registry serves.
 */
package com.lutris.appserver.server.httpPresentation;

public interface HttpPresentation {
    /** Answers one request. */
    void run(HttpPresentationComms comms) throws HttpPresentationException;
}
