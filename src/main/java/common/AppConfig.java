/*
 * Static settings read at each call; nothing is cached, so the system property is consulted every
 * time.
 */
package common;

/**
 * Build-wide settings. The server address is the one setting: the API base URL and the socket
 * address both come from the system property "bolley.server" (host:port; the socket listens on
 * port + 1).
 */
public class AppConfig {
    public static boolean isDebug = false;

    public static String server() {
        return System.getProperty("bolley.server", "localhost:8080");
    }

    public static String apiBaseUrl() {
        return "http://" + server() + "/";
    }

    public static String socketHost() {
        String server = server();
        return server.substring(0, server.lastIndexOf(':'));
    }

    public static int socketPort() {
        String server = server();
        // With "localhost:8080" the host is "localhost" and the port 8081. The text after the last
        // colon must be a number.
        return Integer.parseInt(server.substring(server.lastIndexOf(':') + 1)) + 1;
    }
}
