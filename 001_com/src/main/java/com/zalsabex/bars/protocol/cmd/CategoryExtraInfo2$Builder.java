package com.zalsabex.bars.protocol.cmd;

import java.util.Collections;
import java.util.List;

public final class CategoryExtraInfo2$Builder extends com.squareup.wire.Message.Builder<CategoryExtraInfo2> {
	public List<String> barnames;

	public CategoryExtraInfo2$Builder() {
	}

	public CategoryExtraInfo2$Builder(CategoryExtraInfo2 message) {
		super(message);
		if (message != null) {
			this.barnames = message.barnames;
		}
	}

	public CategoryExtraInfo2$Builder barnames(List<String> barnames) {
		this.barnames = checkForNulls(barnames);
		return this;
	}

	@Override
	public CategoryExtraInfo2 build() {
		return new CategoryExtraInfo2(this);
	}
}
