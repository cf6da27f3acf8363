// Stand-in: the CMS weather and news API that page components pull from, and the media files that
// its play lists name, on loopback. It answers from the weather, articles and files it was given
// and records every request it served.
package standin.cms;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CmsStandIn {

    public static final String WEATHER_PATH = "/api/weather";
    public static final String NEWS_PATH = "/api/news";
    public static final String MEDIA_PATH = "/media/";

    private final Gson gson = new Gson();
    private final Map<String, Map<String, Object>> weatherByArea = new HashMap<>();
    private final Map<String, List<String>> titlesByCategory = new HashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;
    private File mediaDir;

    /** Starts on 127.0.0.1 at a free port. */
    public CmsStandIn start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(WEATHER_PATH, this::weather);
        server.createContext(NEWS_PATH, this::news);
        server.createContext(MEDIA_PATH, this::media);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public String weatherUrl() {
        return baseUrl() + WEATHER_PATH;
    }

    public String newsUrl() {
        return baseUrl() + NEWS_PATH;
    }

    /** The current weather of an area (the last path segment of a weather request). */
    public synchronized void setWeather(String area, String location, double tempC, String text, String icon) {
        Map<String, Object> condition = new LinkedHashMap<>();
        condition.put("text", text);
        condition.put("icon", icon);
        Map<String, Object> current = new LinkedHashMap<>();
        current.put("temp_c", tempC);
        current.put("condition", condition);
        Map<String, Object> place = new LinkedHashMap<>();
        place.put("name", location);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("current", current);
        data.put("location", place);
        weatherByArea.put(area, data);
    }

    /** Adds an article title under a news category. */
    public synchronized void addNews(String category, String title) {
        titlesByCategory.computeIfAbsent(category, k -> new ArrayList<>()).add(title);
    }

    /** Serves the files of this folder under {@link #MEDIA_PATH}. */
    public void serveMedia(File dir) {
        mediaDir = dir;
    }

    /** Path and query of each request served, in order. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private void weather(HttpExchange exchange) throws IOException {
        record(exchange);
        String path = exchange.getRequestURI().getPath();
        String area = path.substring(path.lastIndexOf('/') + 1);
        Map<String, Object> data;
        synchronized (this) {
            data = weatherByArea.get(area);
        }
        reply(exchange, data == null ? answer(1, null) : answer(0, data));
    }

    private void news(HttpExchange exchange) throws IOException {
        record(exchange);
        String category = query(exchange).get("categories");
        List<Map<String, Object>> articles = new ArrayList<>();
        synchronized (this) {
            for (String title : titlesByCategory.getOrDefault(category, Collections.emptyList())) {
                Map<String, Object> article = new LinkedHashMap<>();
                article.put("title", title);
                articles.add(article);
            }
        }
        reply(exchange, answer(0, articles));
    }

    private void media(HttpExchange exchange) throws IOException {
        record(exchange);
        File file = new File(mediaDir, new File(exchange.getRequestURI().getPath()).getName());
        if (mediaDir == null || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, file.length());
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file.toPath(), out);
        }
    }

    private void record(HttpExchange exchange) {
        requests.add(exchange.getRequestURI().toString());
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static Map<String, Object> answer(int code, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("data", data);
        return body;
    }

    private void reply(HttpExchange exchange, Object body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
