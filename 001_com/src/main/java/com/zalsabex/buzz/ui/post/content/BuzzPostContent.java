package com.zalsabex.buzz.ui.post.content;

import com.zalsabex.club.data.buzz.BTClubBuzzPostCommonInfo;
import com.veltenex.bean.BBDailyPhotoInfo;

import java.util.List;

/**
 * A club buzz post's stored content, read for its photos.
 */
public class BuzzPostContent {

    private final List<BBDailyPhotoInfo> mPhotos;

    public BuzzPostContent(byte[] content) {
        mPhotos = BTClubBuzzPostCommonInfo.parseBuzzContent(content).photoList;
    }

    public List<BBDailyPhotoInfo> getPhotos() {
        return mPhotos;
    }
}
