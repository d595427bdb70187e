/*
 * Callback run by PopupDialogDismissListener when a PopupDialog is dismissed.
 */
package com.veltenex.ui.base;

public interface DismissCallback {
    public void onDismissed();
}
