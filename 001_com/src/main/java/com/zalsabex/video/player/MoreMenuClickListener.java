/*
 * Acts on the choice from a video's more menu for one page. Option 0 shows the info view's
 * progress indicator, calls BTShortVideoInfoModel.favoriteVideo for the video and passes the
 * resulting Boolean to a DeleteResultObserver. Option 1 builds a four-reason report menu whose
 * choice goes to the supplied menuListener. Option 2 calls BTShortVideoInfoModel.removeVideo for
 * the video. Other values do nothing.
 */
package com.zalsabex.video.player;

import android.arch.lifecycle.LiveData;

import com.zalsabex.video.StringIds;
import com.zalsabex.video.VideoViewIds;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.control.OnMenuItemClickListener;
import com.veltenex.ui.control.PopupMenu;
import com.ixtefen.android.widget.AVLoadingIndicatorView;

final class MoreMenuClickListener implements OnMenuItemClickListener {

    final BTShortVideoPlayerActivity activity;
    final PlayerPageView playerView;
    final VideoItem video;
    final OnMenuItemClickListener menuListener;

    @Override
    public final void onMenuItemClick(Object option) {
        if (kotlin.jvm.internal.Intrinsics.areEqual(option, Integer.valueOf(0))) {

            PlayerPageView playerPageView = playerView;
            // The indicator is shown before the request starts; nothing in this class hides it
            // again.
            BTShortVideoInfoView videoInfoView = (BTShortVideoInfoView) playerPageView.findCachedView(VideoViewIds.videoInfoView);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(videoInfoView, "playerView.videoInfoView");
            ((AVLoadingIndicatorView) videoInfoView.findCachedView(VideoViewIds.videoProgressIndicator)).show();

            BTShortVideoInfoModel videoInfoModel = activity.getShortVideoInfoModel();

            // favoriteVideo is called statically with only the video id, and its LiveData is
            // observed against the activity's lifecycle.
            LiveData<Boolean> liveData = BTShortVideoInfoModel.favoriteVideo(video.getVid());
            liveData.observe(activity, new DeleteResultObserver<>(this));

        } else if (kotlin.jvm.internal.Intrinsics.areEqual(option, Integer.valueOf(1))) {

            PlayerPageView playerPageView = playerView;
            PopupMenu popup = new PopupMenu(this.activity, ResourceUtil.getString(StringIds.label_report_video));
            // The report choice is not handled here; it goes to the listener passed in at
            // construction.
            popup.setMenuListener(menuListener);
            // Items are added in a fixed order, porn, illegal activities, scam, others, each
            // paired with the activity's value for that reason.
            popup.addItemWithTitle(StringIds.bt_report_porn, -999, Integer.valueOf(BTShortVideoPlayerActivity.getReasonPorn(this.activity)));
            popup.addItemWithTitle(StringIds.bt_report_illegal_activities, -999, Integer.valueOf(BTShortVideoPlayerActivity.getReasonIllegalActivities(this.activity)));
            popup.addItemWithTitle(StringIds.bt_report_scam, -999, Integer.valueOf(BTShortVideoPlayerActivity.getReasonScam(this.activity)));
            popup.addItemWithTitle(StringIds.bt_report_others, -999, Integer.valueOf(BTShortVideoPlayerActivity.getReasonOthers(this.activity)));
            popup.buildFullscreenMenu();
            // The menu is anchored to this page's video info view, not to the window.
            popup.showAnchored((BTShortVideoInfoView) playerPageView.findCachedView(VideoViewIds.videoInfoView));

        } else if (kotlin.jvm.internal.Intrinsics.areEqual(option, Integer.valueOf(2))) {

            BTShortVideoInfoModel videoInfoModel = activity.getShortVideoInfoModel();

            // No result is observed for removal, so this listener gives no feedback on success or
            // failure.
            BTShortVideoInfoModel.removeVideo(video.getVid());
        }
    }

    MoreMenuClickListener(BTShortVideoPlayerActivity activity, PlayerPageView view, VideoItem video, OnMenuItemClickListener menuListener) {

        super();

        this.activity = activity;
        this.playerView = view;
        this.video = video;
        this.menuListener = menuListener;
    }
}
