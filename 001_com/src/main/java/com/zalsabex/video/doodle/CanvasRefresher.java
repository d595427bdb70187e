/*
 * Runnable that, when run, hides the soft keyboard through the held canvas view, but only while
 * soft input is active.
 */
package com.zalsabex.video.doodle;

import android.view.View;

import com.veltenex.ui.control.KeyboardUtils;

final class CanvasRefresher implements Runnable {
    final DoodleCanvasView canvasView;

    @Override
    public final void run() {
        if (KeyboardUtils.isSoftInputActive()) {
            KeyboardUtils.hideSoftInput((View) this.canvasView);
        }
    }

    CanvasRefresher(DoodleCanvasView view) {
        this.canvasView = view;
    }
}
