/*
 * Immutable message describing one picture: a required byte-string name plus an optional memo,
 * tag, sub-tag and byte parameter. It is built either directly or through PhotoInfo$Builder, and
 * equality and hashing cover the same five fields.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 一张图片信息
 * @category 消息类
 */
public final class PhotoInfo extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Proto defaults for absent fields; the constructors do not apply them, so an unset field
	 * stays null on the instance.
	 */
	public static final okio.ByteString DEFAULT_NAME = okio.ByteString.EMPTY;
	public static final String DEFAULT_MEMO = "";
	public static final String DEFAULT_META_TAG = "";
	public static final okio.ByteString DEFAULT_PARAMETER = okio.ByteString.EMPTY;
	public static final String DEFAULT_SUB_META_TAG = "";

	/**图像名*/
	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.BYTES, tag = 1)
	public final okio.ByteString name;

	/**备注*/
	@ProtoField(type = Message.Datatype.STRING, tag = 2)
	public final String memo;

	/**标签*/
	@ProtoField(type = Message.Datatype.STRING, tag = 3)
	public final String meta_tag;

	/**参数*/
	@ProtoField(type = Message.Datatype.BYTES, tag = 4)
	public final okio.ByteString parameter;

	/**子标签*/
	@ProtoField(type = Message.Datatype.STRING, tag = 5)
	public final String sub_meta_tag;

	public PhotoInfo(okio.ByteString name, String memo, String meta_tag,
			okio.ByteString parameter, String sub_meta_tag) {
		this.name = name;
		this.memo = memo;
		this.meta_tag = meta_tag;
		this.parameter = parameter;
		this.sub_meta_tag = sub_meta_tag;
	}

	/**
	 * Reuses the field constructor, then passes the builder to the base class.
	 */
	PhotoInfo(PhotoInfo$Builder builder) {
		this(builder.name, builder.memo, builder.meta_tag, builder.parameter,
				builder.sub_meta_tag);
		setBuilder(builder);
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof PhotoInfo))
			return false;
		PhotoInfo o = (PhotoInfo) other;
		// Fields are compared with the base class's two-argument equals helper, so two instances
		// are equal only if all five pairs match.
		return equals(name, o.name) && equals(memo, o.memo)
				&& equals(meta_tag, o.meta_tag)
				&& equals(parameter, o.parameter)
				&& equals(sub_meta_tag, o.sub_meta_tag);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		// A cached 0 triggers recomputation; for example, name, memo, meta_tag and parameter null
		// with sub_meta_tag "" all hash to 0, so such an instance recomputes every time.
		if (result == 0) {
			result = name != null ? name.hashCode() : 0;
			result = result * 37 + (memo != null ? memo.hashCode() : 0);
			result = result * 37 + (meta_tag != null ? meta_tag.hashCode() : 0);
			result = result * 37 + (parameter != null ? parameter.hashCode() : 0);
			result = result * 37
					+ (sub_meta_tag != null ? sub_meta_tag.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

}
