/*
 * Continuation run after the plain popup's 10 second delay; it dismisses the popup unless a
 * dismissal has already cleared the reference.
 */
package com.veltenex.ui.control;

import bolts.Continuation;
import bolts.Task;

final class ShortcutTimeoutTask implements Continuation {

    final ScreenshotShortcut shortcut;

    ShortcutTimeoutTask(ScreenshotShortcut owner) {
        shortcut = owner;
    }

    @Override
    public final Object then(Task taken) {
        if (shortcut.popupWindow != null)
            shortcut.popupWindow.dismiss();
        return null;
    }
}
