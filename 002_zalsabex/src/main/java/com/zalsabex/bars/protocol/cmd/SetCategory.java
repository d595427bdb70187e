/*
 * Wraps one CategoryInfo with a request id as a Wire message under tags 1 and 2, built only
 * through SetCategory$Builder; equals and hashCode cover both fields.
 */
package com.zalsabex.bars.protocol.cmd;

import okio.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SetCategory extends Message
{
	public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;

	@ProtoField(tag=1, type=Message.Datatype.BYTES)
	public final ByteString requestid;
	/**
	 * No datatype is given, so the annotation's default applies, which Wire uses for nested
	 * message fields.
	 */
	@ProtoField(tag=2)
	public final CategoryInfo info;

	SetCategory(SetCategory$Builder builder)
	{
		setBuilder(builder);
		this.requestid = builder.requestid;
		this.info = builder.info;
	}

    @Override
	public final boolean equals(Object other)
	{
		if (other == this)
			return true;
		if (!(other instanceof SetCategory))
			return false;
        SetCategory category = (SetCategory)other;
		return (equals(this.requestid, category.requestid)) && (equals(this.info, category.info));
	}

    @Override
	public final int hashCode()
	{
		int i = this.hashCode;
		// The hash is 37 times the request id's hash plus the info's hash; when both are null the
		// result is 0, which is never cached and is recomputed on each call.
		if (i == 0)
		{
			if (this.requestid != null){
				i = this.requestid.hashCode();
            }
			else i = 0;
			i = 37 * i;
			int j = 0;
			if (this.info != null){
				j = this.info.hashCode();
            }
			i += j;
			this.hashCode = i;
		}
		return i;
	}
}
