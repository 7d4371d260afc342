package org.enhydra.admin.presentation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.HostLauncher;
import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SimpleCacheAdminTest {
    private static Server server;
    private static String base;

    @BeforeAll
    static void start() throws Exception {
        server = HostLauncher.start(0);
        base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/SimpleCacheAdmin/";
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
    void copiedPagesKeepTheirOwnDocuments() {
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

    private static void assertLoginPage(HttpResponse<String> response) {
        String page = response.body();
        assertTrue(page.contains("<FORM action=\"/SimpleCacheAdmin/j_security_check\" method=\"POST\""), page);
        assertTrue(page.contains("name=\"j_username\"") && page.contains("name=\"j_password\""), page);
    }

    private static HttpClient newClient() {
        return HttpClient.newBuilder().cookieHandler(new CookieManager()).followRedirects(HttpClient.Redirect.NORMAL).build();
    }

    private static HttpResponse<String> get(HttpClient client, String path) throws Exception {
        return client.send(HttpRequest.newBuilder(URI.create(base + path)).build(), HttpResponse.BodyHandlers.ofString());
    }
}
