package com.zalsabex.ui.view.profile.refactored;

/**
 * Runs _hideOp, then updateProfileState, and ignores the finished task's result.
 */
final class HideOpThenCallback implements b.m {
    final BBUserProfileView profileView;

    HideOpThenCallback(BBUserProfileView view) {
        profileView = view;
    }

    @Override
    public final Object then(b.p task) {
        profileView._hideOp();
        profileView.updateProfileState();
        return null;
    }
}
