/*
 * Lifecycle hook scheduled by ContactManager; on each background event it runs the terminate step
 * of ContactSendingQueue, creating the queue first if none exists.
 */
package com.zalsabex.features;

import com.veltenex.manager.LifecycleListener;

final class ContactTerminateListener implements LifecycleListener {
    final ContactManager manager;

    ContactTerminateListener(ContactManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onForeground() {
    }

    @Override
    public final void onBackground() {
        ContactSendingQueue.getInstance().onAppTerminate();
    }
}
