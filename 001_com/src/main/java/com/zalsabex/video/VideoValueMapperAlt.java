/*
 * Behaves exactly like VideoValueMapper: a shared Kotlin one-argument function that returns the
 * getVid value of the VideoItem it receives.
 */
package com.zalsabex.video;

import com.zalsabex.video.player.VideoItem;

final class VideoValueMapperAlt extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final VideoValueMapperAlt INSTANCE = new VideoValueMapperAlt();

    VideoValueMapperAlt() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        VideoItem videoItem = (VideoItem) obj;
        // Null input fails here with IllegalArgumentException naming video, before getVid is ever
        // called.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(videoItem, "video");
        return videoItem.getVid();
    }
}
