/*
 * Mutable builder for a BarInfo message with seventeen public fields matching the message:
 * thirteen Integers, two Strings and two byte strings. Each setter stores its argument unchecked
 * and returns the builder, so values can be set in any order, and a later call overwrites an
 * earlier one. build() hands the current values, nulls included, to BarInfo's package-private
 * constructor, which copies them into final fields. The builder is not reset afterwards, so a
 * later build() reflects any changes made since.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builder class for BarInfo
 * 
 */
public final class BarInfo$Builder extends Message.Builder<BarInfo>
{

	public Integer barid;

	public Integer userid;

	public Integer cateid;

	public String category;

	public Integer addtime;

	public String name;

	public ByteString protoinfo;

	public Integer country;

	public Integer updatetime;

	public Integer activetime;

	public Integer threadcount;

	public Integer membercount;

	public Integer stattime;

	public Integer status;

	public Integer type;

	public ByteString protoinfo2;

	public Integer cachetime;

	public BarInfo$Builder()
	{

	}

	/**
	 * Starting from an existing BarInfo lets a caller change only some fields and rebuild; all
	 * references, including both ByteStrings, are shared rather than duplicated.
	 */
	public BarInfo$Builder(BarInfo message)
	{
		super(message);
		// A null message leaves every field null, so build() then yields a BarInfo with all
		// seventeen fields null.
		if (message == null)
			return;
		this.barid = message.barid;
		this.userid = message.userid;
		this.cateid = message.cateid;
		this.category = message.category;
		this.addtime = message.addtime;
		this.name = message.name;
		this.protoinfo = message.protoinfo;
		this.country = message.country;
		this.updatetime = message.updatetime;
		this.activetime = message.activetime;
		this.threadcount = message.threadcount;
		this.membercount = message.membercount;
		this.stattime = message.stattime;
		this.status = message.status;
		this.type = message.type;
		this.protoinfo2 = message.protoinfo2;
		this.cachetime = message.cachetime;
	}

	/**
	 * @see BarInfo#barid
	 */
	public final BarInfo$Builder barid(Integer barid)
	{
		this.barid = barid;
		return this;
	}

	/**
	 * @see BarInfo#userid
	 */
	public final BarInfo$Builder userid(Integer userid)
	{
		this.userid = userid;
		return this;
	}

	/**
	 * @see BarInfo#cateid
	 */
	public final BarInfo$Builder cateid(Integer cateid)
	{
		this.cateid = cateid;
		return this;
	}

	/**
	 * @see BarInfo#category
	 */
	public final BarInfo$Builder category(String category)
	{
		this.category = category;
		return this;
	}

	/**
	 * @see BarInfo#addtime
	 */
	public final BarInfo$Builder addtime(Integer addtime)
	{
		this.addtime = addtime;
		return this;
	}

	/**
	 * @see BarInfo#name
	 */
	public final BarInfo$Builder name(String name)
	{
		this.name = name;
		return this;
	}

	/**
	 * @see BarInfo#protoinfo
	 */
	public final BarInfo$Builder protoinfo(ByteString protoinfo)
	{
		// The bytes are stored exactly as given; nothing here parses or checks them.
		this.protoinfo = protoinfo;
		return this;
	}

	/**
	 * @see BarInfo#country
	 */
	public final BarInfo$Builder country(Integer country)
	{
		this.country = country;
		return this;
	}

	/**
	 * @see BarInfo#updatetime
	 */
	public final BarInfo$Builder updatetime(Integer updatetime)
	{
		this.updatetime = updatetime;
		return this;
	}

	/**
	 * @see BarInfo#activetime
	 */
	public final BarInfo$Builder activetime(Integer activetime)
	{
		this.activetime = activetime;
		return this;
	}

	/**
	 * @see BarInfo#threadcount
	 */
	public final BarInfo$Builder threadcount(Integer threadcount)
	{
		this.threadcount = threadcount;
		return this;
	}

	/**
	 * @see BarInfo#membercount
	 */
	public final BarInfo$Builder membercount(Integer membercount)
	{
		this.membercount = membercount;
		return this;
	}

	/**
	 * @see BarInfo#stattime
	 */
	public final BarInfo$Builder stattime(Integer stattime)
	{
		this.stattime = stattime;
		return this;
	}

	/**
	 * @see BarInfo#status
	 */
	public final BarInfo$Builder status(Integer status)
	{
		this.status = status;
		return this;
	}

	/**
	 * @see BarInfo#type
	 */
	public final BarInfo$Builder type(Integer type)
	{
		this.type = type;
		return this;
	}

	/**
	 * @see BarInfo#protoinfo2
	 */
	public final BarInfo$Builder protoinfo2(ByteString protoinfo2)
	{
		this.protoinfo2 = protoinfo2;
		return this;
	}

	/**
	 * @see BarInfo#cachetime
	 */
	public final BarInfo$Builder cachetime(Integer cachetime)
	{
		// As with every setter, passing null leaves the field null in the built message;
		// DEFAULT_CACHETIME is not substituted.
		this.cachetime = cachetime;
		return this;
	}

	@Override
	public final BarInfo build()
	{
		// Each call creates a new BarInfo from the builder's current state; two builds with no
		// changes in between give equal messages.
		return new BarInfo(this);
	}
}
