/*
 * Posted task that starts a ContactManager contact sync, passing false.
 */
package com.zalsabex.ui.view.buddy.add.contacts.mobile;

final class ResetSyncRunnable implements Runnable {
    final BTBuddyMobileContactView view;
    ResetSyncRunnable(BTBuddyMobileContactView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        com.zalsabex.features.ContactManager.getInstance().syncContacts(false);
    }
}
