package Auth.Buddy.C2S;

public final class LookAroundCursor$Builder extends com.squareup.wire.Message.Builder<LookAroundCursor> {
	public Integer index;
	public Float Latitude;
	public Float Longitude;
	public Integer Limit;

	public LookAroundCursor$Builder() {
	}

	public LookAroundCursor$Builder(LookAroundCursor message) {
		super(message);
		if (message != null) {
			this.index = message.index;
			this.Latitude = message.Latitude;
			this.Longitude = message.Longitude;
			this.Limit = message.Limit;
		}
	}

	public final LookAroundCursor$Builder index(Integer index) {
		this.index = index;
		return this;
	}

	public final LookAroundCursor$Builder Latitude(Float Latitude) {
		this.Latitude = Latitude;
		return this;
	}

	public final LookAroundCursor$Builder Longitude(Float Longitude) {
		this.Longitude = Longitude;
		return this;
	}

	public final LookAroundCursor$Builder Limit(Integer Limit) {
		this.Limit = Limit;
		return this;
	}

	@Override
	public final LookAroundCursor build() {
		checkRequiredFields();
		return new LookAroundCursor(this);
	}
}
