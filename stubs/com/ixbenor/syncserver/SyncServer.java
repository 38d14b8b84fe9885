// Stand-in for the app's own sync server, which cannot be had: a small HTTP server on this machine
// (the JDK's com.sun.net.httpserver) for remote/SyncHelper to talk to. It issues tokens and keeps
// the records it is sent, per user and resource, by uuid. Run on its own with
// `java -cp <class path> com.ixbenor.syncserver.SyncServer <port>`; tests start it in-process.
package com.ixbenor.syncserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * POST /token with {"email", "uid"} answers {"token"}. With "Authorization: Bearer <token>" of an
 * issued token, POST /<resource> keeps the JSON record by its uuid and answers {"uuid"}, and
 * GET /<resource> lists the user's records of that resource; any other token gets 401.
 */
public class SyncServer {

    private final Gson gson = new Gson();
    private final HttpServer server;
    // token -> user
    private final Map<String, String> users = new HashMap<>();
    // user -> resource -> uuid -> record
    private final Map<String, Map<String, Map<String, JsonObject>>> records = new HashMap<>();

    /**
     * Starts serving on this machine at port; 0 takes a free port (see getPort).
     */
    public SyncServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        SyncServer syncServer = new SyncServer(Integer.parseInt(args[0]));
        System.out.println("Sync server on http://localhost:" + syncServer.getPort() + "/");
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String resource = exchange.getRequestURI().getPath().substring(1);
        String method = exchange.getRequestMethod();
        JsonObject answer = new JsonObject();

        if (resource.equals("token") && method.equals("POST")) {
            JsonObject user = read(exchange);
            if (!user.has("email") || !user.has("uid")) {
                answer.addProperty("error", "email and uid are required");
                reply(exchange, 400, answer);
                return;
            }
            String token = UUID.randomUUID().toString();
            users.put(token, user.get("email").getAsString() + " " + user.get("uid").getAsString());
            answer.addProperty("token", token);
            reply(exchange, 200, answer);
            return;
        }

        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String user = authorization == null ? null : users.get(authorization.replaceFirst("^Bearer ", ""));
        if (user == null) {
            answer.addProperty("error", "unknown token");
            reply(exchange, 401, answer);
            return;
        }

        Map<String, JsonObject> kept = records.computeIfAbsent(user, k -> new HashMap<>())
                .computeIfAbsent(resource, k -> new LinkedHashMap<>());
        if (method.equals("POST")) {
            JsonObject record = read(exchange);
            kept.put(record.get("uuid").getAsString(), record);
            answer.addProperty("uuid", record.get("uuid").getAsString());
            reply(exchange, 200, answer);
        } else {
            JsonArray list = new JsonArray();
            for (JsonObject record : kept.values()) {
                list.add(record);
            }
            reply(exchange, 200, list);
        }
    }

    private JsonObject read(HttpExchange exchange) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, JsonObject.class);
        }
    }

    private void reply(HttpExchange exchange, int code, JsonElement body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
