/*
 * Immutable Wire protocol-buffer message of five optional int32 values under tags 1 to 5:
 * thumbnail width and height, full image width and height, and image size. It is made directly or
 * from RawImageInfo$Builder, and it compares and hashes all five values in tag order.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RawImageInfo extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Schema defaults of 0. An unset field is null here, and equals treats null and 0 as different
	 * values.
	 */
	public static final Integer DEFAULT_THUMBWIDTH = Integer.valueOf(0);
	public static final Integer DEFAULT_THUMBHEIGHT = Integer.valueOf(0);
	public static final Integer DEFAULT_IMAGEWIDTH = Integer.valueOf(0);
	public static final Integer DEFAULT_IMAGEHEIGHT = Integer.valueOf(0);
	public static final Integer DEFAULT_IMAGESIZE = Integer.valueOf(0);

	@ProtoField(type = Message.Datatype.INT32, tag = 1)
	public final Integer thumbWidth;

	@ProtoField(type = Message.Datatype.INT32, tag = 2)
	public final Integer thumbHeight;

	@ProtoField(type = Message.Datatype.INT32, tag = 3)
	public final Integer imageWidth;

	@ProtoField(type = Message.Datatype.INT32, tag = 4)
	public final Integer imageHeight;

	@ProtoField(type = Message.Datatype.INT32, tag = 5)
	public final Integer imageSize;

	public RawImageInfo(Integer thumbWidth, Integer thumbHeight,
			Integer imageWidth, Integer imageHeight, Integer imageSize) {
		this.thumbWidth = thumbWidth;
		this.thumbHeight = thumbHeight;
		this.imageWidth = imageWidth;
		this.imageHeight = imageHeight;
		this.imageSize = imageSize;
	}

	RawImageInfo(RawImageInfo$Builder builder) {
		this(builder.thumbWidth, builder.thumbHeight, builder.imageWidth,
				builder.imageHeight, builder.imageSize);
		setBuilder(builder);
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof RawImageInfo))
			return false;
		RawImageInfo o = (RawImageInfo) obj;
		// All five dimensions must match pairwise; a swapped width and height makes the messages
		// unequal.
		return equals(thumbWidth, o.thumbWidth)
				&& equals(thumbHeight, o.thumbHeight)
				&& equals(imageWidth, o.imageWidth)
				&& equals(imageHeight, o.imageHeight)
				&& equals(imageSize, o.imageSize);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Fields are folded in tag order with multiplier 37, so position matters: thumbWidth 1
			// alone gives 37⁴ = 1874161, while imageSize 1 alone gives 1. A result of exactly 0,
			// as with every field null, is never cached.
			result = thumbWidth != null ? thumbWidth.hashCode() : 0;
			result = result * 37
					+ (thumbHeight != null ? thumbHeight.hashCode() : 0);
			result = result * 37
					+ (imageWidth != null ? imageWidth.hashCode() : 0);
			result = result * 37
					+ (imageHeight != null ? imageHeight.hashCode() : 0);
			result = result * 37
					+ (imageSize != null ? imageSize.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

}
