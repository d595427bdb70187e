package LocalApp.AuthCache;

public final class LocalVoiceNoteRawInfo$Builder extends com.squareup.wire.Message.Builder<LocalVoiceNoteRawInfo> {
	public String Name;
	public Integer VoiceLength;

	public LocalVoiceNoteRawInfo$Builder() {
	}

	public LocalVoiceNoteRawInfo$Builder(LocalVoiceNoteRawInfo message) {
		super(message);
		if (message != null) {
			this.Name = message.Name;
			this.VoiceLength = message.VoiceLength;
		}
	}

	public final LocalVoiceNoteRawInfo$Builder Name(String Name) {
		this.Name = Name;
		return this;
	}

	public final LocalVoiceNoteRawInfo$Builder VoiceLength(Integer VoiceLength) {
		this.VoiceLength = VoiceLength;
		return this;
	}

	@Override
	public final LocalVoiceNoteRawInfo build() {
		checkRequiredFields();
		return new LocalVoiceNoteRawInfo(this);
	}
}
