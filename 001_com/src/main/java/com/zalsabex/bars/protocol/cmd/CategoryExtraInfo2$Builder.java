package com.zalsabex.bars.protocol.cmd;

import java.util.Collections;
import java.util.List;

public final class CategoryExtraInfo2$Builder extends com.squareup.wire.Message.Builder<CategoryExtraInfo2> {
	public List<String> barnames;
	public List<Integer> barids;

	public CategoryExtraInfo2$Builder() {
	}

	public CategoryExtraInfo2$Builder(CategoryExtraInfo2 message) {
		super(message);
		if (message != null) {
			this.barnames = message.barnames;
			this.barids = message.barids;
		}
	}

	public CategoryExtraInfo2$Builder barnames(List<String> barnames) {
		this.barnames = checkForNulls(barnames);
		return this;
	}

	public CategoryExtraInfo2$Builder barids(List<Integer> barids) {
		this.barids = checkForNulls(barids);
		return this;
	}

	@Override
	public CategoryExtraInfo2 build() {
		return new CategoryExtraInfo2(this);
	}
}
