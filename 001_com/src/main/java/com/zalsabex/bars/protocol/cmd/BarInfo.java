/*
 * Immutable Wire protobuf message with seventeen fields: thirteen INT32 Integers, two strings and
 * two byte fields, under field numbers 1 to 17. Values arrive through the seventeen-argument
 * constructor or through BarInfo$Builder, whose build() calls the package-private builder
 * constructor that delegates to it. equals compares all seventeen fields and hashCode folds them
 * in the same declaration order, so equal messages always have equal hashes.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class BarInfo extends Message
{

	/**
	 * The constructors never apply these defaults; a field that is not supplied stays null, so
	 * code that reads a field can see null rather than these values.
	 */
	public static final Integer DEFAULT_BARID = 0;
	public static final Integer DEFAULT_USERID = 0;
	public static final Integer DEFAULT_CATEID = 0;
	public static final String DEFAULT_CATEGORY = "";
	public static final Integer DEFAULT_ADDTIME = 0;
	public static final String DEFAULT_NAME = "";
	public static final ByteString DEFAULT_PROTOINFO = ByteString.EMPTY;
	public static final Integer DEFAULT_COUNTRY = 0;
	public static final Integer DEFAULT_UPDATETIME = 0;
	public static final Integer DEFAULT_ACTIVETIME = 0;
	public static final Integer DEFAULT_THREADCOUNT = 0;
	public static final Integer DEFAULT_MEMBERCOUNT = 0;
	public static final Integer DEFAULT_STATTIME = 0;
	public static final Integer DEFAULT_STATUS = 0;
	public static final Integer DEFAULT_TYPE = 0;
	public static final ByteString DEFAULT_PROTOINFO2 = ByteString.EMPTY;
	public static final Integer DEFAULT_CACHETIME = 0;

	/**
	 * Tag numbers are the protobuf field numbers written on the wire; renumbering or reusing one
	 * would make previously encoded BarInfo bytes decode into the wrong fields.
	 */
	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer barid;

	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer userid;

	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer cateid;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public final String category;

	@ProtoField(tag = 5, type = Message.Datatype.INT32)
	public final Integer addtime;

	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public final String name;

	/**
	 * Held as raw bytes, so its content is opaque to this class; equals and hashCode compare it by
	 * content through ByteString.
	 */
	@ProtoField(tag = 7, type = Message.Datatype.BYTES)
	public final ByteString protoinfo;

	@ProtoField(tag = 8, type = Message.Datatype.INT32)
	public final Integer country;

	@ProtoField(tag = 9, type = Message.Datatype.INT32)
	public final Integer updatetime;

	@ProtoField(tag = 10, type = Message.Datatype.INT32)
	public final Integer activetime;

	@ProtoField(tag = 11, type = Message.Datatype.INT32)
	public final Integer threadcount;

	@ProtoField(tag = 12, type = Message.Datatype.INT32)
	public final Integer membercount;

	@ProtoField(tag = 13, type = Message.Datatype.INT32)
	public final Integer stattime;

	@ProtoField(tag = 14, type = Message.Datatype.INT32)
	public final Integer status;

	@ProtoField(tag = 15, type = Message.Datatype.INT32)
	public final Integer type;

	@ProtoField(tag = 16, type = Message.Datatype.BYTES)
	public final ByteString protoinfo2;

	@ProtoField(tag = 17, type = Message.Datatype.INT32)
	public final Integer cachetime;

	/**
	 * There are seventeen positional parameters, thirteen of them Integer and two of them ByteString.
	 * Swapping same-typed arguments compiles silently, so the order must match exactly.
	 */
	public BarInfo(Integer barid, Integer userid, Integer cateid, String category, Integer addtime, String name, ByteString protoinfo, Integer country, Integer updatetime, Integer activetime, Integer threadcount, Integer membercount, Integer stattime, Integer status, Integer type, ByteString protoinfo2, Integer cachetime)
	{
		this.barid = barid;
		this.userid = userid;
		this.cateid = cateid;
		this.category = category;
		this.addtime = addtime;
		this.name = name;
		this.protoinfo = protoinfo;
		this.country = country;
		this.updatetime = updatetime;
		this.activetime = activetime;
		this.threadcount = threadcount;
		this.membercount = membercount;
		this.stattime = stattime;
		this.status = status;
		this.type = type;
		this.protoinfo2 = protoinfo2;
		this.cachetime = cachetime;
	}

	BarInfo(BarInfo$Builder builder)
	{
		// Reads every builder field by name, so a field added to the builder but not passed here
		// would be silently dropped from the built message.
		this(builder.barid, builder.userid, builder.cateid, builder.category, builder.addtime, builder.name, builder.protoinfo, builder.country, builder.updatetime, builder.activetime, builder.threadcount, builder.membercount, builder.stattime, builder.status, builder.type, builder.protoinfo2,
				builder.cachetime);
		// Called only after all fields are assigned; it lets the Wire Message base take over the
		// builder's unknown fields.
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
		if (!(o instanceof BarInfo))
			return false;
		BarInfo m = (BarInfo) o;
		// Stops at the first field that differs; each comparison uses the base class's
		// two-argument equals, which counts two nulls as equal. Because the class is final, the
		// instanceof check cannot admit a subclass.
		return equals(barid, m.barid) && equals(userid, m.userid) && equals(cateid, m.cateid) && equals(category, m.category) && equals(addtime, m.addtime) && equals(name, m.name) && equals(protoinfo, m.protoinfo) && equals(country, m.country) && equals(updatetime, m.updatetime) && equals(activetime, m.activetime) && equals(threadcount, m.threadcount) && equals(membercount, m.membercount) && equals(stattime, m.stattime) && equals(status, m.status) && equals(type, m.type) && equals(protoinfo2, m.protoinfo2)
				&& equals(cachetime, m.cachetime);
	}

	@Override
	public final int hashCode()
	{
		// Reads the hash cached in the Message base, where 0 means not yet computed.
		int hashCode = this.hashCode;
		if (hashCode == 0)
		{
			// Worked example: barid 1 with everything else null starts at 1 and is multiplied by
			// 37 for each of the sixteen later fields, giving 37^16 truncated to 32 bits, since
			// int overflow wraps.
			hashCode = (barid != null ? barid.hashCode() : 0);
			hashCode = hashCode * 37 + (userid != null ? userid.hashCode() : 0);
			hashCode = hashCode * 37 + (cateid != null ? cateid.hashCode() : 0);
			hashCode = hashCode * 37 + (category != null ? category.hashCode() : 0);
			hashCode = hashCode * 37 + (addtime != null ? addtime.hashCode() : 0);
			hashCode = hashCode * 37 + (name != null ? name.hashCode() : 0);
			hashCode = hashCode * 37 + (protoinfo != null ? protoinfo.hashCode() : 0);
			hashCode = hashCode * 37 + (country != null ? country.hashCode() : 0);
			hashCode = hashCode * 37 + (updatetime != null ? updatetime.hashCode() : 0);
			hashCode = hashCode * 37 + (activetime != null ? activetime.hashCode() : 0);
			hashCode = hashCode * 37 + (threadcount != null ? threadcount.hashCode() : 0);
			hashCode = hashCode * 37 + (membercount != null ? membercount.hashCode() : 0);
			hashCode = hashCode * 37 + (stattime != null ? stattime.hashCode() : 0);
			hashCode = hashCode * 37 + (status != null ? status.hashCode() : 0);
			hashCode = hashCode * 37 + (type != null ? type.hashCode() : 0);
			hashCode = hashCode * 37 + (protoinfo2 != null ? protoinfo2.hashCode() : 0);
			hashCode = hashCode * 37 + (cachetime != null ? cachetime.hashCode() : 0);
			// The cache is written without locking; two threads may both compute the hash, but
			// because the fields are final they store the same value.
			this.hashCode = hashCode;
		}
		return hashCode;
	}
}
