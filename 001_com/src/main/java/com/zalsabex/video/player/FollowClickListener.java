/*
 * Follows the author of a video when a view tagged with that VideoItem is clicked.
 */
package com.zalsabex.video.player;

import android.view.View;

import com.zalsabex.video.FollowingModel;

final class FollowClickListener implements View.OnClickListener {

    final BTShortVideoPlayerActivity activity;

    @Override
    public final void onClick(View view) {
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "view");
        Object tag = view.getTag();
        // The clicked view must carry the VideoItem as its tag; any other tag, or none, makes the
        // click do nothing.
        if (tag instanceof VideoItem) {
            FollowingModel followingModel = activity.followingModel;
            if (followingModel == null) {
                // Reaching this throws, so the activity's followingModel must be assigned before
                // such a click.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userFollowModel");
            }
            followingModel.followUser(((VideoItem) tag).getUserId());
        }
    }

    FollowClickListener(BTShortVideoPlayerActivity activity) {

        super();

        this.activity = activity;
    }
}
