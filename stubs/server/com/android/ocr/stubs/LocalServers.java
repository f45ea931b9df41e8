// Replacement for the servers the app talks to and that can't be had here, on 127.0.0.1:
// the app's backend (POST: an event, kept and printed; GET: the VPN server list from servers.json),
// the IP lookup (GET: the caller's address and the country named by the setting ip.country) and
// the SSP ad server (POST: an ad-win answer whose icon and tracking calls come back here).
// start() points the app at it through the settings backend.url, ip.url and ssp.url.
package com.android.ocr.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocalServers {
    /** Bodies of the events the backend took, in arrival order. */
    public final List<String> events = new CopyOnWriteArrayList<>();
    /** Arrival times (ms) and bodies of the events refused while the backend is down, in arrival order. */
    public final List<Map.Entry<Long, String>> refused = new CopyOnWriteArrayList<>();
    /** Paths of the SSP tracking calls, in arrival order. */
    public final List<String> tracking = new CopyOnWriteArrayList<>();
    /** What the backend answers to GET; servers.json unless a test sets another list. */
    public volatile String serverList = resource("servers.json");
    /** Whether the backend takes events; a test turns it off to see retries and the cache. */
    public volatile boolean backendUp = true;
    /** Whether the SSP answers with an ad. */
    public volatile boolean sspHasAd = true;

    private final HttpServer server;

    private LocalServers() throws IOException {
        // Port 0 makes the system pick a free port, and url() reads the bound port back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/backend", this::backend);
        server.createContext("/ip", this::ip);
        server.createContext("/ssp", this::ssp);
        server.start();
    }

    /** Starts the servers on a free port and points the app's settings at them. */
    public static LocalServers start() throws IOException {
        LocalServers servers = new LocalServers();
        System.setProperty("backend.url", servers.url("/backend"));
        System.setProperty("ip.url", servers.url("/ip"));
        System.setProperty("ssp.url", servers.url("/ssp/ad"));
        return servers;
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    private void backend(HttpExchange exchange) throws IOException {
        if ("GET".equals(exchange.getRequestMethod())) {
            answer(exchange, 200, serverList);
        } else if (backendUp) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            events.add(body);
            System.out.println("[backend] " + body);
            answer(exchange, 200, "{\"code\":0}");
        } else {
            // While down, each POST gets a 503 with no body and is kept with its arrival time, so
            // the gaps between retries can be measured.
            refused.add(Map.entry(System.currentTimeMillis(),
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            answer(exchange, 503, "");
        }
    }

    private void ip(HttpExchange exchange) throws IOException {
        String address = exchange.getRemoteAddress().getAddress().getHostAddress();
        answer(exchange, 200, "{\"ip\":\"" + address + "\",\"country\":\""
                + System.getProperty("ip.country", "US") + "\"}");
    }

    private void ssp(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        // Paths are matched by suffix, so any path under /ssp that ends in neither /ad nor
        // /icon.png, such as /ssp/imp or /ssp/clk, counts as a tracking call.
        if (path.endsWith("/ad")) {
            exchange.getRequestBody().readAllBytes();
            answer(exchange, 200, !sspHasAd ? "{}" : "{\"data\":{\"icon\":\"" + url("/ssp/icon.png")
                    + "\",\"landing_url\":\"https://www.example.com/landing\",\"imp_tracking\":[\""
                    + url("/ssp/imp") + "\"],\"clk_tracking\":[\"" + url("/ssp/clk") + "\"]}}");
        } else if (path.endsWith("/icon.png")) {
            byte[] png = resourceBytes("icon.png");
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png);
            }
        } else {
            tracking.add(path);
            System.out.println("[ssp] tracking " + path);
            answer(exchange, 200, "ok");
        }
    }

    private static void answer(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // For the JDK server, a length of -1 means no body, so an empty answer such as the 503
        // goes out without one.
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String resource(String name) {
        return new String(resourceBytes(name), StandardCharsets.UTF_8);
    }

    private static byte[] resourceBytes(String name) {
        try (InputStream in = LocalServers.class.getResourceAsStream(name)) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
