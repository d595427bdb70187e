package Auth.Buddy.S2C;

public final class MobileUserLocationResponse$MobileUserLocationInfo$Builder extends com.squareup.wire.Message.Builder<MobileUserLocationResponse$MobileUserLocationInfo> {
	public Integer TimeInterval;
	public Integer UserId;
	public Integer IconSize;
	public Integer Reason;
	public Float Longitude;
	public Long Icon;
	public Float Latitude;

	public MobileUserLocationResponse$MobileUserLocationInfo$Builder() {
	}

	public MobileUserLocationResponse$MobileUserLocationInfo$Builder(MobileUserLocationResponse$MobileUserLocationInfo message) {
		super(message);
		if (message != null) {
			this.TimeInterval = message.TimeInterval;
			this.UserId = message.UserId;
			this.IconSize = message.IconSize;
			this.Reason = message.Reason;
			this.Longitude = message.Longitude;
			this.Icon = message.Icon;
			this.Latitude = message.Latitude;
		}
	}

	public final MobileUserLocationResponse$MobileUserLocationInfo$Builder TimeInterval(Integer TimeInterval) {
		this.TimeInterval = TimeInterval;
		return this;
	}

	public final MobileUserLocationResponse$MobileUserLocationInfo$Builder UserId(Integer UserId) {
		this.UserId = UserId;
		return this;
	}

	public final MobileUserLocationResponse$MobileUserLocationInfo$Builder IconSize(Integer IconSize) {
		this.IconSize = IconSize;
		return this;
	}

	public final MobileUserLocationResponse$MobileUserLocationInfo$Builder Reason(Integer Reason) {
		this.Reason = Reason;
		return this;
	}

	public final MobileUserLocationResponse$MobileUserLocationInfo$Builder Longitude(Float Longitude) {
		this.Longitude = Longitude;
		return this;
	}

	public final MobileUserLocationResponse$MobileUserLocationInfo$Builder Icon(Long Icon) {
		this.Icon = Icon;
		return this;
	}

	public final MobileUserLocationResponse$MobileUserLocationInfo$Builder Latitude(Float Latitude) {
		this.Latitude = Latitude;
		return this;
	}

	@Override
	public final MobileUserLocationResponse$MobileUserLocationInfo build() {
		checkRequiredFields();
		return new MobileUserLocationResponse$MobileUserLocationInfo(this);
	}
}
