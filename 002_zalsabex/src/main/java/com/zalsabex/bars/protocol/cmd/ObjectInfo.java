/*
 * Holds an immutable record of an object id, update and stat times and a parent id, tagged 1 to 4
 * for Wire encoding and built only through ObjectInfo$Builder. equals and hashCode cover all four
 * fields, and the hash is kept in the inherited hashCode field.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ObjectInfo extends Message
{
	public static final Long DEFAULT_OBJID = Long.valueOf(0L);
	public static final Integer DEFAULT_UPDATETIME = Integer.valueOf(0);
	public static final Integer DEFAULT_STATTIME = Integer.valueOf(0);

	@ProtoField(tag=1, type=Message.Datatype.INT64)
	public final Long objid;
	@ProtoField(tag=2, type=Message.Datatype.INT32)
	public final Integer updatetime;
	@ProtoField(tag=3, type=Message.Datatype.INT32)
	public final Integer stattime;
	/**
	 * The object's parent: the bar of a thread, the thread of a post, the post of a comment.
	 */
	@ProtoField(tag=4, type=Message.Datatype.INT64)
	public final Long superiorid;

	ObjectInfo(ObjectInfo$Builder builder)
	{
		setBuilder(builder);
		this.objid = builder.objid;
		this.updatetime = builder.updatetime;
		this.stattime = builder.stattime;
		this.superiorid = builder.superiorid;
	}

    @Override
	public final boolean equals(Object other)
	{
		if (other == this)
			return true;
		if (!(other instanceof ObjectInfo))
			return false;
        ObjectInfo info = (ObjectInfo)other;
		// Null-safe comparison in tag order that stops at the first differing field.
		return (equals(this.objid, info.objid)) && (equals(this.updatetime, info.updatetime)) && (equals(this.stattime, info.stattime)) && (equals(this.superiorid, info.superiorid));
	}

    @Override
	public final int hashCode()
	{
		int i = this.hashCode;
		// Each step multiplies the running value by 37 and adds the next field's hash, null
		// counting as 0. With objid 1, updatetime 2, stattime 3 and no parent: 1, then 37+2=39,
		// then 1443+3=1446, then 53502+0=53502.
		if (i == 0)
		{
			if (this.objid != null){
				i = this.objid.hashCode();
            }
			else i = 0;
            
			int j = 37 * i;
			if (this.updatetime != null){
				i = this.updatetime.hashCode();
            }
			else i = 0;
            
			i = j + i;
			j = 37 * i;
			if (this.stattime != null){
				i = this.stattime.hashCode();
            }
			else i = 0;
            
			i = j + i;
			j = 37 * i;
			if (this.superiorid != null){
				i = this.superiorid.hashCode();
            }
			else i = 0;

			i = j + i;
			this.hashCode = i;
		}
		return i;
	}
}
