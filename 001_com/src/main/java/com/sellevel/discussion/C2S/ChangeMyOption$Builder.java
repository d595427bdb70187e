/*
 * Mutable builder for ChangeMyOption that holds DiscussionId, Option and RequestId. The setters
 * chain by returning this, and the copy constructor takes each field from an existing message.
 * build() checks the required fields, of which only DiscussionId is labelled REQUIRED, before
 * constructing the message.
 */
package com.sellevel.discussion.C2S;

import com.squareup.wire.Message;

public final class ChangeMyOption$Builder extends Message.Builder<ChangeMyOption> {

	public Long DiscussionId;
	public Integer Option;
	public okio.ByteString RequestId;

	public ChangeMyOption$Builder() {
	}

	public ChangeMyOption$Builder(ChangeMyOption message) {
		super(message);
		if(message != null) {
			this.DiscussionId = message.DiscussionId;
			this.Option = message.Option;
			this.RequestId = message.RequestId;
		}

	}

	public final ChangeMyOption$Builder DiscussionId(Long DiscussionId) {
		this.DiscussionId = DiscussionId;
		return this;
	}

	public final ChangeMyOption$Builder Option(Integer Option) {
		this.Option = Option;
		return this;
	}

	public final ChangeMyOption$Builder RequestId(okio.ByteString RequestId) {
		this.RequestId = RequestId;
		return this;
	}

	@Override
	public final ChangeMyOption build() {
		this.checkRequiredFields();
		return new ChangeMyOption(this);
	}
}
