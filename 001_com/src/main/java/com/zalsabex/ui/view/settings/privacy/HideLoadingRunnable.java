/*
 * Runnable that asks the ContactManager singleton to sync contacts, passing false, each time it
 * runs.
 */
package com.zalsabex.ui.view.settings.privacy;

import com.zalsabex.features.ContactManager;

final class HideLoadingRunnable implements Runnable {

    final BTSettingPrivacyView view;

    HideLoadingRunnable(BTSettingPrivacyView view) {
        this.view = view;
    }

    @Override
    public void run() {
        ContactManager.getInstance().syncContacts(false);
    }
}
