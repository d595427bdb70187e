package com.zalsabex.ui.view.flash;

import com.veltenex.ui.control.ControlListener;

/**
 * The adjust view's control listener; nothing calls a member of it.
 */
final class FlashActionListener implements ControlListener {
    final BBFlashAdjustView view;

    FlashActionListener(BBFlashAdjustView view) {
        this.view = view;
    }
}
