package Mobile.Game;

public final class AppInfo$Builder extends com.squareup.wire.Message.Builder<AppInfo> {
	public Integer id;
	public String name;
	public String icon_url;
	public Integer last_used_timestamp;

	public AppInfo$Builder() {
	}

	public AppInfo$Builder(AppInfo message) {
		super(message);
		if (message != null) {
			this.id = message.id;
			this.name = message.name;
			this.icon_url = message.icon_url;
			this.last_used_timestamp = message.last_used_timestamp;
		}
	}

	public final AppInfo$Builder id(Integer id) {
		this.id = id;
		return this;
	}

	public final AppInfo$Builder name(String name) {
		this.name = name;
		return this;
	}

	public final AppInfo$Builder icon_url(String icon_url) {
		this.icon_url = icon_url;
		return this;
	}

	public final AppInfo$Builder last_used_timestamp(Integer last_used_timestamp) {
		this.last_used_timestamp = last_used_timestamp;
		return this;
	}

	@Override
	public final AppInfo build() {
		return new AppInfo(this);
	}
}
