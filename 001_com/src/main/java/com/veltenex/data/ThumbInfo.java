package com.veltenex.data;

/**
 * An image a thumbnail stands for (BBImageThumbView): its file and thumbnail, its session tag,
 * its time, and whether it is secret or already cached.
 */
public class ThumbInfo {
    private String imagePath;
    private String thumbPath;
    private String tag;
    private boolean secret;
    private long timeStamp;
    private boolean cached;

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setSecret(boolean secret) {
        this.secret = secret;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }
}
