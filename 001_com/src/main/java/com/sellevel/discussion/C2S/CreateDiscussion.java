/*
 * Immutable Wire message with an optional INT64 DiscussionId, a required STRING Title, an optional
 * INT64 Icon and a repeated INT32 InviteList. It is made by the public constructor or from
 * CreateDiscussion$Builder. equals compares all four fields, and hashCode caches a fold of them
 * with multiplier 37.
 */
package com.sellevel.discussion.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CreateDiscussion extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_DISCUSSIONID = Long.valueOf(0L);
	public static final String DEFAULT_TITLE = "";
	public static final Long DEFAULT_ICON = Long.valueOf(0L);
	public static final List<Integer> DEFAULT_INVITELIST = Collections.emptyList();

	/**
	 * Unlike the other discussion messages here, this DiscussionId is optional, so a message may
	 * be built without one.
	 */
	@ProtoField(type = Message.Datatype.INT64, tag = 1)
	public final Long DiscussionId;

	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.STRING, tag = 2)
	public final String Title;

	@ProtoField(type = Message.Datatype.INT64, tag = 3)
	public final Long Icon;

	@ProtoField(label = Message.Label.REPEATED, type = Message.Datatype.INT32, tag = 4)
	public final List<Integer> InviteList;

	public CreateDiscussion(Long DiscussionId, String Title, Long Icon, List<Integer> InviteList) {
		this.DiscussionId = DiscussionId;
		this.Title = Title;
		this.Icon = Icon;
		this.InviteList = immutableCopyOf(InviteList);
	}

	CreateDiscussion(CreateDiscussion$Builder builder) {
		this(builder.DiscussionId, builder.Title, builder.Icon, builder.InviteList);
		this.setBuilder(builder);
	}

	@Override
	public final boolean equals(Object other) {
		boolean equal = true;
		if(other != this) {
			if(!(other instanceof CreateDiscussion)) {
				equal = false;
			} else {
				CreateDiscussion o = (CreateDiscussion)other;
				if(!equals(this.DiscussionId, o.DiscussionId) || !equals(this.Title, o.Title) || !equals(this.Icon, o.Icon) || !equals(this.InviteList, o.InviteList)) {
					equal = false;
				}
			}
		}

		return equal;
	}

	@Override
	public final int hashCode() {
		// A null InviteList contributes 1 rather than 0, which matches an empty List's hash.
		// Example: a null DiscussionId, an empty Title, a null Icon and an empty InviteList give
		// 0, then 0, then 0, and finally 0*37 + 1 = 1.
		int result = this.hashCode;
		if(result == 0) {
			int defaultHash = 0;
			int hash = this.DiscussionId != null?this.DiscussionId.hashCode():0;
			result = hash * 37;
			hash = this.Title != null?this.Title.hashCode():0;
			hash += result;
			hash *= 37;
			hash += (this.Icon != null?this.Icon.hashCode():defaultHash);
			hash *= 37;
			hash += (this.InviteList != null?this.InviteList.hashCode():1);
			this.hashCode = hash;
			result = hash;
		}

		return result;
	}
}
