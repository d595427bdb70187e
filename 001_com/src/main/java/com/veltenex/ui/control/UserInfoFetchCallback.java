package com.veltenex.ui.control;

/**
 * Runs when the user info asked for by BBUserAvatarBasicControl has arrived, and shows the user's
 * avatar if the control still shows that user.
 */
final class UserInfoFetchCallback implements Runnable {

    final BBUserAvatarBasicControl control;
    final int userId;

    UserInfoFetchCallback(BBUserAvatarBasicControl control, int userId) {
        this.control = control;
        this.userId = userId;
    }

    @Override
    public final void run() {
        control.onUserInfoFetched(userId);
    }
}
