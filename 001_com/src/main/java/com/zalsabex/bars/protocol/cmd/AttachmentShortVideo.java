/*
 * Immutable Wire protobuf message for a short video attachment, with five strings, four INT32
 * Integers and a nested LocationInfo under field numbers 1 to 10. Instances come from the
 * ten-argument constructor or from AttachmentShortVideo$Builder, whose package-private constructor
 * delegates to it. equals and hashCode both cover all ten fields, so two messages match only when
 * every field matches, with null matching null.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AttachmentShortVideo extends Message
{

	/**
	 * Neither constructor applies these defaults; a field that is not supplied remains null.
	 */
	public static final String DEFAULT_VIDEOID = "";
	public static final String DEFAULT_VIDEOURL = "";
	public static final String DEFAULT_TITLE = "";
	public static final String DEFAULT_DESCRIPTION = "";
	public static final String DEFAULT_THUMBURL = "";
	public static final Integer DEFAULT_AUTHORID = 0;
	public static final Integer DEFAULT_WIDTH = 0;
	public static final Integer DEFAULT_HEIGHT = 0;
	public static final Integer DEFAULT_ORIENTATION = 0;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String videoId;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public final String videoUrl;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public final String title;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public final String description;

	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public final String thumbUrl;

	@ProtoField(tag = 6, type = Message.Datatype.INT32)
	public final Integer authorId;

	/**
	 * No datatype is given because the field is a nested message type, LocationInfo.
	 */
	@ProtoField(tag = 7)
	public final LocationInfo location;

	@ProtoField(tag = 8, type = Message.Datatype.INT32)
	public final Integer width;

	@ProtoField(tag = 9, type = Message.Datatype.INT32)
	public final Integer height;

	@ProtoField(tag = 10, type = Message.Datatype.INT32)
	public final Integer orientation;

	/**
	 * Ten positional parameters, five of them Strings and four Integers; swapping same-typed
	 * arguments such as width and height still compiles, so the argument order must match the
	 * declaration order exactly.
	 */
	public AttachmentShortVideo(String videoId, String videoUrl, String title, String description, String thumbUrl, Integer authorId, LocationInfo location, Integer width, Integer height, Integer orientation)
	{
		this.videoId = videoId;
		this.videoUrl = videoUrl;
		this.title = title;
		this.description = description;
		this.thumbUrl = thumbUrl;
		this.authorId = authorId;
		this.location = location;
		this.width = width;
		this.height = height;
		this.orientation = orientation;
	}

	AttachmentShortVideo(AttachmentShortVideo$Builder builder)
	{
		this(builder.videoId, builder.videoUrl, builder.title, builder.description, builder.thumbUrl, builder.authorId, builder.location, builder.width, builder.height, builder.orientation);
		// Must follow the delegating this(...) call, which Java requires to come first; it lets
		// the Wire Message base pick up the builder's unknown fields.
		setBuilder(builder);
	}

	/**
	 * default version
	 */
	private static final long serialVersionUID = 0L;

	@Override
	public final boolean equals(Object o)
	{
		if (o == this)
			return true;
		if (!(o instanceof AttachmentShortVideo))
			return false;
		AttachmentShortVideo m = (AttachmentShortVideo) o;
		return equals(videoId, m.videoId) && equals(videoUrl, m.videoUrl) && equals(title, m.title) && equals(description, m.description) && equals(thumbUrl, m.thumbUrl) && equals(authorId, m.authorId) && equals(location, m.location) && equals(width, m.width) && equals(height, m.height) && equals(orientation, m.orientation);
	}

	@Override
	public final int hashCode()
	{
		int hashCode = this.hashCode;
		// The hash is computed once and cached in the base class's hashCode field, with 0 meaning
		// not yet computed; the fields are final, so any recomputation gives the same value.
		if (hashCode == 0)
		{
			// Each step is h*37 plus the next field's hash, with null counting as 0 and int
			// overflow wrapping; an all-null message hashes to 0 and is therefore recomputed on
			// every call.
			hashCode = (videoId != null ? videoId.hashCode() : 0);
			hashCode = hashCode * 37 + (videoUrl != null ? videoUrl.hashCode() : 0);
			hashCode = hashCode * 37 + (title != null ? title.hashCode() : 0);
			hashCode = hashCode * 37 + (description != null ? description.hashCode() : 0);
			hashCode = hashCode * 37 + (thumbUrl != null ? thumbUrl.hashCode() : 0);
			hashCode = hashCode * 37 + (authorId != null ? authorId.hashCode() : 0);
			hashCode = hashCode * 37 + (location != null ? location.hashCode() : 0);
			hashCode = hashCode * 37 + (width != null ? width.hashCode() : 0);
			hashCode = hashCode * 37 + (height != null ? height.hashCode() : 0);
			hashCode = hashCode * 37 + (orientation != null ? orientation.hashCode() : 0);
			this.hashCode = hashCode;
		}
		return hashCode;
	}
}
