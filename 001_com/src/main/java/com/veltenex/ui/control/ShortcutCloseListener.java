/*
 * Thumbnail tap in the plain style: runs the callback and dismisses, and does nothing once the
 * callback is cleared.
 */
package com.veltenex.ui.control;

import android.view.View;

final class ShortcutCloseListener implements View.OnClickListener {

    final ScreenshotShortcut shortcut;

    ShortcutCloseListener(ScreenshotShortcut owner) {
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
