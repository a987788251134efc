package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for Google Drive's REST API (v3), reached by pointing DriveClient.server at
 * getAddress(). It keeps the files it is sent, each under the access token (the account) that
 * created it, and answers the calls the app makes: listing files by name, creating a file from
 * its metadata, replacing a file's content (PATCH, or POST with X-HTTP-Method-Override) and
 * fetching a file's content. Any non-empty token is taken.
 */
public class DriveServer extends StandInServer {
    private final AtomicInteger nextId = new AtomicInteger(1);
    private final Map<String, String> names = new ConcurrentHashMap<>();
    private final Map<String, String> owners = new ConcurrentHashMap<>();
    private final Map<String, byte[]> contents = new ConcurrentHashMap<>();

    public DriveServer() throws IOException {
    }

    /**
     * The content of the token's file with the name, null when there is none.
     */
    public byte[] getFile(String token, String name) {
        String id = findId(token, name);
        return id == null ? null : contents.get(id);
    }

    private String findId(String token, String name) {
        for (Map.Entry<String, String> file : names.entrySet()) {
            if (file.getValue().equals(name) && token.equals(owners.get(file.getKey()))) return file.getKey();
        }
        return null;
    }

    @Override
    protected void handle(HttpExchange exchange) throws Exception {
        String token = token(exchange);
        if (token == null) {
            json(exchange, 401, "{\"error\": {\"code\": 401, \"message\": \"Login Required\"}}");
            return;
        }
        String path = exchange.getRequestURI().getPath();
        String query = URLDecoder.decode(String.valueOf(exchange.getRequestURI().getRawQuery()), StandardCharsets.UTF_8.name());
        String method = exchange.getRequestHeaders().containsKey("X-HTTP-Method-Override")
                ? exchange.getRequestHeaders().getFirst("X-HTTP-Method-Override") : exchange.getRequestMethod();
        String id = path.substring(path.lastIndexOf('/') + 1);
        if (path.equals("/drive/v3/files") && method.equals("GET")) {
            String found = findId(token, String.valueOf(find("name\\s*=\\s*'([^']*)'", query)));
            json(exchange, 200, "{\"files\": [" + (found == null ? "" : "{\"id\": \"" + found + "\"}") + "]}");
        } else if (path.equals("/drive/v3/files") && method.equals("POST")) {
            String created = "file" + nextId.getAndIncrement();
            names.put(created, String.valueOf(find("\"name\"\\s*:\\s*\"([^\"]*)\"", new String(body(exchange), StandardCharsets.UTF_8))));
            owners.put(created, token);
            contents.put(created, new byte[0]);
            json(exchange, 200, "{\"id\": \"" + created + "\", \"name\": \"" + names.get(created) + "\"}");
        } else if (!token.equals(owners.get(id))) {
            json(exchange, 404, "{\"error\": {\"code\": 404, \"message\": \"File not found: " + id + "\"}}");
        } else if (path.startsWith("/upload/drive/v3/files/") && method.equals("PATCH")) {
            contents.put(id, body(exchange));
            json(exchange, 200, "{\"id\": \"" + id + "\", \"name\": \"" + names.get(id) + "\"}");
        } else if (path.startsWith("/drive/v3/files/") && method.equals("GET") && query.contains("alt=media")) {
            reply(exchange, 200, "application/octet-stream", contents.get(id));
        } else {
            json(exchange, 400, "{\"error\": {\"code\": 400, \"message\": \"Bad request\"}}");
        }
    }
}
