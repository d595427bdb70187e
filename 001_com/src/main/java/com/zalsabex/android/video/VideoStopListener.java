/*
 * An ActionCallback whose execute asks the shared my-videos model from VideoModels to load its
 * next page.
 */
package com.zalsabex.android.video;

import com.zalsabex.video.ActionCallback;
import com.zalsabex.video.player.VideoModels;

public final class VideoStopListener implements ActionCallback {
    VideoStopListener() {}

    @Override
    public final void execute() {
        VideoModels.getMyVideosModel().loadNextPage();
    }
}
