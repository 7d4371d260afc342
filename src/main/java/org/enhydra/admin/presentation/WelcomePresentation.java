package org.enhydra.admin.presentation;

import com.lutris.appserver.server.httpPresentation.HttpPresentation;
import com.lutris.appserver.server.httpPresentation.HttpPresentationComms;
import com.lutris.appserver.server.httpPresentation.HttpPresentationException;
import java.lang.management.ManagementFactory;
import javax.management.JMException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

/**
 *  Presents the welcome page, and applies the requested cache action to every registered
 *  DatabaseManager MBean.
 */
public class WelcomePresentation implements HttpPresentation {

    /**
     *  Applies the action given in the request, if any, and writes the welcome page to the client.
     *
     *@param  comms             the request and response objects
     *@exception  HttpPresentationException  if the page cannot be written
     */
    public void run(HttpPresentationComms comms)
            throws HttpPresentationException {
        WelcomeHTML htmlObj =
                (WelcomeHTML) comms.xmlcFactory.create(WelcomeHTML.class);

        String action = comms.request.getParameter("action");
        if (action != null) {
            htmlObj.setTextMessage(invokeOnDatabaseManagers(action));
        }
        comms.response.writeDOM(htmlObj);
    }

    /**
     *  Invokes the operation, without arguments, on each DatabaseManager MBean.
     *
     *@param  operation         the operation name
     *@return                   the operation and, for each MBean, its name and outcome
     *@exception  HttpPresentationException  if the MBeans cannot be queried
     */
    static String invokeOnDatabaseManagers(String operation)
            throws HttpPresentationException {
        MBeanServer server = ManagementFactory.getPlatformMBeanServer();
        StringBuilder message = new StringBuilder(operation + ":");
        try {
            for (ObjectName name : server.queryNames(new ObjectName("*:type=DatabaseManager,*"), null)) {
                message.append(' ').append(name);
                try {
                    server.invoke(name, operation, null, null);
                    message.append(" done;");
                }
                catch (JMException e) {
                    message.append(" failed, ").append(e).append(';');
                }
            }
        }
        catch (MalformedObjectNameException e) {
            throw new HttpPresentationException("cannot query the DatabaseManager MBeans", e);
        }
        return message.toString();
    }
}
