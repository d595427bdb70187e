/*
 * Reads the scroll-hint flag from the activity's preferences and returns false when the key is
 * absent. It touches no views, so it can serve as a background callable.
 */
package com.zalsabex.video.player;

import java.util.concurrent.Callable;

final class PreferenceLoader<V> implements Callable<Boolean> {

    final BTShortVideoPlayerActivity activity;

    @Override
    public final Boolean call() {
        return Boolean.valueOf(activity.getMPreference().getBoolean(PlayerLauncher.getScrollHintKey(), false));
    }

    PreferenceLoader(BTShortVideoPlayerActivity activity) {

        super();

        this.activity = activity;
    }
}
