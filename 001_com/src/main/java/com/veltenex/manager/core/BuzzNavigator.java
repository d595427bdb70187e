package com.veltenex.manager.core;

import android.content.Context;

/**
 * Opens buzz screens from core views without naming the screens: the timeline is reached through
 * ActivityNavigator's routed tag.
 */
public final class BuzzNavigator {

    private BuzzNavigator() {
    }

    /** Opens the buzz timeline of the given user. */
    public static void openBuzz(Context context, int userId) {
        ActivityNavigator.openBuzzTimeline(context, userId);
    }
}
