/*
 * Mutable builder for PhotoInfo whose chained setters each assign one field and return the
 * builder; build checks that the required name is set, then constructs the immutable message from
 * the current field values.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

public final class PhotoInfo$Builder extends Message.Builder<PhotoInfo> {

	public okio.ByteString name;
	public String memo;
	public String meta_tag;
	public okio.ByteString parameter;
	public String sub_meta_tag;

	public PhotoInfo$Builder() {

	}

	/**
	 * Copies all five fields from an existing message so it can be edited; a null message leaves
	 * the builder empty.
	 */
	public PhotoInfo$Builder(PhotoInfo message) {
		super(message);
		if (message == null)
			return;
		name = message.name;
		memo = message.memo;
		meta_tag = message.meta_tag;
		parameter = message.parameter;
		sub_meta_tag = message.sub_meta_tag;
	}

	public final PhotoInfo$Builder name(okio.ByteString val) {
		name = val;
		return this;
	}

	public final PhotoInfo$Builder memo(String val) {
		memo = val;
		return this;
	}

	public final PhotoInfo$Builder meta_tag(String val) {
		meta_tag = val;
		return this;
	}

	public final PhotoInfo$Builder parameter(okio.ByteString val) {
		parameter = val;
		return this;
	}

	public final PhotoInfo$Builder sub_meta_tag(String val) {
		sub_meta_tag = val;
		return this;
	}

	@Override
	public final PhotoInfo build() {
		checkRequiredFields();
		return new PhotoInfo(this);
	}

}
