/*
 * Stand-in (stubs/) for the application server's presentation manager, which no registry serves:
 * it answers a request for /<Name>.po with the presentation class <prefix>.<Name>, the prefix an
 * init-param, and with 404 where there is no such presentation.
 */
package com.lutris.appserver.server.httpPresentation;

import java.io.IOException;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.enhydra.xml.xmlc.XMLCFactory;

public class HttpPresentationServlet extends HttpServlet {
    private final XMLCFactory xmlcFactory = new XMLCFactory();

    protected void service(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        String path = request.getServletPath();
        String name = path.substring(path.lastIndexOf('/') + 1, path.length() - ".po".length());
        HttpPresentation presentation;
        try {
            presentation = (HttpPresentation) Class.forName(getInitParameter("prefix") + "." + name)
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        try {
            presentation.run(new HttpPresentationComms(new HttpPresentationRequest(request),
                    new HttpPresentationResponse(response), xmlcFactory));
        } catch (HttpPresentationException e) {
            throw new ServletException(e);
        }
    }
}
