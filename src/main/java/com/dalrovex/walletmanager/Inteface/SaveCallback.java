/*
 * Single-method listener called, with no arguments, once a save operation completes.
 */
package com.dalrovex.walletmanager.Inteface;

public interface SaveCallback {
    void onSaveCompleted();
}
