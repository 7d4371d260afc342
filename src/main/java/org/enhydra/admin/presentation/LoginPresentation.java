package org.enhydra.admin.presentation;

import com.lutris.appserver.server.httpPresentation.HttpPresentation;
import com.lutris.appserver.server.httpPresentation.HttpPresentationComms;
import com.lutris.appserver.server.httpPresentation.HttpPresentationException;

/**
 *  Presents the login page.
 */
public class LoginPresentation implements HttpPresentation {

    /**
     *  Writes the login page to the client.
     *
     *@param  comms             the request and response objects
     *@exception  HttpPresentationException  if the page cannot be written
     */
    public void run(HttpPresentationComms comms)
            throws HttpPresentationException {
        // Create an instance of the login page template.
        LoginHTML htmlObj =
                (LoginHTML) comms.xmlcFactory.create(LoginHTML.class);

        // Write the page to the client.
        comms.response.writeDOM(htmlObj);
    }
}
