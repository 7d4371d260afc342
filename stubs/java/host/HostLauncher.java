/*
 * Stand-in (stubs/) for the application server that hosts this application. It starts the real
 * Jetty servlet container, deploys src/main/webapp at /SimpleCacheAdmin with the project's classes
 * and the realm of stubs/realm.properties, and registers two stand-in DatabaseManager MBeans, as
 * other deployed applications would, in the platform MBeanServer.
 */
package host;

import java.lang.management.ManagementFactory;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import org.eclipse.jetty.security.HashLoginService;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;

public final class HostLauncher {
    private HostLauncher() {
    }

    /** Serves the application on the port of the first argument, 8080 by default. */
    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).join();
    }

    /** Starts the server on the port, 0 for a free one, and returns it started. */
    public static Server start(int port) throws Exception {
        MBeanServer mbeans = ManagementFactory.getPlatformMBeanServer();
        for (String application : new String[] {"Orders", "Catalog"}) {
            ObjectName name = new ObjectName(application + ":type=DatabaseManager");
            if (!mbeans.isRegistered(name)) {
                mbeans.registerMBean(new DatabaseManager(), name);
            }
        }
        WebAppContext app = new WebAppContext("src/main/webapp", "/SimpleCacheAdmin");
        app.setParentLoaderPriority(true);
        app.setInitParameter("org.eclipse.jetty.servlet.Default.welcomeServlets", "true");
        app.getSecurityHandler().setLoginService(new HashLoginService("SimpleCacheAdmin", "stubs/realm.properties"));
        Server server = new Server(port);
        server.setHandler(app);
        server.start();
        return server;
    }
}
