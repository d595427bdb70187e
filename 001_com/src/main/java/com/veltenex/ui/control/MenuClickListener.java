package com.veltenex.ui.control;

import android.view.View;

/**
 * Click proxy of the chat menu panel's grid items: hands the tapped item's tag to the panel's
 * callback, while the callback is still alive.
 */
final class MenuClickListener implements View.OnClickListener {

    final BBChatMenuPanel panel;

    MenuClickListener(BBChatMenuPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        ValueCallback2 callback = panel.callback == null ? null : panel.callback.get();
        if (callback != null) {
            callback.onValue(view.getTag());
        }
    }
}
