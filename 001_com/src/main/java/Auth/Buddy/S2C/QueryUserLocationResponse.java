package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class QueryUserLocationResponse extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1)
	public final QueryUserLocationResponse.UserLocationResponse loc;

	public QueryUserLocationResponse(QueryUserLocationResponse.UserLocationResponse loc) {
		this.loc = loc;
	}

	QueryUserLocationResponse(QueryUserLocationResponse$Builder builder) {
		this(builder.loc);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof QueryUserLocationResponse)) {
			return false;
		}
		QueryUserLocationResponse o = (QueryUserLocationResponse) other;
		return equals(loc, o.loc);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (loc != null ? loc.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class UserLocationResponse extends Message {
		private static final long serialVersionUID = 0L;

		@ProtoField(tag = 1, type = Message.Datatype.DOUBLE)
		public final Double latitude;
		@ProtoField(tag = 2, type = Message.Datatype.DOUBLE)
		public final Double longitude;
		@ProtoField(tag = 3, type = Message.Datatype.STRING)
		public final String city;

		public UserLocationResponse(Double latitude, Double longitude, String city) {
			this.latitude = latitude;
			this.longitude = longitude;
			this.city = city;
		}

		UserLocationResponse(Builder builder) {
			this(builder.latitude, builder.longitude, builder.city);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this) {
				return true;
			}
			if (!(other instanceof UserLocationResponse)) {
				return false;
			}
			UserLocationResponse o = (UserLocationResponse) other;
			return equals(latitude, o.latitude)
					&& equals(longitude, o.longitude)
					&& equals(city, o.city);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				result = (latitude != null ? latitude.hashCode() : 0);
				result = result * 37 + (longitude != null ? longitude.hashCode() : 0);
				result = result * 37 + (city != null ? city.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<UserLocationResponse> {
			public Double latitude;
			public Double longitude;
			public String city;

			public Builder() {
			}

			public Builder(UserLocationResponse message) {
				super(message);
				if (message != null) {
					this.latitude = message.latitude;
					this.longitude = message.longitude;
					this.city = message.city;
				}
			}

			public Builder latitude(Double latitude) {
				this.latitude = latitude;
				return this;
			}

			public Builder longitude(Double longitude) {
				this.longitude = longitude;
				return this;
			}

			public Builder city(String city) {
				this.city = city;
				return this;
			}

			@Override
			public UserLocationResponse build() {
				return new UserLocationResponse(this);
			}
		}
	}
}
