/*
 * Downloads the remote wallet database to a temporary file on a background thread and reports
 * through Callback on the main thread. Failures are not thrown: doInBackground stores the
 * exception in a field, and onPostExecute checks that field to choose onError or
 * onDownloadComplete.
 */
package com.dalrovex.walletmanager.BackUp.Dropbox;

import android.content.Context;
import android.os.AsyncTask;

import com.dropbox.core.DbxException;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.files.FileMetadata;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class DropboxDownloadTask extends AsyncTask<FileMetadata, Void, File> {

    private DbxClientV2 dbxClient;
    private Callback callback;
    /**
     * Set only when the download fails; if it is non-null, onPostExecute reports it and drops the
     * null result.
     */
    private Exception exception;
    private Context context;

    public interface Callback {
        void onDownloadComplete(File result);
        void onError(Exception e);
    }

    public DropboxDownloadTask(Context context, DbxClientV2 dbxClient, Callback callback) {
        this.context = context;
        this.dbxClient = dbxClient;
        this.callback = callback;
    }

    @Override
    protected File doInBackground(FileMetadata... params) {

        FileOutputStream outputStream;
        try {
            File path = new File(context.getFilesDir() + "/temp");
            File file = new File(path, "temp.db");

            // FileOutputStream cannot create missing parent directories, so the temp folder must
            // exist first.
            if(!path.exists())
                path.mkdirs();

            // Opening the stream truncates any earlier temp.db, so each download replaces the
            // previous copy.
            outputStream = new FileOutputStream(file);
            try {
                dbxClient.files().downloadBuilder("/wallet-database").download(outputStream);
            } finally {
                // Closing in finally releases the file even if the download throws; that exception
                // still reaches the catch below.
                outputStream.close();
            }

            return file;
        } catch (DbxException | IOException e) {
            exception = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(File result) {
        super.onPostExecute(result);
        if (exception != null) {
            callback.onError(exception);
        } else {
            callback.onDownloadComplete(result);
        }
    }
}
