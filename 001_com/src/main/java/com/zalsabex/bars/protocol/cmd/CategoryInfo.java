package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

public final class CategoryInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer cateid;
	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public final String name;
	@ProtoField(tag = 3, type = Message.Datatype.BYTES)
	public final ByteString protoinfo;
	@ProtoField(tag = 4, type = Message.Datatype.BYTES)
	public final ByteString protoinfo2;
	@ProtoField(tag = 5, type = Message.Datatype.INT32)
	public final Integer barcount;
	@ProtoField(tag = 6, type = Message.Datatype.INT32)
	public final Integer updatetime;
	@ProtoField(tag = 7, type = Message.Datatype.INT32)
	public final Integer rank;
	@ProtoField(tag = 8, type = Message.Datatype.STRING)
	public final String country;

	public CategoryInfo(Integer cateid, String name, ByteString protoinfo, ByteString protoinfo2, Integer barcount, Integer updatetime, Integer rank, String country) {
		this.cateid = cateid;
		this.name = name;
		this.protoinfo = protoinfo;
		this.protoinfo2 = protoinfo2;
		this.barcount = barcount;
		this.updatetime = updatetime;
		this.rank = rank;
		this.country = country;
	}

	CategoryInfo(CategoryInfo$Builder builder) {
		this(builder.cateid, builder.name, builder.protoinfo, builder.protoinfo2, builder.barcount, builder.updatetime, builder.rank, builder.country);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof CategoryInfo)) {
			return false;
		}
		CategoryInfo o = (CategoryInfo) other;
		return equals(cateid, o.cateid)
				&& equals(name, o.name)
				&& equals(protoinfo, o.protoinfo)
				&& equals(protoinfo2, o.protoinfo2)
				&& equals(barcount, o.barcount)
				&& equals(updatetime, o.updatetime)
				&& equals(rank, o.rank)
				&& equals(country, o.country);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (cateid != null ? cateid.hashCode() : 0);
			result = result * 37 + (name != null ? name.hashCode() : 0);
			result = result * 37 + (protoinfo != null ? protoinfo.hashCode() : 0);
			result = result * 37 + (protoinfo2 != null ? protoinfo2.hashCode() : 0);
			result = result * 37 + (barcount != null ? barcount.hashCode() : 0);
			result = result * 37 + (updatetime != null ? updatetime.hashCode() : 0);
			result = result * 37 + (rank != null ? rank.hashCode() : 0);
			result = result * 37 + (country != null ? country.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
