package com.zalsabex.video.editing;

import android.widget.PopupWindow;

/**
 * The music selector popup closed: the screen hears that the music panel is no longer open.
 */
final class PopupDismissListener implements PopupWindow.OnDismissListener {
    final MusicPlaybackController controller;

    PopupDismissListener(MusicPlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public final void onDismiss() {
        MusicPlaybackController.getCallback(controller).onToggled(false);
    }
}
