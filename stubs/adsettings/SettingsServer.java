// Stand-in for the ad-settings server (https://config.example/adminapp/dashboard/getdata/21), which
// can't be had here: serves the files of a folder over HTTP on 127.0.0.1 (404 for a missing one).
// The settings file Spash reads is stubs/adsettings/adminapp/dashboard/getdata/21; Spash is pointed
// here with the system property adsettings.url.
package adsettings;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class SettingsServer {

    /** Starts serving root on a free port of 127.0.0.1; the port is server.getAddress().getPort(). */
    public static HttpServer start(Path root) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            byte[] body = file.startsWith(root) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        return server;
    }
}
