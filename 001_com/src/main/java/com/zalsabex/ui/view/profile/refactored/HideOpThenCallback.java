/*
 * Task continuation that, whatever the task's outcome, hides the wait overlay, refreshes the
 * profile state and returns null.
 */
package com.zalsabex.ui.view.profile.refactored;

final class HideOpThenCallback implements bolts.Continuation {
    final BBUserProfileView profileView;

    HideOpThenCallback(BBUserProfileView view) {
        profileView = view;
    }

    @Override
    public final Object then(bolts.Task task) {
        profileView._hideOp();
        profileView.updateProfileState();
        return null;
    }
}
