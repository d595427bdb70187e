/*
 * Does the same clearing for the buzz popup: its callback, background and popup reference are
 * reset when it is dismissed.
 */
package com.veltenex.ui.control;

import com.veltenex.ui.base.ActionCallback;

final class ShortcutDismissListener2 implements ActionCallback {

    final ScreenshotShortcut shortcut;

    ShortcutDismissListener2(ScreenshotShortcut owner) {
        shortcut = owner;
    }

    @Override
    public final void onAction() {
        shortcut.callback = null;
        shortcut.popupWindow.setBackgroundDrawable(null);
        shortcut.popupWindow = null;
    }
}
