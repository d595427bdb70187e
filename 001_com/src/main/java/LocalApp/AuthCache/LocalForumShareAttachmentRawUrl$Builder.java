package LocalApp.AuthCache;

public final class LocalForumShareAttachmentRawUrl$Builder extends com.squareup.wire.Message.Builder<LocalForumShareAttachmentRawUrl> {
	public String thumbUrl;
	public String url;

	public LocalForumShareAttachmentRawUrl$Builder() {
	}

	public LocalForumShareAttachmentRawUrl$Builder(LocalForumShareAttachmentRawUrl message) {
		super(message);
		if (message != null) {
			this.thumbUrl = message.thumbUrl;
			this.url = message.url;
		}
	}

	public final LocalForumShareAttachmentRawUrl$Builder thumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
		return this;
	}

	public final LocalForumShareAttachmentRawUrl$Builder url(String url) {
		this.url = url;
		return this;
	}

	@Override
	public final LocalForumShareAttachmentRawUrl build() {
		return new LocalForumShareAttachmentRawUrl(this);
	}
}
