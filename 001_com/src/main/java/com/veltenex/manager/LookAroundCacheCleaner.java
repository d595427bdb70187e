/*
 * Deletes cached look-around rows older than a cutoff on the first onForeground call after
 * construction; firstTick stops later calls from doing it again, and onBackground does nothing.
 */
package com.veltenex.manager;

import com.veltenex.orm.main.UserDatabase;
import com.veltenex.log.TimeUtils;

final class LookAroundCacheCleaner implements LifecycleListener {
    final LookAroundManager owner;

    private boolean firstTick;

    LookAroundCacheCleaner(LookAroundManager busInstance) {
        this.owner = busInstance;
        firstTick = true;
    }

    @Override
    public final void onForeground() {
        if (firstTick) {
            firstTick = false;
            // Cutoff in seconds: now minus 259,200,000 ms (three days), divided by 1000.
            long before = (TimeUtils.nowMillis() - 259200000l) / 1000l;
            UserDatabase.getInstance().deleteLookAroundBefore(before);
        }
    }

    @Override
    public final void onBackground() {
    }
}
