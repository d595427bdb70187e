/*
 * Immutable protobuf message with a required Name string and an optional int32 VoiceLength,
 * compared field by field with a lazily cached hash. It is nested as the Voice field of
 * LocalVoiceNoteInfo, whose hash includes this one.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalVoiceNoteRawInfo extends Message
{
	public static final String DEFAULT_NAME = "";
	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_VOICELENGTH = Integer.valueOf(0);

	@ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String Name;

	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer VoiceLength;

	public LocalVoiceNoteRawInfo(String Name, Integer VoiceLength)
	{
		this.Name = Name;
		this.VoiceLength = VoiceLength;
	}

	LocalVoiceNoteRawInfo(LocalVoiceNoteRawInfo$Builder builder)
	{
		this(builder.Name, builder.VoiceLength);
		// setBuilder is reached only after this(...) has assigned both fields.
		setBuilder(builder);
	}

	@Override
	public final boolean equals(Object other)
	{
		if (other == this) {
			return true;
		}
		if (!(other instanceof LocalVoiceNoteRawInfo)) {
			return false;
		}
		LocalVoiceNoteRawInfo o = (LocalVoiceNoteRawInfo)other;
		return (equals(this.Name, o.Name)) && (equals(this.VoiceLength, o.VoiceLength));
	}

	@Override
	public final int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			// Worked: Name null and VoiceLength 3 give 0, then 0*37+3 = 3; a result of 0 is
			// recomputed on every call.
			result = this.Name != null ? this.Name.hashCode() : 0;
			result = result * 37 + (this.VoiceLength != null ? this.VoiceLength.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}
}
