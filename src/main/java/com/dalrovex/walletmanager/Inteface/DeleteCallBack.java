/*
 * Single-method listener called, with no arguments, once a delete operation completes.
 */
package com.dalrovex.walletmanager.Inteface;

public interface DeleteCallBack {
    void onDeleteCompleted();
}
