/*
 * Keeps each uploaded file in memory under its token joined to its lower-cased path, so tokens
 * keep separate files and paths match in any case; handle checks the bearer token, then picks the
 * call by URL path.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Dropbox's API and content servers (API v2), reached by pointing
 * DropboxClient.server at getAddress(). It serves one account, keeps the files it is sent by
 * access token and path, and answers the calls the app makes: users/get_current_account,
 * files/upload, files/download and auth/token/revoke. Any non-empty token is taken.
 */
public class DropboxServer extends StandInServer {
    private final String email, name;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    public DropboxServer(String email, String name) throws IOException {
        this.email = email;
        this.name = name;
    }

    /**
     * The file stored at the path for the token, null when there is none.
     */
    public byte[] getFile(String token, String path) {
        return files.get(token + path.toLowerCase());
    }

    @Override
    protected void handle(HttpExchange exchange) throws Exception {
        String token = token(exchange);
        if (token == null) {
            json(exchange, 401, "{\"error_summary\": \"invalid_access_token/\", \"error\": {\".tag\": \"invalid_access_token\"}}");
            return;
        }
        String path = find("\"path\"\\s*:\\s*\"([^\"]*)\"", exchange.getRequestHeaders().getFirst("Dropbox-API-Arg"));
        switch (exchange.getRequestURI().getPath()) {
            case "/2/users/get_current_account":
                String id = String.format("dbid:%35s", Integer.toHexString(email.hashCode())).replace(' ', '0');
                json(exchange, 200, "{\"account_id\": \"" + id + "\", \"name\": {\"given_name\": \"" + name + "\", \"surname\": \"\","
                        + " \"familiar_name\": \"" + name + "\", \"display_name\": \"" + name + "\", \"abbreviated_name\": \"" + name.charAt(0) + "\"},"
                        + " \"email\": \"" + email + "\", \"email_verified\": true, \"disabled\": false, \"locale\": \"en\","
                        + " \"referral_link\": \"http://localhost/referral\", \"is_paired\": false, \"account_type\": {\".tag\": \"basic\"},"
                        + " \"root_info\": {\".tag\": \"user\", \"root_namespace_id\": \"1\", \"home_namespace_id\": \"1\"}}");
                break;
            case "/2/files/upload":
                byte[] data = body(exchange);
                files.put(token + path.toLowerCase(), data);
                json(exchange, 200, metadata(path, data.length));
                break;
            case "/2/files/download":
                byte[] file = files.get(token + path.toLowerCase());
                if (file == null) {
                    json(exchange, 409, "{\"error_summary\": \"path/not_found/\", \"error\": {\".tag\": \"path\", \"path\": {\".tag\": \"not_found\"}}}");
                    return;
                }
                exchange.getResponseHeaders().set("Dropbox-API-Result", metadata(path, file.length));
                reply(exchange, 200, "application/octet-stream", file);
                break;
            case "/2/auth/token/revoke":
                json(exchange, 200, "null");
                break;
            default:
                json(exchange, 404, "{\"error_summary\": \"not_found/\"}");
        }
    }

    private static String metadata(String path, int size) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        // Both modification times are a fixed value and rev comes from the clock, unlike Dropbox,
        // which reports the file's real times and a stable revision id.
        return "{\"name\": \"" + name + "\", \"id\": \"id:" + Integer.toHexString(path.hashCode()) + "\","
                + " \"client_modified\": \"2026-01-01T00:00:00Z\", \"server_modified\": \"2026-01-01T00:00:00Z\","
                + " \"rev\": \"" + String.format("%016x", System.nanoTime()) + "\", \"size\": " + size + ","
                + " \"path_lower\": \"" + path.toLowerCase() + "\", \"path_display\": \"" + path + "\"}";
    }
}
