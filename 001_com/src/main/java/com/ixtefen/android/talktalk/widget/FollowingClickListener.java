package com.ixtefen.android.talktalk.widget;

import android.view.View;

final class FollowingClickListener implements View.OnClickListener {

    final TTDjProfileView view;

    FollowingClickListener(TTDjProfileView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // The DJ is already followed: asks to unfollow.
        view.onFollowingClicked();
    }

}
