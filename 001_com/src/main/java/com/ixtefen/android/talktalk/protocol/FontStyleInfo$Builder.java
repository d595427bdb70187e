package com.ixtefen.android.talktalk.protocol;


public final class FontStyleInfo$Builder extends com.squareup.wire.Message.Builder<FontStyleInfo> {

	public FontStyleInfo$Builder() {
	}

	public FontStyleInfo$Builder(FontStyleInfo message) {
		super(message);
	}

	@Override
	public FontStyleInfo build() {
		return new FontStyleInfo(this);
	}
}
