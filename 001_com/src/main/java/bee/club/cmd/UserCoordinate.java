package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserCoordinate extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.DOUBLE)
	public final Double latitude;
	@ProtoField(tag = 2, type = Message.Datatype.DOUBLE)
	public final Double longitude;

	public UserCoordinate(Double latitude, Double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	UserCoordinate(UserCoordinate$Builder builder) {
		this(builder.latitude, builder.longitude);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof UserCoordinate)) {
			return false;
		}
		UserCoordinate o = (UserCoordinate) other;
		return equals(latitude, o.latitude)
				&& equals(longitude, o.longitude);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (latitude != null ? latitude.hashCode() : 0);
			result = result * 37 + (longitude != null ? longitude.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
