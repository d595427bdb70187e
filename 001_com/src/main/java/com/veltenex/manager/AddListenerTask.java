/*
 * Runs on whatever thread executes it and adds a lifecycle listener under a numeric key in the
 * owner AppStateManager's pendingCallbacks map. The first listener for a key creates a new
 * ArrayList, and later ones are appended to that list.
 */
package com.veltenex.manager;

import java.util.ArrayList;
import java.util.List;

final class AddListenerTask implements Runnable {
    final AppStateManager owner;
    final Long key;
    final LifecycleListener listener;

    AddListenerTask(AppStateManager mgr, Long key, LifecycleListener listener) {
        this.owner = mgr;
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // No check is made for the same listener already being present, so running two tasks for
        // one pair stores it twice.
        if (owner.pendingCallbacks.get(this.key) == null) {
            List<LifecycleListener> callbackList = new ArrayList<>();
            callbackList.add(listener);
            owner.pendingCallbacks.put(this.key, callbackList);
        } else {
            owner.pendingCallbacks.get(this.key).add(listener);
        }
    }
}
