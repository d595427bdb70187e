/*
 * Adjusts AppStateManager.niceTimerMillis on each event, then calls onForeground on listeners
 * whose scheduled key falls in the timer's last 20000-unit window.
 */
package com.veltenex.manager;

import com.veltenex.log.Logger;
import com.veltenex.notify.Listener;

import java.util.List;

final class NiceTimerCallback implements Listener {
    final AppStateManager manager;

    NiceTimerCallback(AppStateManager busInstance) {
        this.manager = busInstance;
    }

    @Override
    public final void fire(Object arg) {
        if (arg != null) {
            // Argument 1 adds 20000; any other Integer resets to 120000; null leaves it unchanged,
            // and a non-Integer throws ClassCastException.
            int state = ((Integer) arg).intValue();
            if (state == 1) {
                manager.niceTimerMillis = manager.niceTimerMillis
                        + 20000L;
                Logger.debug("%s nice timer to count down", manager);
            } else {
                manager.niceTimerMillis = 120000L;
                Logger.debug("%s nice timer to sleep", manager);
            }
        }

        // notify the listeners scheduled within the last 20 seconds of the timer
        for (Long key : manager.pendingCallbacks.keySet()) {
            // Window is (timer − 20000, timer]: at 120000, keys 100001 to 120000 fire.
            if (key > (manager.niceTimerMillis - 20000)
                    && key <= manager.niceTimerMillis) {
                final List<LifecycleListener> ls = (List<LifecycleListener>) (List) manager.pendingCallbacks.get(key);
                for (LifecycleListener l : ls) {
                    l.onForeground();
                }
            }
        }
    }
}
