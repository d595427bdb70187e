/*
 * Mutable builder for the ChangeDiscussionInfo message. Each setter stores one field and returns
 * this for chaining. build() runs the inherited required-field check and then hands the builder to
 * the message constructor, which reads all six fields from it.
 */
package com.sellevel.discussion.C2S;

import com.squareup.wire.Message;

public final class ChangeDiscussionInfo$Builder extends Message.Builder<ChangeDiscussionInfo> {

	/**
	 * Only DiscussionId is labelled REQUIRED in the message, so it is the one field build() needs
	 * to have set; the other five may stay null.
	 */
	public Long DiscussionId;
	public Integer Option;
	public String Title;
	public Long Icon;
	public okio.ByteString RequestId;
	public okio.ByteString Topic;

	public ChangeDiscussionInfo$Builder() {
	}

	/**
	 * A null message leaves every field null. Field values, including the okio.ByteString ones, are shared by
	 * reference rather than copied.
	 */
	public ChangeDiscussionInfo$Builder(ChangeDiscussionInfo message) {
		super(message);
		if(message != null) {
			this.DiscussionId = message.DiscussionId;
			this.Option = message.Option;
			this.Title = message.Title;
			this.Icon = message.Icon;
			this.RequestId = message.RequestId;
			this.Topic = message.Topic;
		}

	}

	public final ChangeDiscussionInfo$Builder DiscussionId(Long DiscussionId) {
		this.DiscussionId = DiscussionId;
		return this;
	}

	public final ChangeDiscussionInfo$Builder Option(Integer Option) {
		this.Option = Option;
		return this;
	}

	public final ChangeDiscussionInfo$Builder Title(String Title) {
		this.Title = Title;
		return this;
	}

	public final ChangeDiscussionInfo$Builder Icon(Long Icon) {
		this.Icon = Icon;
		return this;
	}

	public final ChangeDiscussionInfo$Builder RequestId(okio.ByteString RequestId) {
		this.RequestId = RequestId;
		return this;
	}

	public final ChangeDiscussionInfo$Builder Topic(okio.ByteString Topic) {
		this.Topic = Topic;
		return this;
	}

	@Override
	public final ChangeDiscussionInfo build() {
		// The check must run before construction, because the message constructor stores whatever
		// the builder holds, nulls included.
		this.checkRequiredFields();
		return new ChangeDiscussionInfo(this);
	}
}
