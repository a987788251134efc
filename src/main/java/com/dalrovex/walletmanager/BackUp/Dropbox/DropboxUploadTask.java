/*
 * Uploads a file to Dropbox off the main thread. doInBackground reads the path in params[0],
 * streams the file to Dropbox and keeps any failure in a field instead of throwing it.
 * onPostExecute then runs on the main thread and passes either that failure or the returned
 * metadata to the callback. The task does not keep the Context it is given.
 */
package com.dalrovex.walletmanager.BackUp.Dropbox;

import android.content.Context;
import android.os.AsyncTask;

import com.dropbox.core.DbxException;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.WriteMode;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Uploads the file at the given path to Dropbox as /wallet-database, replacing the one there, and
 * reports on the main thread.
 */
public class DropboxUploadTask extends AsyncTask<String, Void, FileMetadata> {

    private final DbxClientV2 dbxClient;
    private final Callback callback;
    /**
     * Written in the background and read in onPostExecute; when it is non-null, onError runs
     * instead of onUploadComplete.
     */
    private Exception exception;

    public interface Callback {
        void onUploadComplete(FileMetadata result);

        void onError(Exception e);
    }

    public DropboxUploadTask(Context context, DbxClientV2 dbxClient, Callback callback) {
        this.dbxClient = dbxClient;
        this.callback = callback;
    }

    @Override
    protected FileMetadata doInBackground(String... params) {
        try (InputStream in = new FileInputStream(params[0])) {
            // The input stream is closed by try-with-resources whether or not the upload succeeds.
            return dbxClient.files().uploadBuilder("/wallet-database").withMode(WriteMode.OVERWRITE).uploadAndFinish(in);
        } catch (DbxException | IOException e) {
            exception = e;
        }
        // After a caught failure this null is not passed to onUploadComplete, because exception is
        // set.
        return null;
    }

    @Override
    protected void onPostExecute(FileMetadata result) {
        super.onPostExecute(result);
        if (exception != null) {
            callback.onError(exception);
        } else {
            callback.onUploadComplete(result);
        }
    }
}
