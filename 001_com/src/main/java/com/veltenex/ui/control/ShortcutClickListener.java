/*
 * Thumbnail tap in the buzz style: runs the callback and dismisses, but only while a callback is
 * still set.
 */
package com.veltenex.ui.control;

import android.view.View;

final class ShortcutClickListener implements View.OnClickListener {

    final ScreenshotShortcut shortcut;

    ShortcutClickListener(ScreenshotShortcut owner) {
        shortcut = owner;
    }

    @Override
    public final void onClick(View view) {
        if (shortcut.callback != null) {
            shortcut.callback.onAction();
            shortcut.popupWindow.dismiss();
        }
    }
}
