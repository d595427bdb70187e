/*
 * Wraps, as a Kotlin one-argument function object, the lookup of a VideoItem's vid. The single
 * shared INSTANCE serves every caller.
 */
package com.zalsabex.video;

import com.zalsabex.video.player.VideoItem;

final class VideoValueMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final VideoValueMapper INSTANCE = new VideoValueMapper();

    VideoValueMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        VideoItem videoItem = (VideoItem) obj;
        // A null argument passes the cast but throws IllegalArgumentException here naming video. A
        // non-VideoItem has already failed the cast with ClassCastException.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(videoItem, "video");
        return videoItem.getVid();
    }
}
