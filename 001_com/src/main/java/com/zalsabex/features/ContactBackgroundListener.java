/*
 * Lifecycle hook scheduled by ContactManager. When the app goes to the background and syncContacts
 * has deferred an import, it posts a ContactRefreshTask to the LoopDispatcher, which imports and
 * uploads the contacts there.
 */
package com.zalsabex.features;

import com.veltenex.log.Logger;
import com.veltenex.loop.LoopDispatcher;
import com.veltenex.manager.LifecycleListener;

final class ContactBackgroundListener implements LifecycleListener {
    final ContactManager manager;

    ContactBackgroundListener(ContactManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onForeground() {
    }

    @Override
    public final void onBackground() {
        Logger.debug("BBContactManager on enter background");
        if (manager.deferredImport) {
            LoopDispatcher.getInstance().post(new ContactRefreshTask(this));
        }
    }
}
