package LocalApp.AuthCache;

public final class LocalVoiceNoteInfo$Builder extends com.squareup.wire.Message.Builder<LocalVoiceNoteInfo> {
	public LocalVoiceNoteRawInfo Voice;
	public Integer Timestamp;
	public Integer Status;
	public String MsgId;

	public LocalVoiceNoteInfo$Builder() {
	}

	public LocalVoiceNoteInfo$Builder(LocalVoiceNoteInfo message) {
		super(message);
		if (message != null) {
			this.Voice = message.Voice;
			this.Timestamp = message.Timestamp;
			this.Status = message.Status;
			this.MsgId = message.MsgId;
		}
	}

	public final LocalVoiceNoteInfo$Builder Voice(LocalVoiceNoteRawInfo Voice) {
		this.Voice = Voice;
		return this;
	}

	public final LocalVoiceNoteInfo$Builder Timestamp(Integer Timestamp) {
		this.Timestamp = Timestamp;
		return this;
	}

	public final LocalVoiceNoteInfo$Builder Status(Integer Status) {
		this.Status = Status;
		return this;
	}

	public final LocalVoiceNoteInfo$Builder MsgId(String MsgId) {
		this.MsgId = MsgId;
		return this;
	}

	@Override
	public final LocalVoiceNoteInfo build() {
		checkRequiredFields();
		return new LocalVoiceNoteInfo(this);
	}
}
