/*
 * Immutable Wire protocol-buffer message with a single optional int32, voice_length, under tag 1;
 * equality and the hash depend on that value alone.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RawVoiceInfo extends Message {

	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_VOICE_LENGTH = Integer.valueOf(0);

	@ProtoField(type = Message.Datatype.INT32, tag = 1)
	public final Integer voice_length;

	public RawVoiceInfo(Integer voice_length) {
		this.voice_length = voice_length;
	}

	private RawVoiceInfo(RawVoiceInfo$Builder builder) {
		this(builder.voice_length);
		setBuilder(builder);
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof RawVoiceInfo))
			return false;
		RawVoiceInfo o = (RawVoiceInfo) obj;
		return equals(voice_length, o.voice_length);
	}

	@Override
	public final int hashCode() {
		// Integer's hash is its value, so voice_length 5 hashes to 5. Both 0 and null yield 0,
		// which is recomputed on every call.
		int result = hashCode;
		if (result == 0) {
			result = voice_length != null ? voice_length.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

}
