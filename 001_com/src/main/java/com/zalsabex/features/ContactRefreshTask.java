/*
 * Posted by ContactBackgroundListener; it runs the deferred import and then queues its results for
 * upload. The order matters because flushPendingUploads sends the lists that importContacts fills.
 */
package com.zalsabex.features;

final class ContactRefreshTask implements Runnable {
    final ContactBackgroundListener manager;

    ContactRefreshTask(ContactBackgroundListener manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        manager.manager.importContacts();
        manager.manager.flushPendingUploads();
    }
}
