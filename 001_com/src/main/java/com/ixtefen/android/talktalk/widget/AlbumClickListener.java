package com.ixtefen.android.talktalk.widget;

import android.view.View;

final class AlbumClickListener implements View.OnClickListener {

    final TTCoverButtonLayout view;

    AlbumClickListener(TTCoverButtonLayout view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // Pick the cover from the album.
        view.onButton(1);
    }

}
