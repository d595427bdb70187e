package Auth.Buddy.S2C;

public final class MobileUserLocationResponse$MobileUserLocationCryptoInfo$Builder extends com.squareup.wire.Message.Builder<MobileUserLocationResponse$MobileUserLocationCryptoInfo> {
	public Integer TimeInterval;
	public Long Longitude;
	public Long Latitude;
	public Integer UserId;

	public MobileUserLocationResponse$MobileUserLocationCryptoInfo$Builder() {
	}

	public MobileUserLocationResponse$MobileUserLocationCryptoInfo$Builder(MobileUserLocationResponse$MobileUserLocationCryptoInfo message) {
		super(message);
		if (message != null) {
			this.TimeInterval = message.TimeInterval;
			this.Longitude = message.Longitude;
			this.Latitude = message.Latitude;
			this.UserId = message.UserId;
		}
	}

	public final MobileUserLocationResponse$MobileUserLocationCryptoInfo$Builder TimeInterval(Integer TimeInterval) {
		this.TimeInterval = TimeInterval;
		return this;
	}

	public final MobileUserLocationResponse$MobileUserLocationCryptoInfo$Builder Longitude(Long Longitude) {
		this.Longitude = Longitude;
		return this;
	}

	public final MobileUserLocationResponse$MobileUserLocationCryptoInfo$Builder Latitude(Long Latitude) {
		this.Latitude = Latitude;
		return this;
	}

	public final MobileUserLocationResponse$MobileUserLocationCryptoInfo$Builder UserId(Integer UserId) {
		this.UserId = UserId;
		return this;
	}

	@Override
	public final MobileUserLocationResponse$MobileUserLocationCryptoInfo build() {
		checkRequiredFields();
		return new MobileUserLocationResponse$MobileUserLocationCryptoInfo(this);
	}
}
