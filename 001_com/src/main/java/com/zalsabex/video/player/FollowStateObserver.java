/*
 * Observes pairs of (userId, followStatus) and acts only on pairs for the author of this page's
 * video. For such a pair it switches the follow button's icon and hides or shows the button. It
 * then stores the status on the VideoItem and passes the item to the explore, follow and community
 * models, and to the hash-tag model when there is one. Null pairs and pairs for other users leave
 * the page and the models untouched.
 */
package com.zalsabex.video.player;

import android.arch.lifecycle.Observer;
import android.view.View;
import android.widget.ImageButton;

import com.zalsabex.video.DrawableRes;
import com.zalsabex.video.VideoViewIds;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

final class FollowStateObserver<T> implements Observer<Pair<String, Integer>> {
    final BTShortVideoPlayerActivity activity;
    final VideoItem video;
    final PlayerPageView view;

    @Override
    public final void onChanged(Pair<String, Integer> followState) {
        // A null pair is ignored entirely.
        if (followState != null) {
            String userId = followState.getFirst();
            String videoUserId = this.video.getUserId();
            // Intrinsics.areEqual treats two nulls as equal, so a null id on both sides also
            // counts as a match.
            if (Intrinsics.areEqual((Object) userId, (Object) videoUserId)) {
                int status = ((Number) followState.getSecond()).intValue();
                // Following: set the following icon, then post HideFollowButtonRunnable to run
                // after 1000 ms, which hides the whole button.
                if (status == GlobalFollowModel.getStatusFollowing()) {
                    BTShortVideoInfoView infoView = (BTShortVideoInfoView) this.view.findCachedView(VideoViewIds.videoInfoView);
                    Intrinsics.checkExpressionValueIsNotNull((Object) infoView, "playerView.videoInfoView");
                    ((ImageButton) infoView.findCachedView(VideoViewIds.videoFollow)).setImageResource(DrawableRes.video_ic_following);
                    ((BTShortVideoInfoView) this.view.findCachedView(VideoViewIds.videoInfoView)).postDelayed((Runnable) (new HideFollowButtonRunnable(this)), 1000L);
                } else {
                    int newStatus = ((Number) followState.getSecond()).intValue();
                    // Only the none status restores the follow icon and makes the button visible
                    // again. Any other status changes no views, but it is still recorded below.
                    if (newStatus == GlobalFollowModel.getStatusNone()) {
                        BTShortVideoInfoView infoView = (BTShortVideoInfoView) this.view.findCachedView(VideoViewIds.videoInfoView);
                        Intrinsics.checkExpressionValueIsNotNull((Object) infoView, "playerView.videoInfoView");
                        ((ImageButton) infoView.findCachedView(VideoViewIds.videoFollow)).setImageResource(DrawableRes.video_ic_fo);
                        BTShortVideoInfoView followInfoView = (BTShortVideoInfoView) this.view.findCachedView(VideoViewIds.videoInfoView);
                        Intrinsics.checkExpressionValueIsNotNull((Object) followInfoView, "playerView.videoInfoView");
                        ImageButton followButton = (ImageButton) followInfoView.findCachedView(VideoViewIds.videoFollow);
                        Intrinsics.checkExpressionValueIsNotNull((Object) followButton, "playerView.videoInfoView.videoFollow");
                        followButton.setVisibility(View.VISIBLE);
                    }
                }

                // The status is set on the shared item first, and then that same item is passed to
                // each model's updateVideo.
                this.video.setFollowStatus(((Number) followState.getSecond()).intValue());
                VideoModels.getExploreModel().updateVideo(this.video);
                VideoModels.getFollowModel().updateVideo(this.video);
                VideoModels.getCommunityModel().updateVideo(this.video);
                // The activity supplies the hash-tag model, which can be null; in that case it is
                // skipped.
                HashTagVideoModel hashTagModel = BTShortVideoPlayerActivity.getHashTagModel(this.activity);
                if (hashTagModel != null) {
                    hashTagModel.updateVideo(this.video);
                }
            }
        }

    }

    FollowStateObserver(BTShortVideoPlayerActivity activity, VideoItem video, PlayerPageView view) {
        this.activity = activity;
        this.video = video;
        this.view = view;
    }
}
