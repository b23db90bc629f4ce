// Stand-in for the app list server that ApiConfig.serverUrl names, which can't be had here: a small
// working replacement on the JDK's HTTP server, for the tests and the start. It answers a GET on
// the list's path with the JSON that the start screen reads, built from a catalogue file, and
// serves the icons in the icons/ folder beside that file. The JVM's http.proxyHost and
// http.proxyPort point server.example at it.
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicInteger;

public class AppListServer {
    private final HttpServer server;
    private final AtomicInteger listRequests = new AtomicInteger();

    /**
     * Serves the catalogue's list on listPath and its icons under /icons/, and becomes the JVM's
     * HTTP proxy, so that a request for server.example reaches it.
     */
    public AppListServer(Path catalogue, String listPath) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(listPath, exchange -> {
            listRequests.incrementAndGet();
            String host = exchange.getRequestHeaders().getFirst("Host");
            send(exchange, 200, "application/json", list(catalogue, host).getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/icons/", exchange -> {
            String name = Path.of(exchange.getRequestURI().getPath()).getFileName().toString();
            Path icon = catalogue.resolveSibling("icons").resolve(name);
            if (Files.isRegularFile(icon)) {
                send(exchange, 200, "image/png", Files.readAllBytes(icon));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    /** How many times the list has been asked for. */
    public int listRequests() {
        return listRequests.get();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * {"status":"1","data":[{"name","package","icon_link"}, ...]}, one entry for each catalogue line
     * "name TAB package TAB icon file"; status "0" when the catalogue lists no app.
     */
    static String list(Path catalogue, String host) throws IOException {
        try {
            JSONArray data = new JSONArray();
            for (String line : Files.readAllLines(catalogue, StandardCharsets.UTF_8)) {
                String[] fields = line.split("\t");
                if (fields.length == 3) {
                    data.put(new JSONObject().put("name", fields[0]).put("package", fields[1])
                            .put("icon_link", "http://" + host + "/icons/" + fields[2]));
                }
            }
            JSONObject answer = new JSONObject().put("status", data.length() > 0 ? "1" : "0");
            return (data.length() > 0 ? answer.put("data", data) : answer).toString();
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
