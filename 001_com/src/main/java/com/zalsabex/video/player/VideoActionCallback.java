/*
 * When executed, asks the info model to refresh the comments of the video fixed at construction.
 */
package com.zalsabex.video.player;

import com.zalsabex.video.ActionCallback;

public final class VideoActionCallback implements ActionCallback {

    final BTShortVideoPlayerActivity activity;
    final VideoItem video;

    @Override
    public final void execute() {
        activity.getShortVideoInfoModel().refreshComments(video.getVid());
    }

    VideoActionCallback(BTShortVideoPlayerActivity activity, VideoItem video) {
        super();
        this.activity = activity;
        this.video = video;
    }
}
