package org.jetbrains.anko;

import android.content.Context;

/**
 * Stand-in for Anko's dimension helpers (org.jetbrains.anko, not served by any Maven registry the
 * build reaches): dip converts density-independent pixels to pixels for the context's display.
 */
public final class DimensionsKt {
    private DimensionsKt() {
    }

    public static int dip(Context context, int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }
}
