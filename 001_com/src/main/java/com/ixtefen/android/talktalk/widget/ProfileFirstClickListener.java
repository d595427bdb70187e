/*
 * Click handler that forwards any click to onSecondaryAction on the given TTUserProfileView_
 * instance.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

final class ProfileFirstClickListener implements View.OnClickListener {

    final TTUserProfileView_ view;

    ProfileFirstClickListener(TTUserProfileView_ view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.onSecondaryAction();
    }

}
