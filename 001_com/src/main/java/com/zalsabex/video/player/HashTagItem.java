/*
 * A feed card for a hash tag event, built as a VideoItem with no VideoInfo. The event name becomes
 * the nickname, which ExploreVideoLoader matches against each HashtagInfo's hashtag.
 */
package com.zalsabex.video.player;

import com.zalsabex.video.EventInfo;
import com.zalsabex.video.HashtagInfo;
import com.zalsabex.video.VideoInfo;

public final class HashTagItem extends VideoItem {

    private HashtagInfo hashTagInfo;

    public HashTagItem(EventInfo hashTag) {
        super((VideoInfo) null, 1);
        this.setVid(hashTag.getVid());
        this.setCoverUrl(hashTag.getCoverUrl());
        this.setNickName(hashTag.getName());
        this.setDescription(hashTag.getDescription());
    }

    public final HashtagInfo getHashTagInfo() {
        return hashTagInfo;
    }

    public final void setHashTagInfo(HashtagInfo hashTagInfo) {
        this.hashTagInfo = hashTagInfo;
        // The view count is copied from the info, so a null info throws here.
        setViewCount(hashTagInfo.getViewCount());
    }
}
