/*
 * Collects the tag, the meta info string and the info bytes for an Attachment through chainable
 * setters; build() then passes them unchanged, nulls included, into the Attachment constructor,
 * with no defaults filled in.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builder class for Attachment
 * 
 */
public final class Attachment$Builder extends Message.Builder<Attachment>
{

	public String tag;

	public String metaInfo;

	public ByteString info;

	public Attachment$Builder()
	{

	}

	public Attachment$Builder(Attachment message)
	{
		super(message);
		if (message == null)
			return;
		// The copy is shallow: the builder shares the message's String and ByteString references,
		// and both types are immutable.
		this.tag = message.tag;
		this.metaInfo = message.metaInfo;
		this.info = message.info;
	}

	/**
	 * @see Attachment#tag
	 */
	public final Attachment$Builder tag(String tag)
	{
		this.tag = tag;
		return this;
	}

	/**
	 * @see Attachment#metaInfo
	 */
	public final Attachment$Builder metaInfo(String metaInfo)
	{
		this.metaInfo = metaInfo;
		return this;
	}

	/**
	 * @see Attachment#info
	 */
	public final Attachment$Builder info(ByteString info)
	{
		this.info = info;
		return this;
	}

	@Override
	public final Attachment build()
	{
		return new Attachment(this);
	}
}
