/*
 * Watches VideoItem updates and rebinds the page view when an update has the same vid as the item
 * held in targetRef. The rebind keeps the info view's current forum flag.
 */
package com.zalsabex.video.player;

import android.arch.lifecycle.Observer;
import android.text.TextUtils;

import com.zalsabex.video.VideoViewIds;
import com.veltenex.log.Logger;

import kotlin.jvm.internal.Ref;

final class VideoInfoRefreshObserver<T> implements Observer<VideoItem> {
    final PlayerPageListener controller;
    final Ref.ObjectRef<VideoItem> targetRef;

    @Override
    public final void onChanged(VideoItem item) {
        // Null items and items with other vids are ignored. targetRef.element must be non-null,
        // because its vid is read for every item that arrives; TextUtils.equals treats two null
        // vids as equal.
        if (item != null && TextUtils.equals(item.getVid(), targetRef.element.getVid())) {
            Logger.debugFormat("videoppv load info via id %s", targetRef.element.getVid());
            // The like count flows from the held item into the incoming one, and the incoming item is
            // the one rebound.
            item.setLikeCount(targetRef.element.getLikeCount());
            controller.view.bindVideo(item,
                    ((BTShortVideoInfoView) controller.view.findCachedView(VideoViewIds.videoInfoView)).getMIsForum());
        }
    }

    VideoInfoRefreshObserver(PlayerPageListener controller, Ref.ObjectRef<VideoItem> targetRef) {
        this.controller = controller;
        this.targetRef = targetRef;
    }
}
