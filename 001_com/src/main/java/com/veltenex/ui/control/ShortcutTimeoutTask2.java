/*
 * Continuation for the buzz popup's 10 second delay, which dismisses it only while it is still
 * referenced.
 */
package com.veltenex.ui.control;

import bolts.Continuation;
import bolts.Task;

final class ShortcutTimeoutTask2 implements Continuation {

    final ScreenshotShortcut shortcut;

    ShortcutTimeoutTask2(ScreenshotShortcut owner) {
        shortcut = owner;
    }

    @Override
    public final Object then(Task taken) {
        if (shortcut.popupWindow != null)
            shortcut.popupWindow.dismiss();
        return null;
    }
}
