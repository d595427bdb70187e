package com.zalsabex.bars.protocol.cmd;

import okio.ByteString;

public final class CategoryInfo$Builder extends com.squareup.wire.Message.Builder<CategoryInfo> {
	public Integer cateid;
	public String name;
	public ByteString protoinfo;
	public ByteString protoinfo2;
	public Integer barcount;
	public Integer updatetime;
	public Integer rank;
	public String country;

	public CategoryInfo$Builder() {
	}

	public CategoryInfo$Builder(CategoryInfo message) {
		super(message);
		if (message != null) {
			this.cateid = message.cateid;
			this.name = message.name;
			this.protoinfo = message.protoinfo;
			this.protoinfo2 = message.protoinfo2;
			this.barcount = message.barcount;
			this.updatetime = message.updatetime;
			this.rank = message.rank;
			this.country = message.country;
		}
	}

	public CategoryInfo$Builder cateid(Integer cateid) {
		this.cateid = cateid;
		return this;
	}

	public CategoryInfo$Builder name(String name) {
		this.name = name;
		return this;
	}

	public CategoryInfo$Builder protoinfo(ByteString protoinfo) {
		this.protoinfo = protoinfo;
		return this;
	}

	public CategoryInfo$Builder protoinfo2(ByteString protoinfo2) {
		this.protoinfo2 = protoinfo2;
		return this;
	}

	public CategoryInfo$Builder barcount(Integer barcount) {
		this.barcount = barcount;
		return this;
	}

	public CategoryInfo$Builder updatetime(Integer updatetime) {
		this.updatetime = updatetime;
		return this;
	}

	public CategoryInfo$Builder rank(Integer rank) {
		this.rank = rank;
		return this;
	}

	public CategoryInfo$Builder country(String country) {
		this.country = country;
		return this;
	}

	@Override
	public CategoryInfo build() {
		return new CategoryInfo(this);
	}
}
