package com.sellevel.onlinenotification.dailylife;

import com.squareup.wire.Message;

public final class ItemParam$Builder extends Message.Builder<ItemParam> {
	public Long item_id;

	public ItemParam$Builder() {
	}

	public ItemParam$Builder(ItemParam message) {
		super(message);
		if (message == null) {
			return;
		}
		this.item_id = message.item_id;
	}

	public final ItemParam$Builder item_id(Long item_id) {
		this.item_id = item_id;
		return this;
	}

	@Override
	public final ItemParam build() {
		checkRequiredFields();
		// the message keeps its builder constructor to itself
		return new ItemParam(item_id);
	}
}
