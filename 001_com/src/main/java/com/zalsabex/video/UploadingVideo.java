/*
 * Builds a VideoItem for an upload still in progress from its VideoUploadTask. Size, thumbnail
 * path and description come from the task, and the user fields come from AppConfig and
 * MyInfoManager.
 */
package com.zalsabex.video;

import com.zalsabex.video.player.VideoItem;
import com.veltenex.app.AppConfig;
import com.veltenex.manager.MyInfoManager;

public final class UploadingVideo extends VideoItem {
    public UploadingVideo(VideoUploadTask task) {
        super((VideoInfo) null, 1);
        String value = task.getVideoWidth();
        // Integer.parseInt throws NumberFormatException if the task's width or height string is
        // not a plain integer.
        this.setWidth(Integer.parseInt(value));
        value = task.getVideoHeight();
        this.setHeight(Integer.parseInt(value));
        value = task.getThumbFilePath();
        this.setCoverUrl(value);
        this.setUserId(String.valueOf(AppConfig.counter.intValue()));
        MyInfoManager myInfo = MyInfoManager.getInstance();
        value = myInfo.getNickname2();
        this.setNickName(value);
        myInfo = MyInfoManager.getInstance();
        this.setUri(AppConfig.resolveUri(String.valueOf(myInfo.getAvatar2())));
        value = task.getVideoDescription();
        this.setDescription(value);
        this.setEnabled(true);
        // The created time is whole seconds since the epoch, narrowed to int.
        this.setCreatedTime((int) (System.currentTimeMillis() / (long) 1000));
    }

    @Override
    public final String toString() {
        return "UploadingVideo() " + this.getCoverUrl();
    }
}
