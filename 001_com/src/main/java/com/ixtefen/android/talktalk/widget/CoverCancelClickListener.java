package com.ixtefen.android.talktalk.widget;

import android.view.View;

final class CoverCancelClickListener implements View.OnClickListener {

    final TTCoverButtonLayout view;

    CoverCancelClickListener(TTCoverButtonLayout view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // Leave the cover as it is.
        view.onButton(2);
    }

}
