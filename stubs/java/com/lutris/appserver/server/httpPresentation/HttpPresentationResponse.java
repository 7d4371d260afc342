/*
 * Stand-in (stubs/) for the application server's presentation response, which no registry serves:
 * it writes a page object to the servlet response with Xerces' HTML serializer.
 */
package com.lutris.appserver.server.httpPresentation;

import java.io.IOException;
import javax.servlet.http.HttpServletResponse;
import org.apache.xml.serialize.HTMLSerializer;
import org.apache.xml.serialize.Method;
import org.apache.xml.serialize.OutputFormat;
import org.enhydra.xml.xmlc.XMLObject;

public class HttpPresentationResponse {
    private final HttpServletResponse response;

    public HttpPresentationResponse(HttpServletResponse response) {
        this.response = response;
    }

    /** Writes the page's document as HTML, in the page's MIME type and encoding. */
    public void writeDOM(XMLObject page) throws HttpPresentationException {
        response.setContentType(page.getMIMEType() + "; charset=" + page.getEncoding());
        OutputFormat format = new OutputFormat(Method.HTML, page.getEncoding(), false);
        try {
            new HTMLSerializer(response.getOutputStream(), format).serialize(page.getDocument());
        } catch (IOException e) {
            throw new HttpPresentationException("cannot write the page", e);
        }
    }
}
