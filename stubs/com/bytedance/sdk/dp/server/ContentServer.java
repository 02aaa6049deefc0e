// Stand-in for the content server: a small HTTP server on 127.0.0.1 answering from a data file.
package com.bytedance.sdk.dp.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class ContentServer {
    private final HttpServer server;
    private final JSONObject data;

    private ContentServer(int port, JSONObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/settings", this::settings);
    }

    public static ContentServer start(int port) throws Exception {
        String path = System.getProperty("dp.content.data", "stubs/dp_content.json");
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        ContentServer contentServer = new ContentServer(port, data);
        contentServer.server.start();
        return contentServer;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void settings(HttpExchange exchange) throws IOException {
        reply(exchange, data.optJSONObject("settings"));
    }

    private static void reply(HttpExchange exchange, JSONObject body) throws IOException {
        byte[] bytes = String.valueOf(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
