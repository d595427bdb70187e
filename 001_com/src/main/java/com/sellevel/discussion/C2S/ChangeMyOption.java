/*
 * Immutable Wire message with a required INT64 DiscussionId, an optional INT32 Option and an
 * optional BYTES RequestId. It is made by the public constructor or from ChangeMyOption$Builder.
 * equals compares the three fields, and the hash is computed on first use and kept in the
 * inherited hashCode field.
 */
package com.sellevel.discussion.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChangeMyOption extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_DISCUSSIONID = Long.valueOf(0L);
	public static final Integer DEFAULT_OPTION = Integer.valueOf(0);
	public static final okio.ByteString DEFAULT_REQUESTID;

	static {
		DEFAULT_REQUESTID = okio.ByteString.EMPTY;
	}

	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT64, tag = 1)
	public final Long DiscussionId;

	@ProtoField(type = Message.Datatype.INT32, tag = 2)
	public final Integer Option;

	@ProtoField(type = Message.Datatype.BYTES, tag = 3)
	public final okio.ByteString RequestId;

	public ChangeMyOption(Long DiscussionId, Integer Option, okio.ByteString RequestId) {
		this.DiscussionId = DiscussionId;
		this.Option = Option;
		this.RequestId = RequestId;
	}

	ChangeMyOption(ChangeMyOption$Builder builder) {
		this(builder.DiscussionId, builder.Option, builder.RequestId);
		this.setBuilder(builder);
	}

	@Override
	public final boolean equals(Object other) {
		boolean equal = true;
		if(other != this) {
			if(!(other instanceof ChangeMyOption)) {
				equal = false;
			} else {
				ChangeMyOption o = (ChangeMyOption)other;
				if(!equals(this.DiscussionId, o.DiscussionId) || !equals(this.Option, o.Option) || !equals(this.RequestId, o.RequestId)) {
					equal = false;
				}
			}
		}

		return equal;
	}

	@Override
	public final int hashCode() {
		// Computes (DiscussionId*37 + Option)*37 + RequestId, using 0 for the hash of any null
		// field. Example: DiscussionId 2, Option 3 and a null RequestId give (74 + 3)*37 = 2849. A
		// result of 0 leaves the cache looking empty, so it is recomputed.
		int result = this.hashCode;
		if(result == 0) {
			int requestIdHash = 0;
			int hash = this.DiscussionId != null?this.DiscussionId.hashCode():0;
			result = hash * 37;
			hash = this.Option != null?this.Option.hashCode():0;
			hash += result;
			hash *= 37;
			if(this.RequestId != null) {
				requestIdHash = this.RequestId.hashCode();
			}

			this.hashCode = requestIdHash + hash;
			result = this.hashCode;
		}

		return result;
	}
}
