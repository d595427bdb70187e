package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class OrderedObjInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT64)
	public final Long objid;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer rank;
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer superiorid;

	public OrderedObjInfo(Long objid, Integer rank, Integer superiorid) {
		this.objid = objid;
		this.rank = rank;
		this.superiorid = superiorid;
	}

	OrderedObjInfo(OrderedObjInfo$Builder builder) {
		this(builder.objid, builder.rank, builder.superiorid);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof OrderedObjInfo)) {
			return false;
		}
		OrderedObjInfo o = (OrderedObjInfo) other;
		return equals(objid, o.objid)
				&& equals(rank, o.rank)
				&& equals(superiorid, o.superiorid);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (objid != null ? objid.hashCode() : 0);
			result = result * 37 + (rank != null ? rank.hashCode() : 0);
			result = result * 37 + (superiorid != null ? superiorid.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
