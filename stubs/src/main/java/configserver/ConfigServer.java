/*
 * Stand-in for the ad config server (the SDK maker's service, not rebuilt): a small HTTP server that
 * listens on the loopback interface and answers the SDK's POSTed request JSON with the config
 * stored for its "app_key" in a JSON file (an object keyed by app_key, read on each request). An
 * unknown app_key gets 404, a body that is not a JSON object 400.
 */
package configserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class ConfigServer {
    private ConfigServer() {
    }

    /** Starts the server on port (0 = any free port) and returns the bound port. */
    public static int start(int port, Path configFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> answer(exchange, configFile));
        server.start();
        return server.getAddress().getPort();
    }

    private static void answer(HttpExchange exchange, Path configFile) throws IOException {
        JsonObject configs = JsonParser.parseString(Files.readString(configFile)).getAsJsonObject();
        String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status;
        String body;
        try {
            JsonElement appKey = JsonParser.parseString(request).getAsJsonObject().get("app_key");
            JsonElement config = appKey == null || appKey.isJsonNull() ? null : configs.get(appKey.getAsString());
            status = config == null ? 404 : 200;
            body = config == null ? "unknown app_key: " + appKey : config.toString();
        } catch (JsonParseException | IllegalStateException e) {
            status = 400;
            body = "bad request: " + e.getMessage();
        }
        System.out.println("Config server stand-in: " + status + " to the request " + request);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                status == 200 ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** args: port (0 = free port) and the config JSON file; prints the bound port. */
    public static void main(String[] args) throws IOException {
        System.out.println(start(Integer.parseInt(args[0]), Paths.get(args[1])));
    }
}
