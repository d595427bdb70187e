/*
 * Immutable Wire message with two optional fields, an INT32 Icon and a STRING Text, neither
 * labelled REQUIRED. It is built directly or from DiscussionTopic$Builder, compared on both
 * fields, and hashed once with the result cached.
 */
package com.sellevel.discussion.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DiscussionTopic extends Message {

	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_ICON = Integer.valueOf(0);
	public static final String DEFAULT_TEXT = "";

	@ProtoField(type = Message.Datatype.INT32, tag = 1)
	public final Integer Icon;

	@ProtoField(type = Message.Datatype.STRING, tag = 2)
	public final String Text;

	public DiscussionTopic(Integer Icon, String Text) {
		this.Icon = Icon;
		this.Text = Text;
	}

	DiscussionTopic(DiscussionTopic$Builder builder) {
		this(builder.Icon, builder.Text);
		this.setBuilder(builder);
	}

	@Override
	public final boolean equals(Object other) {
		boolean equal = true;
		if(other != this) {
			if(!(other instanceof DiscussionTopic)) {
				equal = false;
			} else {
				DiscussionTopic o = (DiscussionTopic)other;
				if(!equals(this.Icon, o.Icon) || !equals(this.Text, o.Text)) {
					equal = false;
				}
			}
		}

		return equal;
	}

	@Override
	public final int hashCode() {
		// The hash is Icon*37 plus the Text hash, with 0 for a null field. Example: Icon 2 with a
		// null Text gives 74. Icon 0 with a null or empty Text hashes to 0, which is recomputed on
		// each call.
		int result = this.hashCode;
		if(result == 0) {
			int hash = this.Icon != null?this.Icon.hashCode():0;
			hash *= 37;
			int textHash = 0;
			if(this.Text != null) {
				textHash = this.Text.hashCode();
			}

			result = hash + textHash;
			this.hashCode = result;
		}

		return result;
	}
}
