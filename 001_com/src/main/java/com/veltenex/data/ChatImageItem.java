package com.veltenex.data;

/**
 * One image of a chat session as ChatStore.loadImages lists it: its image and thumbnail ids (the
 * file names or addresses the message holds), its format ("gif" plays animated) and the time of
 * its message.
 */
public class ChatImageItem {

    private final String imageId;

    private final String thumbnailId;

    private final String format;

    private final int timestamp;

    public ChatImageItem(String imageId, String thumbnailId, String format, int timestamp) {
        this.imageId = imageId;
        this.thumbnailId = thumbnailId;
        this.format = format;
        this.timestamp = timestamp;
    }

    public String getImageId() {
        return imageId;
    }

    public String getThumbnailId() {
        return thumbnailId;
    }

    public String getFormat() {
        return format;
    }

    public int getTimestamp() {
        return timestamp;
    }
}
