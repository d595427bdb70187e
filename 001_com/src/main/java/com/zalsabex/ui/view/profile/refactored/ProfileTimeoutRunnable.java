/*
 * Runnable whose run opens the profile view's report menu; it holds nothing but that view.
 */
package com.zalsabex.ui.view.profile.refactored;

final class ProfileTimeoutRunnable implements Runnable {
    final BBUserProfileView profileView;

    ProfileTimeoutRunnable(BBUserProfileView view) {
        profileView = view;
    }

    @Override
    public final void run() {
        profileView.showReportMenu();
    }
}
