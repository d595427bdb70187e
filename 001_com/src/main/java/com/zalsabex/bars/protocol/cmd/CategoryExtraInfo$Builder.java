package com.zalsabex.bars.protocol.cmd;


public final class CategoryExtraInfo$Builder extends com.squareup.wire.Message.Builder<CategoryExtraInfo> {
	public Long iconId;

	public CategoryExtraInfo$Builder() {
	}

	public CategoryExtraInfo$Builder(CategoryExtraInfo message) {
		super(message);
		if (message != null) {
			this.iconId = message.iconId;
		}
	}

	public CategoryExtraInfo$Builder iconId(Long iconId) {
		this.iconId = iconId;
		return this;
	}

	@Override
	public CategoryExtraInfo build() {
		return new CategoryExtraInfo(this);
	}
}
