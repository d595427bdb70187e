package LocalApp.AuthCache;

public final class LocalDrawRawInfo$Builder extends com.squareup.wire.Message.Builder<LocalDrawRawInfo> {
	public String Md5;
	public String ThumbURL;

	public LocalDrawRawInfo$Builder() {
	}

	public LocalDrawRawInfo$Builder(LocalDrawRawInfo message) {
		super(message);
		if (message != null) {
			this.Md5 = message.Md5;
			this.ThumbURL = message.ThumbURL;
		}
	}

	public final LocalDrawRawInfo$Builder Md5(String Md5) {
		this.Md5 = Md5;
		return this;
	}

	public final LocalDrawRawInfo$Builder ThumbURL(String ThumbURL) {
		this.ThumbURL = ThumbURL;
		return this;
	}

	@Override
	public final LocalDrawRawInfo build() {
		checkRequiredFields();
		return new LocalDrawRawInfo(this);
	}
}
