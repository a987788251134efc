/*
 * Single-method listener that receives a boolean result when a task finishes.
 */
package com.dalrovex.walletmanager.Inteface;

public interface BooleanCallBack {
    void onTaskCompleted(boolean result);
}
