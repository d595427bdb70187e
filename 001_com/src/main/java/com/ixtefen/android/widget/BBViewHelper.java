package com.ixtefen.android.widget;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * View helpers.
 */
public final class BBViewHelper {

    private BBViewHelper() {
    }

    /** Sets the view's background; a null drawable clears it. */
    public static void setBackgroundDrawable(View view, Drawable drawable) {
        ProgressBarHelper.setBackgroundCompat(view, drawable);
    }
}
