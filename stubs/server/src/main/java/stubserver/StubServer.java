// Stand-in for the app's REST backend: a small HTTP server on 127.0.0.1 that serves every endpoint of
// app/api/StudentApi.kt ({lang}/Controller/action), with in-memory state seeded from stubs/server/data/seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static HttpServer server;
    private static ExecutorService executor;
    private static String baseUrl;

    private StubServer() {
    }

    /** Arguments: [port (default 8089)] [seed file (default: the seed.json on the class path)]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        String url = start(port, args.length > 1 ? Paths.get(args[1]) : null);
        System.out.println("Stand-in backend listening on " + url);
    }

    /** Starts the stand-in with the seed on the class path; port 0 picks a free port. Returns the base URL. */
    public static String start(int port) throws IOException {
        return start(port, null);
    }

    public static synchronized String start(int port, Path seedFile) throws IOException {
        stop();
        JsonObject seed = loadSeed(seedFile);
        HttpServer created = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String url = "http://127.0.0.1:" + created.getAddress().getPort() + "/";
        Backend backend = new Backend(seed, url);
        created.createContext("/", exchange -> handle(backend, exchange));
        executor = Executors.newFixedThreadPool(4, task -> {
            Thread thread = new Thread(task, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        created.setExecutor(executor);
        created.start();
        server = created;
        baseUrl = url;
        return url;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
            baseUrl = null;
        }
    }

    /** Base URL of the running stand-in ("http://127.0.0.1:PORT/"), or null when stopped. */
    public static synchronized String baseUrl() {
        return baseUrl;
    }

    private static JsonObject loadSeed(Path seedFile) throws IOException {
        InputStream in = seedFile != null ? Files.newInputStream(seedFile)
                : StubServer.class.getResourceAsStream("/stubserver/seed.json");
        if (in == null) {
            throw new IOException("seed.json not found on the class path (stubserver/seed.json)");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static void handle(Backend backend, HttpExchange exchange) throws IOException {
        try {
            Request request = parse(exchange);
            Backend.Reply reply;
            synchronized (backend) {
                reply = backend.dispatch(request);
            }
            byte[] body = reply.bytes != null ? reply.bytes : GSON.toJson(reply.json).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            exchange.sendResponseHeaders(reply.status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            byte[] body = "{\"code\":\"SERVER_ERROR\",\"message\":\"Internal error\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(500, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    /** One HTTP request, decoded: path segments, query, form fields, multipart parts and the token header. */
    static final class Request {
        String method;
        String[] segments;
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> form = new HashMap<>();
        final Map<String, Part> parts = new HashMap<>();
        String token;
    }

    static final class Part {
        String fileName;
        byte[] content;
    }

    private static Request parse(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
        String[] raw = exchange.getRequestURI().getRawPath().replaceAll("^/+|/+$", "").split("/");
        request.segments = Arrays.stream(raw).map(StubServer::decode).toArray(String[]::new);
        decodeForm(exchange.getRequestURI().getRawQuery(), request.query);
        request.token = exchange.getRequestHeaders().getFirst("token");
        byte[] body = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        String lowerType = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        if (lowerType.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(new String(body, StandardCharsets.ISO_8859_1), request.form);
        } else if (lowerType.startsWith("multipart/")) {
            parseMultipart(body, contentType, request);
        }
        return request;
    }

    private static void decodeForm(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(name), decode(value));
        }
    }

    private static String decode(String value) {
        return URLDecoder.decode(value, StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** Splits a multipart body on its boundary; file parts go to parts, plain parts to form. */
    private static void parseMultipart(byte[] body, String contentType, Request request) {
        String boundary = null;
        for (String param : contentType.split(";")) {
            String p = param.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = p.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd > 0 && headerEnd < next) {
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
                String name = headerParam(headers, "name");
                String fileName = headerParam(headers, "filename");
                if (name != null && fileName != null) {
                    Part part = new Part();
                    part.fileName = fileName;
                    part.content = content;
                    request.parts.put(name, part);
                } else if (name != null) {
                    request.form.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerParam(String headers, String param) {
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("(?i)(?:^|;)\\s*" + param + "=\"([^\"]*)\"").matcher(headers.replace("\r\n", ";"));
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
