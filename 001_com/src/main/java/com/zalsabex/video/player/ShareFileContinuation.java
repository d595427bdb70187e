/*
 * Last step of sharing a video from the player page. It hides the info view's progress indicator.
 * It then either offers the prepared file to other apps through a send chooser or, when no file
 * was produced, shows the busy-try-again toast.
 */
package com.zalsabex.video.player;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.content.FileProvider;

import com.zalsabex.video.StringIds;
import com.zalsabex.video.VideoViewIds;
import com.veltenex.app.AppConfig;
import com.veltenex.manager.core.ToastManager;
import com.ixtefen.android.widget.AVLoadingIndicatorView;

import java.io.File;

import bolts.Continuation;
import bolts.Task;
import kotlin.jvm.internal.Intrinsics;

final class ShareFileContinuation<TTaskResult, TContinuationResult> implements Continuation<File, Object> {
    final VideoShareListener listener;

    @Override
    public final Object then(Task<File> task) {
        // The indicator is hidden before the branch, so it stops on both success and failure.
        BTShortVideoInfoView infoView = (BTShortVideoInfoView) this.listener.playerView.findCachedView(VideoViewIds.videoInfoView);
        Intrinsics.checkExpressionValueIsNotNull((Object) infoView, "playerView.videoInfoView");
        ((AVLoadingIndicatorView) infoView.findCachedView(VideoViewIds.videoProgressIndicator)).hide();
        Intrinsics.checkExpressionValueIsNotNull((Object) task, "task");
        if (task.getResult() != null) {
            File result = task.getResult();
            Intrinsics.checkExpressionValueIsNotNull((Object) result, "task.result");
            File file = result;
            Intent intent = new Intent("android.intent.action.SEND");
            // FileProvider exposes the file as a content URI under the authority packageName +
            // ".share.file". The file has to lie under a path that provider is configured for, or
            // getUriForFile throws IllegalArgumentException.
            intent.putExtra("android.intent.extra.STREAM", (Parcelable) FileProvider.getUriForFile((Context) this.listener.activity, AppConfig.packageName + ".share.file", file));
            intent.setType("video/*");
            this.listener.activity.startActivity(Intent.createChooser(intent, (CharSequence) this.listener.activity.getString(StringIds.bt_share_video_to)));
        } else {
            ToastManager.showToastRes(StringIds.label_busy_try_again);
        }

        return null;
    }

    ShareFileContinuation(VideoShareListener listener) {
        this.listener = listener;
    }
}
