/*
 * On click, shows the shared comment popup under the page's video info view. If the popup has no
 * comments loaded yet, it requests them for the current video and hands the list over through an
 * OpenCommentsObserver. Both reads go through the shared ObjectRef, which must hold a popup before
 * the click.
 */
package com.zalsabex.video.player;

import android.arch.lifecycle.LiveData;
import android.view.View;

import com.zalsabex.video.VideoViewIds;

import java.util.ArrayList;

final class CommentOpenClickListener implements View.OnClickListener {

    final BTShortVideoPlayerActivity activity;
    final kotlin.jvm.internal.Ref.ObjectRef dialog;
    final PlayerPageView playerView;
    final VideoItem video;

    @Override
    public final void onClick(View view) {

        BTShortVideoCommentPopup popup = (BTShortVideoCommentPopup) dialog.element;
        if (popup == null) kotlin.jvm.internal.Intrinsics.throwNpe();

        BTShortVideoInfoView videoInfoView = (BTShortVideoInfoView) playerView.findCachedView(VideoViewIds.videoInfoView);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(videoInfoView, "playerView.videoInfoView");
        // The popup is shown before any loading starts, so it may appear empty until the observer
        // fills it.
        popup.show((View) videoInfoView);

        BTShortVideoCommentPopup popup1 = (BTShortVideoCommentPopup) dialog.element;
        if (popup1 == null) kotlin.jvm.internal.Intrinsics.throwNpe();

        // When the popup is already loaded, no request is made and the existing list is reused.
        if (!popup1.getLoaded()) {
            LiveData<ArrayList<VideoCard>> liveData = activity.getShortVideoInfoModel().getComments(video.getVid());
            // The observer is bound to the activity's lifecycle, so results stop being delivered
            // once the activity is destroyed.
            liveData.observe(activity, new OpenCommentsObserver<>(this));
        }
    }

    CommentOpenClickListener(BTShortVideoPlayerActivity activity, kotlin.jvm.internal.Ref.ObjectRef dialog, PlayerPageView playerView, VideoItem video) {

        super();

        this.activity = activity;
        this.dialog = dialog;
        this.playerView = playerView;
        this.video = video;
    }
}
