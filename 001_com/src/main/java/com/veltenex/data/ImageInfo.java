package com.veltenex.data;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * An image shown in the image browser: its id (the file name), thumbnail id, format ("gif" plays
 * animated) and time. A standalone image is shown alone rather than among the images of its chat
 * session. It travels between screens as a Bundle.
 */
public class ImageInfo extends ChatImageInfo {

    private String format;

    private int timestamp;

    private boolean standalone;

    public String getImageId() {
        return fileName;
    }

    public void setImageId(String imageId) {
        this.fileName = imageId;
    }

    public void setFileId(String fileId) {
        setImageId(fileId);
    }

    public String getThumbnailId() {
        return thumbName;
    }

    public void setThumbnailId(String thumbnailId) {
        this.thumbName = thumbnailId;
    }

    public void setThumbFileId(String thumbFileId) {
        setThumbnailId(thumbFileId);
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isStandalone() {
        return standalone;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("image_id", fileName);
        bundle.putString("thumbnail_id", thumbName);
        bundle.putString("format", format);
        bundle.putInt("timestamp", timestamp);
        bundle.putBoolean("standalone", standalone);
        return bundle;
    }

    public void readFromBundle(Bundle bundle) {
        fileName = bundle.getString("image_id");
        thumbName = bundle.getString("thumbnail_id");
        format = bundle.getString("format");
        timestamp = bundle.getInt("timestamp");
        standalone = bundle.getBoolean("standalone");
    }

    /** The same image: equal image ids. */
    @Override
    public boolean equals(Object o) {
        return o instanceof ImageInfo && TextUtils.equals(fileName, ((ImageInfo) o).fileName);
    }

    @Override
    public int hashCode() {
        return fileName == null ? 0 : fileName.hashCode();
    }
}
