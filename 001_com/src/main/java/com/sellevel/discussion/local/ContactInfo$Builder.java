package com.sellevel.discussion.local;

import com.squareup.wire.Message;

public final class ContactInfo$Builder extends Message.Builder<ContactInfo> {
	public Integer userid;

	public ContactInfo$Builder() {
	}

	public ContactInfo$Builder(ContactInfo message) {
		super(message);
		if (message == null) {
			return;
		}
		this.userid = message.userid;
	}

	public final ContactInfo$Builder userid(Integer userid) {
		this.userid = userid;
		return this;
	}

	@Override
	public final ContactInfo build() {
		checkRequiredFields();
		// the message keeps its builder constructor to itself
		return new ContactInfo(userid);
	}
}
