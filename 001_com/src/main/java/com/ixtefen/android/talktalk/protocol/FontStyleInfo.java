package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

/** Font style of a chat message (TalkUserChatMsg.Font); no field is read by the app. */
public final class FontStyleInfo extends Message {
	private static final long serialVersionUID = 0L;

	public FontStyleInfo() {
	}

	FontStyleInfo(FontStyleInfo$Builder builder) {
		this();
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof FontStyleInfo;
	}

	@Override
	public int hashCode() {
		return 0;
	}
}
