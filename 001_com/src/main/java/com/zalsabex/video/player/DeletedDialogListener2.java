/*
 * Positive-button handler for the deleted-video dialog that VideoStateObserver builds. Pressing
 * the button finishes the player activity.
 */
package com.zalsabex.video.player;

import android.content.DialogInterface;

final class DeletedDialogListener2 implements DialogInterface.OnClickListener {
    final VideoStateObserver observer;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.observer.activity.finish();
    }

    DeletedDialogListener2(VideoStateObserver observer) {
        this.observer = observer;
    }
}
