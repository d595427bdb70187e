/*
 * Immutable Wire protobuf message holding a string tag, a string meta info and a bytes payload
 * under field numbers 1 to 3, made directly or via Attachment$Builder.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class Attachment extends Message
{

	/**
	 * Neither constructor applies these defaults; a field that is not supplied stays null.
	 */
	public static final String DEFAULT_TAG = "";
	public static final String DEFAULT_METAINFO = "";
	public static final ByteString DEFAULT_INFO = ByteString.EMPTY;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String tag;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public final String metaInfo;

	@ProtoField(tag = 3, type = Message.Datatype.BYTES)
	public final ByteString info;

	public Attachment(String tag, String metaInfo, ByteString info)
	{
		this.tag = tag;
		this.metaInfo = metaInfo;
		this.info = info;
	}

	Attachment(Attachment$Builder builder)
	{
		this(builder.tag, builder.metaInfo, builder.info);
		// Runs after the fields are set and lets the Wire Message base take over the builder's
		// unknown fields.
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
		if (!(o instanceof Attachment))
			return false;
		Attachment m = (Attachment) o;
		return equals(tag, m.tag) && equals(metaInfo, m.metaInfo) && equals(info, m.info);
	}

	@Override
	public final int hashCode()
	{
		int hashCode = this.hashCode;
		if (hashCode == 0)
		{
			// Folds each field in as h*37 plus its hash, with null counting as 0; for tag "a"
			// (hash 97) and the rest null, the result is (97*37+0)*37+0 = 132793.
			hashCode = (tag != null ? tag.hashCode() : 0);
			hashCode = hashCode * 37 + (metaInfo != null ? metaInfo.hashCode() : 0);
			hashCode = hashCode * 37 + (info != null ? info.hashCode() : 0);
			this.hashCode = hashCode;
		}
		return hashCode;
	}
}
