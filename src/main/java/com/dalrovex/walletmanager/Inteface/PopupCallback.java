/*
 * Single-method listener that receives the int resource value of a selected menu item.
 */
package com.dalrovex.walletmanager.Inteface;

public interface PopupCallback {
    void onMenuItemSelected(int resource);
}
