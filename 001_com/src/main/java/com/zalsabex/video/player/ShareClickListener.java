/*
 * Click handler that builds a new BTShortVideoSharingPopup on each click, with the hint text and
 * the page's SharingActionHandler. It then shows the popup at the bottom, anchored to the page's
 * info view.
 */
package com.zalsabex.video.player;

import android.app.Activity;
import android.view.View;

import com.zalsabex.video.StringIds;
import com.zalsabex.video.VideoViewIds;

import kotlin.jvm.internal.Intrinsics;

final class ShareClickListener implements View.OnClickListener {
    final BTShortVideoPlayerActivity activity;
    final SharingActionHandler handler;
    final PlayerPageView view;

    @Override
    public final void onClick(View clickedView) {
        // The hint is read from the activity's preferences under PlayerLauncher's hint key. If no
        // value is stored, it falls back to the bt_video_sharing_hint string resource.
        String hint = this.activity.getMPreference().getString(PlayerLauncher.getHintKey(), this.activity.getString(StringIds.bt_video_sharing_hint));
        Activity hostActivity = (Activity) this.activity;
        Intrinsics.checkExpressionValueIsNotNull((Object) hint, "hint");
        SharingActionHandler actionHandler = this.handler;
        BTShortVideoSharingPopup popup = new BTShortVideoSharingPopup(hostActivity, hint, actionHandler);
        BTShortVideoInfoView infoView = (BTShortVideoInfoView) this.view.findCachedView(VideoViewIds.videoInfoView);
        Intrinsics.checkExpressionValueIsNotNull((Object) infoView, "playerView.videoInfoView");
        // Each click makes a new popup; no popup shown earlier is reused.
        popup.showAtBottom((View) infoView);
    }

    ShareClickListener(BTShortVideoPlayerActivity activity, SharingActionHandler handler, PlayerPageView view) {
        this.activity = activity;
        this.handler = handler;
        this.view = view;
    }
}
