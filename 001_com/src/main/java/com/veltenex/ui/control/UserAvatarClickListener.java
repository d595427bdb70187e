package com.veltenex.ui.control;

import android.view.View;

/**
 * A tap on a user's avatar opens the page its show mode names.
 */
final class UserAvatarClickListener implements View.OnClickListener {

    final BBUserAvatarControl control;

    UserAvatarClickListener(BBUserAvatarControl control) {
        this.control = control;
    }

    @Override
    public final void onClick(View view) {
        control.onAvatarClick();
    }
}
