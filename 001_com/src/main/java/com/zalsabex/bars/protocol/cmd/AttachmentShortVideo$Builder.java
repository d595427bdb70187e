/*
 * Mutable builder for an AttachmentShortVideo message. Its ten public fields mirror the message's
 * ten fields: five Strings, four Integers and a LocationInfo. Each setter stores its argument
 * without checks and returns the builder so calls can be chained. build() passes the current
 * values, nulls included, to the message's package-private constructor; calling it twice without
 * changes gives two distinct but equal messages.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

/**
 * Builder class for AttachmentShortVideo
 * 
 */
public final class AttachmentShortVideo$Builder extends Message.Builder<AttachmentShortVideo>
{

	public String videoId;

	public String videoUrl;

	public String title;

	public String description;

	public String thumbUrl;

	public Integer authorId;

	public LocationInfo location;

	public Integer width;

	public Integer height;

	public Integer orientation;

	public AttachmentShortVideo$Builder()
	{

	}

	/**
	 * Seeds the builder from an existing message so a caller can change a few fields and rebuild;
	 * the copy is shallow, so the new message shares the old LocationInfo object.
	 */
	public AttachmentShortVideo$Builder(AttachmentShortVideo message)
	{
		super(message);
		// With a null message every field stays null, and build() then produces a message whose
		// fields are all null.
		if (message == null)
			return;
		this.videoId = message.videoId;
		this.videoUrl = message.videoUrl;
		this.title = message.title;
		this.description = message.description;
		this.thumbUrl = message.thumbUrl;
		this.authorId = message.authorId;
		this.location = message.location;
		this.width = message.width;
		this.height = message.height;
		this.orientation = message.orientation;
	}

	/**
	 * @see AttachmentShortVideo#videoId
	 */
	public final AttachmentShortVideo$Builder videoId(String videoId)
	{
		this.videoId = videoId;
		return this;
	}

	/**
	 * @see AttachmentShortVideo#videoUrl
	 */
	public final AttachmentShortVideo$Builder videoUrl(String videoUrl)
	{
		this.videoUrl = videoUrl;
		return this;
	}

	/**
	 * @see AttachmentShortVideo#title
	 */
	public final AttachmentShortVideo$Builder title(String title)
	{
		this.title = title;
		return this;
	}

	/**
	 * @see AttachmentShortVideo#description
	 */
	public final AttachmentShortVideo$Builder description(String description)
	{
		this.description = description;
		return this;
	}

	/**
	 * @see AttachmentShortVideo#thumbUrl
	 */
	public final AttachmentShortVideo$Builder thumbUrl(String thumbUrl)
	{
		this.thumbUrl = thumbUrl;
		return this;
	}

	/**
	 * @see AttachmentShortVideo#authorId
	 */
	public final AttachmentShortVideo$Builder authorId(Integer authorId)
	{
		// Integer setters accept null, which the built message keeps as null; DEFAULT_AUTHORID is
		// not substituted.
		this.authorId = authorId;
		return this;
	}

	/**
	 * @see AttachmentShortVideo#location
	 */
	public final AttachmentShortVideo$Builder location(LocationInfo location)
	{
		this.location = location;
		return this;
	}

	/**
	 * @see AttachmentShortVideo#width
	 */
	public final AttachmentShortVideo$Builder width(Integer width)
	{
		this.width = width;
		return this;
	}

	/**
	 * @see AttachmentShortVideo#height
	 */
	public final AttachmentShortVideo$Builder height(Integer height)
	{
		this.height = height;
		return this;
	}

	/**
	 * @see AttachmentShortVideo#orientation
	 */
	public final AttachmentShortVideo$Builder orientation(Integer orientation)
	{
		this.orientation = orientation;
		return this;
	}

	@Override
	public final AttachmentShortVideo build()
	{
		return new AttachmentShortVideo(this);
	}
}
