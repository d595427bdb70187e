package com.ixtefen.android.talktalk.widget;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

    final TTDjProfileView view;

    CloseClickListener(TTDjProfileView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // Closes the DJ profile popup.
        view.dismiss();
    }

}
