package com.zalsabex.bars.protocol.cmd;


public final class OrderedObjInfo$Builder extends com.squareup.wire.Message.Builder<OrderedObjInfo> {
	public Long objid;
	public Integer rank;
	public Integer superiorid;

	public OrderedObjInfo$Builder() {
	}

	public OrderedObjInfo$Builder(OrderedObjInfo message) {
		super(message);
		if (message != null) {
			this.objid = message.objid;
			this.rank = message.rank;
			this.superiorid = message.superiorid;
		}
	}

	public OrderedObjInfo$Builder objid(Long objid) {
		this.objid = objid;
		return this;
	}

	public OrderedObjInfo$Builder rank(Integer rank) {
		this.rank = rank;
		return this;
	}

	public OrderedObjInfo$Builder superiorid(Integer superiorid) {
		this.superiorid = superiorid;
		return this;
	}

	@Override
	public OrderedObjInfo build() {
		return new OrderedObjInfo(this);
	}
}
