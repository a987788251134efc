package com.dalrovex.walletmanager.BackUp.Dropbox;

import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.http.OkHttp3Requestor;
import com.dropbox.core.v2.DbxClientV2;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class DropboxClient {

    /**
     * Where the Dropbox calls go: empty for Dropbox's own servers, else the address of a server
     * on this machine that stands in for them (http://localhost:port).
     */
    public static String server = "";

    /**
     * Builds a fresh client on every call, sending requests through OkHttp 3 under the fixed
     * client identifier below.
     */
    public static DbxClientV2 getClient(String accessToken) {
        // Create Dropbox client
        OkHttpClient client = OkHttp3Requestor.defaultOkHttpClient();
        if (!server.isEmpty()) {
            HttpUrl to = HttpUrl.get(server);
            client = client.newBuilder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(chain.request().url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build()).build())).build();
        }
        DbxRequestConfig config = DbxRequestConfig.newBuilder("money-manager-v2-dropbox")
                .withHttpRequestor(new OkHttp3Requestor(client))
                .build();

        return new DbxClientV2(config, accessToken);
    }
}
