/*
 * Implements KeyboardStateListener with empty callbacks, so registering it means keyboard show and
 * hide events do nothing.
 */
package com.zalsabex.video.player;

import com.ixtefen.android.talktalk.widget.KeyboardStateListener;

public final class EmptyActionListener implements KeyboardStateListener {
    EmptyActionListener() {
    }

    @Override
    public final void onKeyboardShown() {
    }

    @Override
    public final void onKeyboardHidden() {
    }
}
