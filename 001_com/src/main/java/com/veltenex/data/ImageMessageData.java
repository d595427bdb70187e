package com.veltenex.data;

/**
 * The image URLs and sub-tag read from an image chat message.
 */
public class ImageMessageData {

    private String imageUrl;
    private String thumbUrl;
    private String subTag;

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setSubTag(String subTag) {
        this.subTag = subTag;
    }
}
