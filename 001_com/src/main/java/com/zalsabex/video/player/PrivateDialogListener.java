/*
 * OK-button handler for the private-video dialog. Whatever button or dialog fired, it finishes the
 * observer's activity.
 */
package com.zalsabex.video.player;

import android.content.DialogInterface;

final class PrivateDialogListener implements DialogInterface.OnClickListener {

    final PlayerStatusObserver observer;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        observer.activity.finish();
    }

    PrivateDialogListener(PlayerStatusObserver observer) {

        super();

        this.observer = observer;
    }
}
