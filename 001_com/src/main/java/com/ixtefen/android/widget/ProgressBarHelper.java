package com.ixtefen.android.widget;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Background and progress-drawable helpers that work on every API level.
 */
public final class ProgressBarHelper {

    private ProgressBarHelper() {
    }

    /** Sets the view's background; a null drawable clears it. */
    public static void setBackground(View view, Drawable drawable) {
        setBackgroundCompat(view, drawable);
    }

    /** setBackground from API 16 on, setBackgroundDrawable before it. */
    @SuppressWarnings("deprecation")
    public static void setBackgroundCompat(View view, Drawable drawable) {
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Sets the bar's background (null clears it) and makes its progress drawable take the current
     * level again, so a drawable set after the last progress change shows it.
     */
    public static void refresh(ProgressBar bar, Drawable background) {
        setBackgroundCompat(bar, background);
        Drawable progress = bar.getProgressDrawable();
        if (progress != null) {
            int max = bar.getMax();
            progress.setLevel(max > 0 ? bar.getProgress() * 10000 / max : 0);
        }
        bar.invalidate();
    }
}
