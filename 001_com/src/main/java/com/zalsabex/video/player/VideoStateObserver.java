/*
 * Reacts to the current video's status. For a deleted video, or a private video that cannot be
 * viewed, it shows a non-cancelable alert whose only button finishes the activity. For a private
 * video that can be viewed, it only dims the share button in the info view. A null status or any
 * other status changes nothing.
 */
package com.zalsabex.video.player;

import android.app.AlertDialog;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.DialogInterface;

import com.zalsabex.video.StringIds;
import com.zalsabex.video.VideoViewIds;

final class VideoStateObserver<T> implements Observer<VideoStatus> {
    final BTShortVideoPlayerActivity activity;
    final PlayerPageView view;

    @Override
    public final void onChanged(VideoStatus status) {
        if (status != null) {
            switch (status) {
                // setCancelable(false) stops back presses and outside taps from closing the
                // dialog. The positive button, which finishes the activity, is then the only way
                // to dismiss it.
                case DELETED:
                    (new AlertDialog.Builder((Context) this.activity)).setTitle(StringIds.bt_dialog_deleted_video_title).setMessage(StringIds.bt_dialog_deleted_video_message).setPositiveButton(17039370, (DialogInterface.OnClickListener) (new DeletedDialogListener2(this))).setCancelable(false).show();
                    break;
                // The video stays on screen here; only the share button is dimmed.
                case PRIVATE_VIEWABLE:
                    BTShortVideoInfoView infoView = (BTShortVideoInfoView) this.view.findCachedView(VideoViewIds.videoInfoView);
                    infoView.dimShareButton();
                    break;
                // Same non-cancelable pattern as the deleted case, with the private-video title
                // and message.
                case PRIVATE_NOT_VIEWABLE:
                    (new AlertDialog.Builder((Context) this.activity)).setTitle(StringIds.bt_dialog_private_video_title).setMessage(StringIds.bt_dialog_private_video_message).setPositiveButton(17039370, (DialogInterface.OnClickListener) (new PrivateDialogListener2(this))).setCancelable(false).show();
                    break;
                default:
                    break;
            }
        }

    }

    VideoStateObserver(BTShortVideoPlayerActivity activity, PlayerPageView view) {
        this.activity = activity;
        this.view = view;
    }
}
