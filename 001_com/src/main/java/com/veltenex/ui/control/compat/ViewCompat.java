package com.veltenex.ui.control.compat;

import android.os.Build;
import android.view.View;

/** Posting a runnable for the next animation frame on every API level. */
public final class ViewCompat {

    private static final int FRAME_DELAY_MS = 1000 / 60;

    private ViewCompat() {
    }

    public static void postOnAnimation(View view, Runnable runnable) {
        if (Build.VERSION.SDK_INT >= 16) {
            view.postOnAnimation(runnable);
        } else {
            view.postDelayed(runnable, FRAME_DELAY_MS);
        }
    }
}
