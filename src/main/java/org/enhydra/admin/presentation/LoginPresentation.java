package org.enhydra.admin.presentation;

import com.lutris.appserver.server.httpPresentation.HttpPresentation;
import com.lutris.appserver.server.httpPresentation.HttpPresentationComms;
import com.lutris.appserver.server.httpPresentation.HttpPresentationException;

/**
 *  Presents the login page.
 */
public class LoginPresentation implements HttpPresentation {

    /**
     * The cache is filled on the first run. Threads racing on the first call each store the same
     * Class object.
     */
    static Class loginHTMLClass;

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
                (LoginHTML) comms.xmlcFactory.create((loginHTMLClass == null) ? (loginHTMLClass = classForName("org.enhydra.admin.presentation.LoginHTML")) : loginHTMLClass);

        // Write the page to the client.
        comms.response.writeDOM(htmlObj);
    }

    /**
     *  Loads a class by name.
     *
     *@param  name              the fully qualified class name
     *@return                   the loaded class
     *@exception  NoClassDefFoundError  if the class cannot be found
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e) {
            // The checked exception becomes an Error so that run need not declare it.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
