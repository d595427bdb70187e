package com.veltenex.data;

/**
 * An image chat whose full image has been uploaded: the message id and the size it is shown at,
 * handed to the media queue.
 */
public class ImageSendInfo {

    private long msgId;
    private int width;
    private int height;

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }
}
