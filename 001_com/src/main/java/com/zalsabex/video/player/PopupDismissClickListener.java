/*
 * Shows a prepared popup menu anchored to the window's decor view, but only for videos that have a
 * user id.
 */
package com.zalsabex.video.player;

import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.veltenex.ui.control.PopupMenu;

final class PopupDismissClickListener implements View.OnClickListener {

    final BTShortVideoPlayerActivity activity;
    final VideoItem video;
    final PopupMenu popup;

    @Override
    public final void onClick(View v) {
        // TextUtils.isEmpty is true for null as well as empty, so either makes the click do
        // nothing.
        if (!TextUtils.isEmpty((CharSequence) video.getUserId())) {
            PopupMenu popupMenu = popup;
            Window window = activity.getWindow();
            // With no window, the anchor passed in is null.
            popupMenu.showAnchored(window != null ? window.getDecorView() : null);
        }
    }

    PopupDismissClickListener(BTShortVideoPlayerActivity activity, VideoItem video, PopupMenu popup) {

        super();

        this.activity = activity;
        this.video = video;
        this.popup = popup;
    }
}
