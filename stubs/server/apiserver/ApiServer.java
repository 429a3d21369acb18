// Stand-in for the app's API server (not to be had here): a small HTTP server on 127.0.0.1 at the
// port of the app's api_base_url. GET /api/config serves config, read from stubs/config.json; the real-time request
// (POST /api/real_time) and the referrer (POST /harvester/referrer) are kept in received. GET /images/NAME serves the
// theme picture stubs/images/NAME that the config's preview_image and screenshots name.
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ApiServer {
    public static final int PORT = 8089;
    public static final String CONFIG_FILE = "stubs/config.json";
    public static final String IMAGES_DIR = "stubs/images/";
    /** What the posts carried: their path, then their form body decoded, e.g. "/harvester/referrer android_id=1&referrer=x". */
    public String config;
    public final List<String> received = new CopyOnWriteArrayList<String>();
    private final HttpServer server;

    public ApiServer() throws IOException {
        config = new String(Files.readAllBytes(Paths.get(CONFIG_FILE)), StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] answer;
        int status = 200;
        String contentType = "application/json";
        Path image = Paths.get(IMAGES_DIR, path.substring(path.lastIndexOf('/') + 1));
        if (exchange.getRequestMethod().equals("GET") && path.equals("/api/config")) {
            answer = config.getBytes(StandardCharsets.UTF_8);
        } else if (exchange.getRequestMethod().equals("POST") && (path.equals("/api/real_time") || path.equals("/harvester/referrer"))) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            received.add(path + " " + URLDecoder.decode(body, StandardCharsets.UTF_8));
            answer = "{}".getBytes(StandardCharsets.UTF_8);
        } else if (exchange.getRequestMethod().equals("GET") && path.startsWith("/images/") && Files.isRegularFile(image)) {
            answer = Files.readAllBytes(image);
            contentType = "image/png";
        } else {
            status = 404;
            answer = "{}".getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    public void stop() {
        server.stop(0);
    }
}
