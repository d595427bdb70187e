/*
 * Immutable Wire message with six fields: a required INT64 DiscussionId, the optional Option,
 * Title and Icon, and two BYTES fields, RequestId and Topic. It is built either through the public
 * constructor or from ChangeDiscussionInfo$Builder through the package-private constructor. equals
 * compares all six fields in tag order, and hashCode folds them into one cached int.
 */
package com.sellevel.discussion.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChangeDiscussionInfo extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * These are the proto defaults for absent fields; the constructors store null as null and
	 * never substitute these values.
	 */
	public static final Long DEFAULT_DISCUSSIONID = Long.valueOf(0L);
	public static final Integer DEFAULT_OPTION = Integer.valueOf(0);
	public static final String DEFAULT_TITLE = "";
	public static final Long DEFAULT_ICON = Long.valueOf(0L);
	/**
	 * Assigned in the static block below, and both defaults take the same okio.ByteString.b value.
	 */
	public static final okio.ByteString DEFAULT_REQUESTID;
	public static final okio.ByteString DEFAULT_TOPIC;

	static {
		DEFAULT_REQUESTID = okio.ByteString.EMPTY;
		DEFAULT_TOPIC = okio.ByteString.EMPTY;
	}

	/**
	 * Tags 1 to 6 are the field numbers on the wire, so renumbering one breaks decoding of data
	 * written with the old number.
	 */
	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT64, tag = 1)
	public final Long DiscussionId;

	@ProtoField(type = Message.Datatype.INT32, tag = 2)
	public final Integer Option;

	@ProtoField(type = Message.Datatype.STRING, tag = 3)
	public final String Title;

	@ProtoField(type = Message.Datatype.INT64, tag = 4)
	public final Long Icon;

	@ProtoField(type = Message.Datatype.BYTES, tag = 5)
	public final okio.ByteString RequestId;

	@ProtoField(type = Message.Datatype.BYTES, tag = 6)
	public final okio.ByteString Topic;

	public ChangeDiscussionInfo(Long DiscussionId, Integer Option, String Title, Long Icon, okio.ByteString RequestId, okio.ByteString Topic) {
		this.DiscussionId = DiscussionId;
		this.Option = Option;
		this.Title = Title;
		this.Icon = Icon;
		this.RequestId = RequestId;
		this.Topic = Topic;
	}

	ChangeDiscussionInfo(ChangeDiscussionInfo$Builder builder) {
		this(builder.DiscussionId, builder.Option, builder.Title, builder.Icon, builder.RequestId, builder.Topic);
		this.setBuilder(builder);
	}

	@Override
	public final boolean equals(Object other) {
		boolean equal = true;
		if(other != this) {
			if(!(other instanceof ChangeDiscussionInfo)) {
				equal = false;
			} else {
				ChangeDiscussionInfo o = (ChangeDiscussionInfo)other;
				if(!equals(this.DiscussionId, o.DiscussionId) || !equals(this.Option, o.Option) || !equals(this.Title, o.Title) || !equals(this.Icon, o.Icon) || !equals(this.RequestId, o.RequestId) || !equals(this.Topic, o.Topic)) {
					equal = false;
				}
			}
		}

		return equal;
	}

	@Override
	public final int hashCode() {
		// Each field's hash, or 0 when the field is null, is added to a running total, which is
		// multiplied by 37 before each field after the first. Example: DiscussionId 1 with all
		// other fields null gives 37^5 = 69343957. Larger values wrap around in int arithmetic.
		int result = this.hashCode;
		if(result == 0) {
			int topicHash = 0;
			int hash = this.DiscussionId != null?this.DiscussionId.hashCode():0;
			result = hash * 37;
			hash = this.Option != null?this.Option.hashCode():0;
			hash += result;
			hash *= 37;
			hash += (this.Title != null?this.Title.hashCode():0);
			hash *= 37;
			hash += (this.Icon != null?this.Icon.hashCode():0);
			hash *= 37;
			hash += (this.RequestId != null?this.RequestId.hashCode():0);
			hash *= 37;
			if(this.Topic != null) {
				topicHash = this.Topic.hashCode();
			}

			this.hashCode = topicHash + hash;
			result = this.hashCode;
		}

		return result;
	}
}
