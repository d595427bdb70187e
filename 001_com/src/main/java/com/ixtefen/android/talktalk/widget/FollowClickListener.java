package com.ixtefen.android.talktalk.widget;

import android.view.View;

final class FollowClickListener implements View.OnClickListener {

    final TTDjProfileView view;

    FollowClickListener(TTDjProfileView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // Asks to follow the DJ.
        view.onFollowClicked();
    }

}
