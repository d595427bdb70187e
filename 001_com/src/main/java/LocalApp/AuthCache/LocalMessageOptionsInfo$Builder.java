package LocalApp.AuthCache;

public final class LocalMessageOptionsInfo$Builder extends com.squareup.wire.Message.Builder<LocalMessageOptionsInfo> {
	public Integer WhisperDuration;
	public Integer AnimationId;
	public String AppKey;

	public LocalMessageOptionsInfo$Builder() {
	}

	public LocalMessageOptionsInfo$Builder(LocalMessageOptionsInfo message) {
		super(message);
		if (message != null) {
			this.WhisperDuration = message.WhisperDuration;
			this.AnimationId = message.AnimationId;
			this.AppKey = message.AppKey;
		}
	}

	public final LocalMessageOptionsInfo$Builder WhisperDuration(Integer WhisperDuration) {
		this.WhisperDuration = WhisperDuration;
		return this;
	}

	public final LocalMessageOptionsInfo$Builder AnimationId(Integer AnimationId) {
		this.AnimationId = AnimationId;
		return this;
	}

	public final LocalMessageOptionsInfo$Builder AppKey(String AppKey) {
		this.AppKey = AppKey;
		return this;
	}

	@Override
	public final LocalMessageOptionsInfo build() {
		return new LocalMessageOptionsInfo(this);
	}
}
