/*
 * Holds one grid image as an immutable value: its URI, its display width and height in pixels, and
 * a metadata string. ThumbHolder uses the size for the layout params and for Picasso resizing. It
 * compares metaInfo with BImageGridView.gifMarker to decide whether to show the label.
 */
package com.veltenex.widget;

import android.net.Uri;

public final class ImageGridItem {
    private String metaInfo;
    private int width;
    private int height;
    private Uri imageId;

    public final Uri getImageId() {
        return this.imageId;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final String getMetaInfo() {
        return this.metaInfo;
    }

    public ImageGridItem(Uri imageId, int width, int height, String metaInfo) {
        super();
        this.imageId = imageId;
        this.width = width;
        this.height = height;
        this.metaInfo = metaInfo;
    }

    /**
     * Formats all four fields as text for logs.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ThumbDetail{mImageId=\'");
        builder.append(this.imageId);
        builder.append("\', mWidth=");
        builder.append(this.width);
        builder.append(", mHeight=");
        builder.append(this.height);
        builder.append(", mMetaInfo=\'");
        builder.append(this.metaInfo);
        builder.append("\'}");
        return builder.toString();
    }
}
