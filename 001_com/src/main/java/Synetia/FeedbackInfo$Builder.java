package Synetia;

public final class FeedbackInfo$Builder extends com.squareup.wire.Message.Builder<FeedbackInfo> {
	public Integer SoftwareVersion;
	public Integer OSType;
	public String OSVersion;
	public String Title;
	public String Comment;
	public String Email;

	public FeedbackInfo$Builder() {
	}

	public FeedbackInfo$Builder(FeedbackInfo message) {
		super(message);
		if (message != null) {
			this.SoftwareVersion = message.SoftwareVersion;
			this.OSType = message.OSType;
			this.OSVersion = message.OSVersion;
			this.Title = message.Title;
			this.Comment = message.Comment;
			this.Email = message.Email;
		}
	}

	public final FeedbackInfo$Builder SoftwareVersion(Integer SoftwareVersion) {
		this.SoftwareVersion = SoftwareVersion;
		return this;
	}

	public final FeedbackInfo$Builder OSType(Integer OSType) {
		this.OSType = OSType;
		return this;
	}

	public final FeedbackInfo$Builder OSVersion(String OSVersion) {
		this.OSVersion = OSVersion;
		return this;
	}

	public final FeedbackInfo$Builder Title(String Title) {
		this.Title = Title;
		return this;
	}

	public final FeedbackInfo$Builder Comment(String Comment) {
		this.Comment = Comment;
		return this;
	}

	public final FeedbackInfo$Builder Email(String Email) {
		this.Email = Email;
		return this;
	}

	@Override
	public final FeedbackInfo build() {
		return new FeedbackInfo(this);
	}
}
