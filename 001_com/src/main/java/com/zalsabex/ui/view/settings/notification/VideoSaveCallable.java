/*
 * Sends the four video sub-option flags for the current user on a background thread and reduces
 * the response to a Boolean. The result is true only for a non-null response with code 0. A
 * JSONException faults the task, and AppSaveContinuation then sees a null result.
 */
package com.zalsabex.ui.view.settings.notification;

import java.util.concurrent.Callable;

import org.json.JSONException;

import com.zalsabex.video.BaseResponse;
import com.zalsabex.video.VideoApi;
import com.veltenex.manager.UserInfoManager;

final class VideoSaveCallable implements Callable {
    final boolean videoNew;
    final boolean videoComment;
    final boolean videoLike;
    final boolean videoFollow;
    final BTSettingNotificationView view;

    VideoSaveCallable(BTSettingNotificationView view, boolean newVideoFlag, boolean commentFlag, boolean likeFlag, boolean followFlag) {
        this.view = view;
        this.videoNew = newVideoFlag;
        this.videoComment = commentFlag;
        this.videoLike = likeFlag;
        this.videoFollow = followFlag;
    }

    @Override
    public final Object call() throws JSONException {
        BaseResponse response = VideoApi.setActivitySettings(UserInfoManager.getInstance().getRequestTag(), videoNew, videoComment, videoLike, videoFollow);
        return Boolean.valueOf(response != null && response.getCode() == 0);
    }
}
