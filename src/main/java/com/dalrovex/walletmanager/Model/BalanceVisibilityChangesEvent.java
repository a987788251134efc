/*
 * Empty marker class with no fields; an instance carries no data beyond its type.
 */
package com.dalrovex.walletmanager.Model;

public class BalanceVisibilityChangesEvent {

    public BalanceVisibilityChangesEvent() {
    }
}
