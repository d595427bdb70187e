/*
 * Click handler that forwards any click to onFourthAction on the given TTUserProfileView_
 * instance.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

final class ProfileThirdClickListener implements View.OnClickListener {

    final TTUserProfileView_ view;

    ProfileThirdClickListener(TTUserProfileView_ view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.onFourthAction();
    }

}
