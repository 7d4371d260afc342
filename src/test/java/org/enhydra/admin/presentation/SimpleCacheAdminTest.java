/*
 * Starts the hosted application once for the whole class and drives it over HTTP with clients that
 * keep cookies and follow redirects, reading the DatabaseManager MBeans straight from the platform
 * MBeanServer to see what each request changed. One shared admin client logs in at start and its
 * session is reused by the tests, and the MBeans live for the whole JVM, so their counters carry
 * over from test to test. For that reason, state checks compare against a snapshot taken just
 * before each request rather than against fixed values. The last test works on page objects in
 * memory, without the server.
 */
package org.enhydra.admin.presentation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.HostLauncher;
import java.lang.management.ManagementFactory;
import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.UnaryOperator;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SimpleCacheAdminTest {
    /**
     * Object names of the MBeans that state() reads and whose names each action's message must
     * list.
     */
    private static final String[] MANAGERS = {"Orders:type=DatabaseManager", "Catalog:type=DatabaseManager"};
    private static final MBeanServer MBEANS = ManagementFactory.getPlatformMBeanServer();
    private static Server server;
    private static String base;
    private static HttpClient admin;

    @BeforeAll
    static void start() throws Exception {
        // Port 0 lets the server pick a free port; the bound port is then read back from the first
        // connector to build base.
        server = HostLauncher.start(0);
        base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/SimpleCacheAdmin/";
        admin = newClient();
        // Logging in once here lets every later request by admin pass without the form, because
        // its CookieManager keeps the session cookie.
        logIn(admin, "cacheadmin");
    }

    @AfterAll
    static void stop() throws Exception {
        server.stop();
    }

    @Test
    void loginPageShowsTheForm() throws Exception {
        HttpResponse<String> response = get(newClient(), "LoginPresentation.po");
        assertEquals(200, response.statusCode());
        assertTrue(response.headers().firstValue("Content-Type").orElse("").startsWith("text/html"));
        assertLoginPage(response);
    }

    @Test
    void formLoginLeadsToThePageAskedFor() throws Exception {
        HttpClient client = newClient();
        // An unauthenticated request for a protected page gets the login form; after the POST, the
        // followed redirects must end at the page first asked for, which response.uri() shows.
        assertLoginPage(get(client, "WelcomePresentation.po"));
        HttpResponse<String> response = logIn(client, "cacheadmin");
        assertTrue(response.uri().getPath().endsWith("/WelcomePresentation.po"), response.uri().toString());
        assertTrue(response.body().contains("List of Available Actions"), response.body());
    }

    @Test
    void wrongPasswordGetsTheLoginPageAgain() throws Exception {
        HttpClient client = newClient();
        assertLoginPage(logIn(client, "wrong"));
        // After a failed login the application root still answers with the login form, so the
        // session was not authenticated.
        assertLoginPage(get(client, ""));
    }

    @Test
    void welcomePageShowsItsActionsAndItsOwnMessage() throws Exception {
        // Because base ends with a slash, an empty path asks for the application root, which must
        // answer with the welcome page.
        String page = get(admin, "").body();
        assertTrue(page.contains("List of Available Actions"), page);
        assertTrue(page.contains("<SPAN id=\"Message\">This is simple Enhydra Application"), page);
        for (String action : new String[] {"refreshCache", "refreshStatistic", "enableCache", "disableCache", "toggleCache"}) {
            assertTrue(page.contains("?action=" + action + "\""), action);
        }
        assertEquals(200, get(admin, "media/Enhydra.gif").statusCode());
    }

    @Test
    void eachActionChangesEveryDatabaseManager() throws Exception {
        // The second call goes through the root with a query, so the action must work there too.
        // Order matters: disable gives false, toggle turns false into true, and enable keeps true,
        // so the shared MBeans end with the cache enabled.
        assertAction("WelcomePresentation.po?action=refreshCache", "CacheRefreshes", count -> (Integer) count + 1);
        assertAction("?action=refreshStatistic", "StatisticRefreshes", count -> (Integer) count + 1);
        assertAction("WelcomePresentation.po?action=disableCache", "CacheEnabled", enabled -> false);
        assertAction("WelcomePresentation.po?action=toggleCache", "CacheEnabled", enabled -> !(Boolean) enabled);
        assertAction("WelcomePresentation.po?action=enableCache", "CacheEnabled", enabled -> true);
    }

    @Test
    void failingActionShowsTheErrorAndChangesNothing() throws Exception {
        // noSuchOp is no operation of the MBeans, so each invoke fails with a ReflectionException
        // that the page reports per MBean, and no attribute may change.
        Map<String, Object> before = state();
        String page = get(admin, "WelcomePresentation.po?action=noSuchOp").body();
        assertEquals(before, state());
        for (String manager : MANAGERS) {
            assertTrue(page.contains(manager + " failed, javax.management.ReflectionException"), page);
        }
    }

    @Test
    void copiedPagesKeepTheirOwnDocuments() {
        // Runs without the server: copies of a page must not share their document with the
        // original or with the template.
        WelcomeHTML page = new WelcomeHTML();
        page.setTextMessage("original");
        WelcomeHTML copy = (WelcomeHTML) page.cloneNode(true);
        copy.setTextMessage("copy");
        assertEquals("original", page.getElementMessage().getTextContent());
        assertEquals("copy", copy.getElementMessage().getTextContent());
        assertTrue(new WelcomeHTML().getElementMessage().getTextContent().startsWith("This is simple"));

        LoginHTML login = new LoginHTML();
        LoginHTML loginCopy = (LoginHTML) login.cloneNode(true);
        assertNotSame(login.getDocument(), loginCopy.getDocument());
        assertTrue(loginCopy.getDocument().getDocumentElement().getTextContent().contains("Please Log In"));
    }

    /**
     * Recognises the form-login page by its POST to the container's j_security_check and the
     * standard field names.
     */
    private static void assertLoginPage(HttpResponse<String> response) {
        String page = response.body();
        assertTrue(page.contains("<FORM action=\"/SimpleCacheAdmin/j_security_check\" method=\"POST\""), page);
        assertTrue(page.contains("name=\"j_username\"") && page.contains("name=\"j_password\""), page);
    }

    /** Asserts that the action changes the attribute of every DatabaseManager as given, and no other. */
    private static void assertAction(String path, String attribute, UnaryOperator<Object> effect) throws Exception {
        // Expected values start from the current snapshot and change only this attribute of each
        // manager, for example CacheRefreshes 3 becoming 4. Any other attribute that moves makes
        // assertEquals fail.
        Map<String, Object> expected = state();
        for (String manager : MANAGERS) {
            expected.compute(manager + " " + attribute, (key, value) -> effect.apply(value));
        }
        String page = get(admin, path).body();
        assertEquals(expected, state(), path);
        for (String manager : MANAGERS) {
            assertTrue(page.contains(manager + " done;"), page);
        }
    }

    private static Map<String, Object> state() throws Exception {
        // A TreeMap keyed by "name attribute" makes two snapshots equal by content and sorts the
        // keys in a failure message.
        Map<String, Object> state = new TreeMap<>();
        for (String manager : MANAGERS) {
            for (String attribute : new String[] {"CacheEnabled", "CacheRefreshes", "StatisticRefreshes"}) {
                state.put(manager + " " + attribute, MBEANS.getAttribute(new ObjectName(manager), attribute));
            }
        }
        return state;
    }

    private static HttpClient newClient() {
        // NORMAL follows the redirects of the form login, and the CookieManager carries the
        // session cookie across them.
        return HttpClient.newBuilder().cookieHandler(new CookieManager()).followRedirects(HttpClient.Redirect.NORMAL).build();
    }

    private static HttpResponse<String> get(HttpClient client, String path) throws Exception {
        return client.send(HttpRequest.newBuilder(URI.create(base + path)).build(), HttpResponse.BodyHandlers.ofString());
    }

    private static HttpResponse<String> logIn(HttpClient client, String password) throws Exception {
        // The user name is always admin and only the password varies; the body is sent as form
        // data, as j_security_check expects.
        HttpRequest request = HttpRequest.newBuilder(URI.create(base + "j_security_check"))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("j_username=admin&j_password=" + password)).build();
        return client.send(request, HttpResponse.BodyHandlers.ofString());
    }
}
