package com.sellevel.dailylife;

import com.squareup.wire.Message;

public final class PublicAccountItem$Builder extends Message.Builder<PublicAccountItem> {
	public Long item_id;
	public Integer status;

	public PublicAccountItem$Builder() {
	}

	public PublicAccountItem$Builder(PublicAccountItem message) {
		super(message);
		if (message == null) {
			return;
		}
		this.item_id = message.item_id;
		this.status = message.status;
	}

	public final PublicAccountItem$Builder item_id(Long item_id) {
		this.item_id = item_id;
		return this;
	}

	public final PublicAccountItem$Builder status(Integer status) {
		this.status = status;
		return this;
	}

	@Override
	public final PublicAccountItem build() {
		return new PublicAccountItem(this);
	}
}
