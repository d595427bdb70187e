/*
 * Mutable builder for CreateDiscussion whose chained setters fill DiscussionId, Title, Icon and
 * InviteList. build() runs the inherited required-field check, where Title rather than
 * DiscussionId is REQUIRED, before the message constructor reads the fields.
 */
package com.sellevel.discussion.C2S;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class CreateDiscussion$Builder extends Message.Builder<CreateDiscussion> {

	public Long DiscussionId;
	public String Title;
	public Long Icon;
	public List<Integer> InviteList;

	public CreateDiscussion$Builder() {
	}

	public CreateDiscussion$Builder(CreateDiscussion message) {
		super(message);
		if(message != null) {
			this.DiscussionId = message.DiscussionId;
			this.Title = message.Title;
			this.Icon = message.Icon;
			// The invite list is copied into a fresh ArrayList, giving the builder a mutable list
			// of its own; a null list stays null.
			this.InviteList = message.InviteList == null ? null : new ArrayList<>(message.InviteList);
		}

	}

	public final CreateDiscussion$Builder DiscussionId(Long DiscussionId) {
		this.DiscussionId = DiscussionId;
		return this;
	}

	public final CreateDiscussion$Builder Title(String Title) {
		this.Title = Title;
		return this;
	}

	public final CreateDiscussion$Builder Icon(Long Icon) {
		this.Icon = Icon;
		return this;
	}

	public final CreateDiscussion$Builder InviteList(List<Integer> InviteList) {
		this.InviteList = checkForNulls(InviteList);
		return this;
	}

	@Override
	public final CreateDiscussion build() {
		this.checkRequiredFields();
		return new CreateDiscussion(this);
	}
}
