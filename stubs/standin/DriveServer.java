// Stand-in for Google Drive (v3), whose server can't be had here: a small HTTP server on
// 127.0.0.1 that does what DriveServiceHelper asks of Drive through the real Drive client:
// files.list with a q on mimeType, name, trashed and parents, files.create of a folder, and
// files.create with media through the resumable upload protocol. It answers from the files it
// holds in memory. Run it with `mvn -q exec:java -Dexec.mainClass=standin.DriveServer
// -Dexec.args=PORT` and point the app at it with -Ddrive.rootUrl=http://127.0.0.1:PORT/.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

public final class DriveServer {
    /** One file or folder held by the stand-in. */
    public static final class StoredFile {
        public String id;
        public String name;
        public String mimeType;
        public List<String> parents = new ArrayList<>();
        public boolean trashed;
        public transient byte[] content;
    }

    private static final Pattern CLAUSE = Pattern.compile("(\\w+)\\s*(!=|=)\\s*'?([^']*)'?|'([^']*)'\\s+in\\s+parents");
    private final Gson gson = new Gson();
    private final HttpServer server;
    private final Map<String, StoredFile> files = new LinkedHashMap<>();
    private final Map<String, StoredFile> uploads = new HashMap<>();
    private int nextId = 1;

    public DriveServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        DriveServer drive = new DriveServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        drive.start();
        System.out.println("Drive stand-in at " + drive.rootUrl());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String rootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized List<StoredFile> files() {
        return new ArrayList<>(files.values());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            // Any bearer token is accepted as it is, whereas Drive checks the token and refuses
            // one it did not issue.
            if (auth == null || !auth.startsWith("Bearer ")) {
                error(exchange, 401, "Login Required");
                return;
            }
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String method = exchange.getRequestMethod();
            if (path.equals("/drive/v3/files") && method.equals("GET")) {
                List<StoredFile> found = new ArrayList<>();
                for (StoredFile file : files.values()) {
                    if (matches(file, query.getOrDefault("q", ""))) found.add(file);
                }
                Map<String, Object> list = new HashMap<>();
                // Every match comes in one page with every stored field, while Drive pages its
                // answer and returns only the fields asked for.
                list.put("files", found);
                send(exchange, 200, gson.toJson(list));
            } else if (path.equals("/drive/v3/files") && method.equals("POST")) {
                StoredFile file = create(body(exchange));
                file.content = new byte[0];
                files.put(file.id, file);
                send(exchange, 200, gson.toJson(file));
            } else if (path.equals("/upload/drive/v3/files") && method.equals("POST")
                    && "resumable".equals(query.get("uploadType"))) {
                StoredFile file = create(body(exchange));
                uploads.put(file.id, file);
                // The upload id is the new file's id, and the whole content must come in one PUT,
                // whereas Drive also accepts it in chunks with Content-Range.
                exchange.getResponseHeaders().set("Location",
                        rootUrl() + "upload/drive/v3/files?uploadType=resumable&upload_id=" + file.id);
                send(exchange, 200, "");
            } else if (path.equals("/upload/drive/v3/files") && method.equals("PUT")
                    && uploads.containsKey(query.get("upload_id"))) {
                StoredFile file = uploads.remove(query.get("upload_id"));
                file.content = body(exchange);
                files.put(file.id, file);
                send(exchange, 200, gson.toJson(file));
            } else {
                error(exchange, 404, "Not Found");
            }
        } catch (RuntimeException e) {
            error(exchange, 400, String.valueOf(e.getMessage()));
        }
    }

    private StoredFile create(byte[] json) {
        JsonObject metadata = JsonParser.parseString(new String(json, StandardCharsets.UTF_8)).getAsJsonObject();
        StoredFile file = gson.fromJson(metadata, StoredFile.class);
        if (file.name == null) file.name = "Untitled";
        if (file.mimeType == null) file.mimeType = "application/octet-stream";
        if (file.parents == null || file.parents.isEmpty()) file.parents = List.of("root");
        // Ids run "file1", "file2" and so on, whereas Drive gives long random ones.
        file.id = "file" + nextId++;
        return file;
    }

    /** The clauses of a Drive query joined by "and": field = 'value', field != 'value', 'id' in parents. */
    private static boolean matches(StoredFile file, String q) {
        if (q.isBlank()) return true;
        // Only "and" and the clause forms in CLAUSE are understood here; Drive also takes "or",
        // "not", "contains" and more fields, which here give 400 Invalid Value.
        for (String clause : q.split("\\s+and\\s+")) {
            Matcher m = CLAUSE.matcher(clause.trim());
            if (!m.matches()) throw new IllegalArgumentException("Invalid Value: " + clause);
            if (m.group(4) != null) {
                if (!file.parents.contains(m.group(4))) return false;
                continue;
            }
            String actual;
            switch (m.group(1)) {
                case "mimeType": actual = file.mimeType; break;
                case "name": actual = file.name; break;
                case "trashed": actual = String.valueOf(file.trashed); break;
                default: throw new IllegalArgumentException("Invalid Value: " + clause);
            }
            if (actual.equals(m.group(3)) != m.group(2).equals("=")) return false;
        }
        return true;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    /** The request body; the Google HTTP client gzips what it sends. */
    private static byte[] body(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        if ("gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))) in = new GZIPInputStream(in);
        return in.readAllBytes();
    }

    private void error(HttpExchange exchange, int code, String message) throws IOException {
        send(exchange, code, "{\"error\":{\"code\":" + code + ",\"message\":" + gson.toJson(message) + "}}");
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
