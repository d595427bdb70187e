/*
 * Click handler that forwards any click to onThirdAction on the given TTUserProfileView_ instance.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

final class ProfileSecondClickListener implements View.OnClickListener {

    final TTUserProfileView_ view;

    ProfileSecondClickListener(TTUserProfileView_ view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.onThirdAction();
    }

}
