/*
 * Watches the status of the video being played. When it becomes deleted or private, shows a
 * blocking dialog whose single OK button closes the activity through DeletedDialogListener or
 * PrivateDialogListener. Null and every other status show nothing.
 */
package com.zalsabex.video.player;

import android.app.AlertDialog;

import com.zalsabex.video.StringIds;

final class PlayerStatusObserver<T> implements android.arch.lifecycle.Observer {

    final BTShortVideoPlayerActivity activity;

    @Override
    public final void onChanged(@android.support.annotation.Nullable Object value) {
        VideoStatus videoStatus = (VideoStatus) value;
        if (videoStatus != null) {
            switch (videoStatus) {
                case DELETED: {

                    // setCancelable(false) stops back presses and outside taps from dismissing the
                    // dialog, so OK, which finishes the activity, is the only way out.
                    new AlertDialog.Builder(activity)
                            .setTitle(StringIds.bt_dialog_deleted_video_title)
                            .setMessage(StringIds.bt_dialog_deleted_video_message)
                            .setPositiveButton(android.R.string.ok, new DeletedDialogListener(this))
                            .setCancelable(false)
                            .show();
                    break;
                }
                case PRIVATE_NOT_VIEWABLE: {

                    // This matches the deleted case, differing only in its texts and its listener
                    // class.
                    new AlertDialog.Builder(activity)
                            .setTitle(StringIds.bt_dialog_private_video_title)
                            .setMessage(StringIds.bt_dialog_private_video_message)
                            .setPositiveButton(android.R.string.ok, new PrivateDialogListener(this))
                            .setCancelable(false)
                            .show();
                    break;
                }
            }
        }
    }

    PlayerStatusObserver(BTShortVideoPlayerActivity activity) {

        super();

        this.activity = activity;
    }
}
