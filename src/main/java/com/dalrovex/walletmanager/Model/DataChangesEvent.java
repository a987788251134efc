/*
 * Field-less marker class; an instance signals only by its type and carries no data.
 */
package com.dalrovex.walletmanager.Model;

public class DataChangesEvent {

    public DataChangesEvent() {
    }
}
