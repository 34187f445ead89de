/*
 * Stand-in for the app's ad backend (the real one cannot be had here): a small local HTTP server.
 * v1/get_app.php answers the splash's config for the package it is sent, from apps.json beside this
 * file; an unknown package gets a 404 error. v4/config, v4/waterfall and v4/analytics/stats answer
 * the mediation library from what they are sent and from the "mediation" part of the data.
 * Start: BackendStub.start(port, BackendStub.loadData(file)), or its main(port).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BackendStub {
    public static final String DATA_FILE = "stubs/backend/apps.json";

    /**
     * One request as received: its path, its headers (lower-case names) and its body.
     */
    public static class Received {
        public final String path;
        public final Map<String, String> headers;
        public final String body;

        Received(String path, Map<String, String> headers, String body) {
            this.path = path;
            this.headers = headers;
            this.body = body;
        }
    }

    public final JsonObject data;
    public final HttpServer server;
    public final List<Received> received = Collections.synchronizedList(new ArrayList<Received>());

    public BackendStub(int port, JsonObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
    }

    public static JsonObject loadData(File file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public static BackendStub start(int port, JsonObject data) throws IOException {
        BackendStub stub = new BackendStub(port, data);
        stub.server.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> headers = new HashMap<>();
        for (String name : exchange.getRequestHeaders().keySet()) {
            headers.put(name.toLowerCase(), exchange.getRequestHeaders().getFirst(name));
        }
        received.add(new Received(path, headers, body));
        int status = 200;
        JsonElement reply;
        try {
            if (path.endsWith("/v1/get_app.php")) {
                JsonElement app = data.getAsJsonObject("apps").get(form(body).get("package_name"));
                if (app == null) {
                    status = 404;
                    reply = error("Unknown package");
                } else {
                    reply = app;
                }
            } else if (path.endsWith("/v4/config")) {
                JsonObject mediation = data.getAsJsonObject("mediation");
                if (!mediation.get("app_id").getAsString().equals(headers.get("x-app-id"))
                        || !mediation.get("app_key").getAsString().equals(headers.get("x-app-key"))) {
                    status = 401;
                    reply = error("Unknown app id or key");
                } else {
                    JsonObject config = new JsonObject();
                    config.addProperty("appId", headers.get("x-app-id"));
                    config.add("networks", mediation.get("networks"));
                    reply = config;
                }
            } else if (path.endsWith("/v4/waterfall")) {
                JsonObject request = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("request");
                JsonObject waterfall = new JsonObject();
                waterfall.add("placement", request.get("placement"));
                waterfall.add("networks", data.getAsJsonObject("mediation").get("networks"));
                reply = waterfall;
            } else if (path.endsWith("/v4/analytics/stats")) {
                JsonArray events = JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("events");
                JsonObject stats = new JsonObject();
                stats.addProperty("received", events.size());
                reply = stats;
            } else {
                status = 404;
                reply = error("No such path");
            }
        } catch (RuntimeException e) {
            status = 400;
            reply = error("Bad request: " + e);
        }
        byte[] bytes = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("status", "error");
        error.addProperty("message", message);
        return error;
    }

    static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    public static void main(String[] args) throws IOException {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, loadData(new File(DATA_FILE)));
        System.out.println("Backend stand-in on port " + stub.port());
    }
}
