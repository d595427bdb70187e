/*
 * Global layout callback that asks its SoftInputLayoutFixer to resize the content after each
 * layout pass of the observed view tree.
 */
package com.ixtefen.android.talktalk.plugin;

import android.view.ViewTreeObserver;

final class PlayerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SoftInputLayoutFixer owner;

    PlayerLayoutListener(SoftInputLayoutFixer owner) {
        this.owner = owner;
    }

    public final void onGlobalLayout() {
        SoftInputLayoutFixer.resizeContent(owner);
    }
}
