/*
 * Holds an immutable member record of twelve optional 32-bit integers, each bound by its
 * ProtoField annotation to a fixed tag from 1 to 12 so Wire can encode and decode it. Instances
 * come only from MemberInfo$Builder.build(), since the constructor is package-private and reads
 * the builder's public fields. equals and hashCode both cover exactly the twelve declared fields,
 * and hashCode keeps its result in the inherited hashCode field.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MemberInfo extends Message
{
	/**
	 * All defaults are zero, but nothing in this class substitutes them: a field the builder left
	 * unset stays null here, so code reading a field has to handle null, for example by falling
	 * back to the matching constant.
	 */
	public static final Integer DEFAULT_BARID = Integer.valueOf(0);
	public static final Integer DEFAULT_USERID = Integer.valueOf(0);
	public static final Integer DEFAULT_ROLE = Integer.valueOf(0);
	public static final Integer DEFAULT_ADDTIME = Integer.valueOf(0);
	public static final Integer DEFAULT_UPDATETIME = Integer.valueOf(0);
	public static final Integer DEFAULT_SCORE = Integer.valueOf(0);
	public static final Integer DEFAULT_CHECKINCOUNT = Integer.valueOf(0);
	public static final Integer DEFAULT_LEVEL = Integer.valueOf(0);
	public static final Integer DEFAULT_NEXTLEVELSCORE = Integer.valueOf(0);
	public static final Integer DEFAULT_RECOVERYTIME = Integer.valueOf(0);
	public static final Integer DEFAULT_STATUS = Integer.valueOf(0);
	public static final Integer DEFAULT_ADDCHECKINSCORE = Integer.valueOf(0);

	/**
	 * The tag numbers are what go on the wire; changing or reusing one breaks compatibility with
	 * data encoded under the old numbering, while renaming the Java field does not.
	 */
	@ProtoField(tag=1, type=Message.Datatype.INT32)
	public final Integer barid;
	@ProtoField(tag=2, type=Message.Datatype.INT32)
	public final Integer userid;
	@ProtoField(tag=3, type=Message.Datatype.INT32)
	public final Integer role;
	@ProtoField(tag=4, type=Message.Datatype.INT32)
	public final Integer addtime;
	@ProtoField(tag=5, type=Message.Datatype.INT32)
	public final Integer updatetime;
	@ProtoField(tag=6, type=Message.Datatype.INT32)
	public final Integer score;
	@ProtoField(tag=7, type=Message.Datatype.INT32)
	public final Integer checkincount;
	@ProtoField(tag=8, type=Message.Datatype.INT32)
	public final Integer level;
	@ProtoField(tag=9, type=Message.Datatype.INT32)
	public final Integer nextlevelscore;
	@ProtoField(tag=10, type=Message.Datatype.INT32)
	public final Integer recoverytime;
	@ProtoField(tag=11, type=Message.Datatype.INT32)
	public final Integer status;
	@ProtoField(tag=12, type=Message.Datatype.INT32)
	public final Integer addcheckinscore;

	MemberInfo(MemberInfo$Builder builder)
	{
		// The builder goes to the base class before the fields are copied, so whatever the base
		// class keeps from the builder is attached to this message as well.
		setBuilder(builder);
		this.barid = builder.barid;
		this.userid = builder.userid;
		this.role = builder.role;
		this.addtime = builder.addtime;
		this.updatetime = builder.updatetime;
		this.score = builder.score;
		this.checkincount = builder.checkincount;
		this.level = builder.level;
		this.nextlevelscore = builder.nextlevelscore;
		this.recoverytime = builder.recoverytime;
		this.status = builder.status;
		this.addcheckinscore = builder.addcheckinscore;
	}

    @Override
	public final boolean equals(Object other)
	{
		if (other == this)
			return true;
		if (!(other instanceof MemberInfo))
			return false;
        MemberInfo info = (MemberInfo)other;
		// Compares field by field in tag order with the inherited two-argument equals, under which
		// two nulls count as equal; the first mismatch ends the check.
		return (equals(this.barid, info.barid)) && (equals(this.userid, info.userid)) && (equals(this.role, info.role)) && (equals(this.addtime, info.addtime)) && (equals(this.updatetime, info.updatetime)) && (equals(this.score, info.score)) && (equals(this.checkincount, info.checkincount)) && (equals(this.level, info.level)) && (equals(this.nextlevelscore, info.nextlevelscore)) && (equals(this.recoverytime, info.recoverytime)) && (equals(this.status, info.status)) && (equals(this.addcheckinscore, info.addcheckinscore));
	}

    @Override
	public final int hashCode()
	{
		// Zero means not yet computed, so a record whose combined hash really is zero, such as one
		// with every field null, is recomputed on each call. With only addcheckinscore set to 7,
		// each step multiplies 0 by 37 until the last adds 7, giving 7.
		int i = this.hashCode;
		if (i == 0)
		{
			// Cached: combine each field's hash with a factor of 37, null counting as 0
			i = this.barid != null ? this.barid.hashCode() : 0;
			i = 37 * i + (this.userid != null ? this.userid.hashCode() : 0);
			i = 37 * i + (this.role != null ? this.role.hashCode() : 0);
			i = 37 * i + (this.addtime != null ? this.addtime.hashCode() : 0);
			i = 37 * i + (this.updatetime != null ? this.updatetime.hashCode() : 0);
			i = 37 * i + (this.score != null ? this.score.hashCode() : 0);
			i = 37 * i + (this.checkincount != null ? this.checkincount.hashCode() : 0);
			i = 37 * i + (this.level != null ? this.level.hashCode() : 0);
			i = 37 * i + (this.nextlevelscore != null ? this.nextlevelscore.hashCode() : 0);
			i = 37 * i + (this.recoverytime != null ? this.recoverytime.hashCode() : 0);
			i = 37 * i + (this.status != null ? this.status.hashCode() : 0);
			i = 37 * i + (this.addcheckinscore != null ? this.addcheckinscore.hashCode() : 0);
			this.hashCode = i;
		}
		return i;
	}
}
