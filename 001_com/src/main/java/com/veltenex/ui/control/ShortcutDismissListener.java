/*
 * When the plain popup is dismissed, clears the callback, background and popup reference, so later
 * timeouts and taps do nothing.
 */
package com.veltenex.ui.control;

import com.veltenex.ui.base.ActionCallback;

final class ShortcutDismissListener implements ActionCallback {

    final ScreenshotShortcut shortcut;

    ShortcutDismissListener(ScreenshotShortcut owner) {
        shortcut = owner;
    }

    @Override
    public final void onAction() {
        shortcut.callback = null;
        shortcut.popupWindow.setBackgroundDrawable(null);
        shortcut.popupWindow = null;
    }
}
