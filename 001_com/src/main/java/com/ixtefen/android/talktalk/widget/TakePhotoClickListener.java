package com.ixtefen.android.talktalk.widget;

import android.view.View;

final class TakePhotoClickListener implements View.OnClickListener {

    final TTCoverButtonLayout view;

    TakePhotoClickListener(TTCoverButtonLayout view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // Take a new cover photo.
        view.onButton(0);
    }

}
