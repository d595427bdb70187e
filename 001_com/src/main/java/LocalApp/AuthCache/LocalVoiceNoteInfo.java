/*
 * Immutable protobuf message pairing a nested LocalVoiceNoteRawInfo with a required int32
 * Timestamp, an optional int32 Status and an optional MsgId string. Equality and the hash reach
 * into the nested message through its own equals and hashCode, so two notes match only when their
 * voice contents also match.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalVoiceNoteInfo extends Message
{
	public static final String DEFAULT_MSGID = "";
	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_TIMESTAMP = Integer.valueOf(0);

	public static final Integer DEFAULT_STATUS = Integer.valueOf(0);

	@ProtoField(tag = 1)
	public final LocalVoiceNoteRawInfo Voice;

	@ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
	public final Integer Timestamp;

	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer Status;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public final String MsgId;

	public LocalVoiceNoteInfo(LocalVoiceNoteRawInfo Voice, Integer Timestamp, Integer Status, String MsgId)
	{
		this.Voice = Voice;
		// Timestamp is required by the schema, but a null is accepted here.
		this.Timestamp = Timestamp;
		this.Status = Status;
		this.MsgId = MsgId;
	}

	LocalVoiceNoteInfo(LocalVoiceNoteInfo$Builder builder)
	{
		this(builder.Voice, builder.Timestamp, builder.Status, builder.MsgId);
		setBuilder(builder);
	}

	@Override
	public final boolean equals(Object other)
	{
		if (other == this) {
			return true;
		}
		if (!(other instanceof LocalVoiceNoteInfo)) {
			return false;
		}
		LocalVoiceNoteInfo o = (LocalVoiceNoteInfo)other;
		return (equals(this.Voice, o.Voice)) && (equals(this.Timestamp, o.Timestamp)) && (equals(this.Status, o.Status)) && (equals(this.MsgId, o.MsgId));
	}

	@Override
	public final int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			// Worked: Voice null, Timestamp 10, Status 0 and MsgId null give 0, then 10, then 370,
			// then 370*37+0 = 13690.
			result = this.Voice != null ? this.Voice.hashCode() : 0;
			result = result * 37 + (this.Timestamp != null ? this.Timestamp.hashCode() : 0);
			result = result * 37 + (this.Status != null ? this.Status.hashCode() : 0);
			result = result * 37 + (this.MsgId != null ? this.MsgId.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}
}
