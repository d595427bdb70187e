package bee.club.cmd;


public final class UserCoordinate$Builder extends com.squareup.wire.Message.Builder<UserCoordinate> {
	public Double latitude;
	public Double longitude;

	public UserCoordinate$Builder() {
	}

	public UserCoordinate$Builder(UserCoordinate message) {
		super(message);
		if (message != null) {
			this.latitude = message.latitude;
			this.longitude = message.longitude;
		}
	}

	public UserCoordinate$Builder latitude(Double latitude) {
		this.latitude = latitude;
		return this;
	}

	public UserCoordinate$Builder longitude(Double longitude) {
		this.longitude = longitude;
		return this;
	}

	@Override
	public UserCoordinate build() {
		return new UserCoordinate(this);
	}
}
