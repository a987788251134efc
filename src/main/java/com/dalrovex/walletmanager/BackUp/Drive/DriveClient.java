package com.dalrovex.walletmanager.BackUp.Drive;

import android.content.Context;

import com.dalrovex.walletmanager.BackUp.BackUpHelper;
import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Google Drive backup: the backup is the file "wallet-database" in the app's Drive folder of the
 * signed-in Google account, sent and fetched through Drive's REST API (v3). Calls block, so they
 * run off the main thread.
 */
public class DriveClient {
    public static final String SCOPE = "https://www.googleapis.com/auth/drive.appdata";

    /**
     * Where the Drive calls go: Google's API server, or the address of a server on this machine
     * that stands in for it (http://localhost:port).
     */
    public static String server = "https://www.googleapis.com";

    /**
     * The signed-in Google account and its tokens: Play services' sign-in, unless a stand-in is
     * put here.
     */
    public static Accounts accounts = new PlayServicesAccounts();

    /**
     * Where the signed-in Google account comes from.
     */
    public interface Accounts {
        /**
         * The signed-in account, null while signed out.
         */
        GoogleSignInAccount getAccount(Context context);

        /**
         * An access token of the account for the app's Drive folder. Blocks.
         */
        String getToken(Context context, GoogleSignInAccount account) throws Exception;

        void signOut(Context context);
    }

    /**
     * The account, its email and access to the app's Drive folder.
     */
    public static GoogleSignInOptions getSignInOptions() {
        return new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail()
                .requestScopes(new Scope(SCOPE)).build();
    }

    /**
     * Sends the file as the backup, replacing the one in Drive.
     */
    public static void upload(Context context, File file) throws Exception {
        String token = getToken(context);
        String id = findBackup(token);
        if (id == null) {
            JSONObject metadata = new JSONObject().put("name", AppDatabaseObject.DATABASE_NAME)
                    .put("parents", new JSONArray().put("appDataFolder"));
            HttpURLConnection create = open(token, "/drive/v3/files", "POST");
            create.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            send(create, new ByteArrayInputStream(metadata.toString().getBytes(StandardCharsets.UTF_8)));
            id = new JSONObject(read(create)).getString("id");
        }
        // Drive updates a file's content by PATCH, which HttpURLConnection sends as an overridden POST.
        HttpURLConnection update = open(token, "/upload/drive/v3/files/" + id + "?uploadType=media", "POST");
        update.setRequestProperty("X-HTTP-Method-Override", "PATCH");
        update.setRequestProperty("Content-Type", "application/octet-stream");
        try (InputStream in = new FileInputStream(file)) {
            send(update, in);
        }
        read(update);
    }

    /**
     * Writes the backup in Drive into the file; FileNotFoundException when Drive has none.
     */
    public static void download(Context context, File file) throws Exception {
        String token = getToken(context);
        String id = findBackup(token);
        if (id == null) throw new FileNotFoundException(AppDatabaseObject.DATABASE_NAME);
        HttpURLConnection connection = open(token, "/drive/v3/files/" + id + "?alt=media", "GET");
        check(connection);
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            BackUpHelper.copy(in, out);
        }
    }

    private static String getToken(Context context) throws Exception {
        GoogleSignInAccount account = accounts.getAccount(context);
        if (account == null) throw new IOException("Not signed in");
        return accounts.getToken(context, account);
    }

    /**
     * The Drive id of the backup, null when there is none.
     */
    private static String findBackup(String token) throws IOException, JSONException {
        String query = URLEncoder.encode("name = '" + AppDatabaseObject.DATABASE_NAME + "'", "UTF-8");
        HttpURLConnection connection = open(token, "/drive/v3/files?spaces=appDataFolder&fields=files(id)&q=" + query, "GET");
        JSONArray files = new JSONObject(read(connection)).getJSONArray("files");
        return files.length() == 0 ? null : files.getJSONObject(0).getString("id");
    }

    private static HttpURLConnection open(String token, String path, String method) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Authorization", "Bearer " + token);
        return connection;
    }

    private static void send(HttpURLConnection connection, InputStream body) throws IOException {
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            BackUpHelper.copy(body, out);
        }
    }

    private static void check(HttpURLConnection connection) throws IOException {
        int code = connection.getResponseCode();
        if (code / 100 != 2) throw new IOException("Drive answered " + code);
    }

    private static String read(HttpURLConnection connection) throws IOException {
        check(connection);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            BackUpHelper.copy(in, out);
        }
        return out.toString("UTF-8");
    }

    /**
     * Play services' Google sign-in: the last signed-in account and its OAuth tokens.
     */
    static class PlayServicesAccounts implements Accounts {
        @Override
        public GoogleSignInAccount getAccount(Context context) {
            return GoogleSignIn.getLastSignedInAccount(context);
        }

        @Override
        public String getToken(Context context, GoogleSignInAccount account) throws Exception {
            return GoogleAuthUtil.getToken(context, account.getAccount(), "oauth2:" + SCOPE);
        }

        @Override
        public void signOut(Context context) {
            GoogleSignIn.getClient(context, getSignInOptions()).signOut();
        }
    }
}
