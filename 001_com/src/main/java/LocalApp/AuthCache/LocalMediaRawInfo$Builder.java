package LocalApp.AuthCache;

public final class LocalMediaRawInfo$Builder extends com.squareup.wire.Message.Builder<LocalMediaRawInfo> {
	public String Thumb;
	public String Path;

	public LocalMediaRawInfo$Builder() {
	}

	public LocalMediaRawInfo$Builder(LocalMediaRawInfo message) {
		super(message);
		if (message != null) {
			this.Thumb = message.Thumb;
			this.Path = message.Path;
		}
	}

	public final LocalMediaRawInfo$Builder Thumb(String Thumb) {
		this.Thumb = Thumb;
		return this;
	}

	public final LocalMediaRawInfo$Builder Path(String Path) {
		this.Path = Path;
		return this;
	}

	@Override
	public final LocalMediaRawInfo build() {
		checkRequiredFields();
		return new LocalMediaRawInfo(this);
	}
}
