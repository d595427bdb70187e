/*
 * Immutable protobuf message describing an image, with fields numbered 1 to 5: two required URL
 * strings, then optional size, width and height as 32-bit integers. Instances come from the public
 * constructor or from a builder. equals and hashCode cover all five fields in declaration order.
 */
package com.sellevel.discussion.local;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

public final class ImageInfo extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_THUMBURL = "";
    public static final String DEFAULT_IMAGEURL = "";
    public static final Integer DEFAULT_IMAGESIZE = 0;
    public static final Integer DEFAULT_IMAGEWIDTH = 0;
    public static final Integer DEFAULT_IMAGEHEIGHT = 0;

    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.STRING)
    public final String ThumbUrl;//缩放后图片的url 

    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.STRING)
    public final String ImageUrl;//非缩放图片的存放url 

    @ProtoField(tag = 3, type = Datatype.INT32)
    public final Integer ImageSize;//图片文件大小 

    @ProtoField(tag = 4, type = Datatype.INT32)
    public final Integer ImageWidth;//图片宽度 

    @ProtoField(tag = 5, type = Datatype.INT32)
    public final Integer ImageHeight;//图片高度 

    /**
     * Assigns the values as given, with no null or range checks, so the REQUIRED labels on the two
     * URLs are not enforced here.
     */
    public ImageInfo(String thumbUrl, String imageUrl, Integer imageSize, Integer imageWidth, Integer imageHeight) {
        this.ThumbUrl = thumbUrl;
        this.ImageUrl = imageUrl;
        this.ImageSize = imageSize;
        this.ImageWidth = imageWidth;
        this.ImageHeight = imageHeight;
    }

    ImageInfo(ImageInfo$Builder builder) {
        this(builder.ThumbUrl, builder.ImageUrl, builder.ImageSize, builder.ImageWidth, builder.ImageHeight);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ImageInfo)) return false;
        ImageInfo o = (ImageInfo)other;
        // Two images are equal only when all five fields match, so images that differ only in size
        // are distinct.
        return (equals(ThumbUrl, o.ThumbUrl)) && (equals(ImageUrl, o.ImageUrl)) && (equals(ImageSize, o.ImageSize)) && (equals(ImageWidth, o.ImageWidth)) && (equals(ImageHeight, o.ImageHeight));
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Fields are folded in order with multiplier 37, and a null field counts as 0. For
            // ThumbUrl "a" (hash 97) with the rest null, the result is 97 times 37 to the fourth,
            // 181793617, which is cached for later calls.
            result = ThumbUrl != null ? ThumbUrl.hashCode() : 0;
            result = result * 37 + (ImageUrl != null ? ImageUrl.hashCode() : 0);
            result = result * 37 + (ImageSize != null ? ImageSize.hashCode() : 0);
            result = result * 37 + (ImageWidth != null ? ImageWidth.hashCode() : 0);
            result = result * 37 + (ImageHeight != null ? ImageHeight.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
