/*
 * Callback that DismissClickListener runs just before it dismisses the offline dialog.
 */
package com.ixtefen.android.talktalk.widget;

public interface ConfirmCallback {
    void onConfirm();
}
