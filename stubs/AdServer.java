/*
 * Stand-in for the app's server, which can't be had here. A single-file program, run on its own:
 *
 *     java stubs/AdServer.java <folder>
 *
 * It listens where SystemConfig.BASE_URL points (127.0.0.1:8089) and answers GET /v1/guide_pic in
 * the LHResponse envelope from what the folder holds: status 1 and the URL of its first image,
 * which it serves too, or status 0 and "" when the folder holds none. It prints each request it
 * answers, with its headers.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class AdServer {

    private static final String HOST = "127.0.0.1";
    private static final int PORT = 8089;

    public static void main(String[] args) throws IOException {
        File folder = new File(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress(HOST, PORT), 0);
        server.createContext("/", exchange -> answer(exchange, folder));
        server.start();
        System.out.println("AdServer: http://" + HOST + ":" + PORT + "/ serving " + folder.getAbsolutePath());
    }

    private static void answer(HttpExchange exchange, File folder) throws IOException {
        String path = exchange.getRequestURI().getPath();
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI());
        exchange.getRequestHeaders().forEach((name, values) -> System.out.println("  " + name + ": " + String.join(", ", values)));
        File image = firstImage(folder);
        if ("/v1/guide_pic".equals(path)) {
            String url = image == null ? "" : "http://" + HOST + ":" + PORT + "/"
                    + URLEncoder.encode(image.getName(), StandardCharsets.UTF_8).replace("+", "%20");
            String json = "{\"result\":1,\"message\":\"" + (image == null ? "no ad" : "ok")
                    + "\",\"reData\":{\"status\":" + (image == null ? 0 : 1) + ",\"image\":\"" + url + "\"}}";
            send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } else if (image != null && path.equals("/" + image.getName())) {
            send(exchange, 200, URLConnection.guessContentTypeFromName(image.getName()), Files.readAllBytes(image.toPath()));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The folder's first file, by name, whose name says it is an image; null when there is none. */
    private static File firstImage(File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            return null;
        }
        Arrays.sort(files);
        for (File file : files) {
            String type = URLConnection.guessContentTypeFromName(file.getName());
            if (file.isFile() && type != null && type.startsWith("image/")) {
                return file;
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
