/*
 * Holds one image's id, pixel size and meta string, with the Gson JSON names image_id, width,
 * height and meta_info.
 */
package com.zalsabex.bars.data;

import com.zalsabex.bars.protocol.cmd.AttachmentRawImage;
import com.google.gson.annotations.SerializedName;

public class ImageDetail {

    @SerializedName("image_id")
    private String mImageId;

    public String getImageId() {
        return mImageId;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public String getMetaInfo() {
        return mMetaInfo;
    }

    @SerializedName("width")
    private int mWidth;

    @SerializedName("height")
    private int mHeight;

    @SerializedName("meta_info")
    private String mMetaInfo;


    public ImageDetail(String id, int width, int height, String meta){
        mImageId = id;
        mWidth = width;
        mHeight = height;
        mMetaInfo = meta;
    }

    /**
     * Builds from a decoded image attachment and uses its filename as the image id; the caller
     * supplies the meta string, which BTBarThreadInfo takes from the attachment's metaInfo.
     */
    public ImageDetail(AttachmentRawImage raw,String meta){
        mImageId = raw.filename;
        mWidth = raw.width;
        mHeight = raw.height;
        mMetaInfo = meta;
    }

    @Override
    public String toString() {
        return "ImageDetail{" +
                "mImageId='" + mImageId + '\'' +
                ", mWidth=" + mWidth +
                ", mHeight=" + mHeight +
                ", mMetaInfo='" + mMetaInfo + '\'' +
                '}';
    }
}
