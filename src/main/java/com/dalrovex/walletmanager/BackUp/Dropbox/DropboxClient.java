package com.dalrovex.walletmanager.BackUp.Dropbox;

import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.http.OkHttp3Requestor;
import com.dropbox.core.v2.DbxClientV2;

public class DropboxClient {

    /**
     * Builds a fresh client on every call, sending requests through OkHttp 3 under the fixed
     * client identifier below.
     */
    public static DbxClientV2 getClient(String ACCESS_TOKEN) {
        // Create Dropbox client
        DbxRequestConfig config = DbxRequestConfig.newBuilder("money-manager-v2-dropbox")
                .withHttpRequestor(new OkHttp3Requestor(OkHttp3Requestor.defaultOkHttpClient()))
                .build();

        return new DbxClientV2(config, ACCESS_TOKEN);
    }
}
