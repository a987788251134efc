/*
 * Listener for export outcomes: the produced File on success, or an error flag.
 */
package com.dalrovex.walletmanager.Inteface;

import java.io.File;

public interface ExportCallBack {
    void onExportSuccess(File file);
    void onExportError(boolean isUnknownError);
}
