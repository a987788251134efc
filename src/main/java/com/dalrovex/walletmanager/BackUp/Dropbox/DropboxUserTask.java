/*
 * Fetches the current Dropbox account off the main thread and hands it, or the DbxException
 * raised, to the delegate on the main thread through onPostExecute.
 */
package com.dalrovex.walletmanager.BackUp.Dropbox;

import android.os.AsyncTask;

import com.dropbox.core.DbxException;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.users.FullAccount;

/**
 * Fetches the signed-in Dropbox account and reports it on the main thread.
 */
public class DropboxUserTask extends AsyncTask<Void, Void, FullAccount> {

    private final DbxClientV2 dbxClient;
    private final TaskDelegate delegate;
    /**
     * When this is set, onError is called and the null result is dropped.
     */
    private Exception error;

    public interface TaskDelegate {
        void onAccountReceived(FullAccount account);

        void onError(Exception error);
    }

    public DropboxUserTask(DbxClientV2 dbxClient, TaskDelegate delegate) {
        this.dbxClient = dbxClient;
        this.delegate = delegate;
    }

    @Override
    protected FullAccount doInBackground(Void... params) {
        try {
            // A network call that blocks, which is why it runs in doInBackground.
            return dbxClient.users().getCurrentAccount();
        } catch (DbxException e) {
            error = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(FullAccount account) {
        super.onPostExecute(account);
        if (error != null) {
            delegate.onError(error);
        } else {
            delegate.onAccountReceived(account);
        }
    }
}
