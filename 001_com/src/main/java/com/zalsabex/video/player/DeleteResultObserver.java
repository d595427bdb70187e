/*
 * Handles the result of a delete request. It first hides the progress indicator in the player
 * page's info view. On success it shows the delete-success toast and finishes the activity;
 * otherwise it shows the delete-error toast.
 */
package com.zalsabex.video.player;

import android.arch.lifecycle.Observer;

import com.zalsabex.video.StringIds;
import com.zalsabex.video.VideoViewIds;
import com.veltenex.manager.core.ToastManager;
import com.ixtefen.android.widget.AVLoadingIndicatorView;

import kotlin.jvm.internal.Intrinsics;

final class DeleteResultObserver<T> implements Observer<Boolean> {
    final MoreMenuClickListener listener;

    @Override
    public final void onChanged(Boolean deleted) {
        PlayerPageView playerView = this.listener.playerView;
        // playerView on the listener can be null. If it is, a NullPointerException is thrown
        // before any view is touched.
        if (playerView == null) {
            Intrinsics.throwNpe();
        }

        // The indicator is hidden before the branch, so it stops whether the delete succeeded or
        // failed.
        BTShortVideoInfoView infoView = (BTShortVideoInfoView) playerView.findCachedView(VideoViewIds.videoInfoView);
        Intrinsics.checkExpressionValueIsNotNull((Object) infoView, "playerView!!.videoInfoView");
        ((AVLoadingIndicatorView) infoView.findCachedView(VideoViewIds.videoProgressIndicator)).hide();
        // Only an exact true counts as success, so a null result takes the error branch.
        if (Intrinsics.areEqual(deleted, Boolean.valueOf(true))) {
            ToastManager.showToast(this.listener.activity.getResources().getString(StringIds.bt_toast_delete_success));
            this.listener.activity.finish();
        } else {
            ToastManager.showToast(this.listener.activity.getResources().getString(StringIds.bt_toast_delete_error));
        }

    }

    DeleteResultObserver(MoreMenuClickListener listener) {
        this.listener = listener;
    }
}
