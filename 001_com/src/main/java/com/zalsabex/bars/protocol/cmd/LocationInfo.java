package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocationInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.DOUBLE)
	public final Double latitude;
	@ProtoField(tag = 2, type = Message.Datatype.DOUBLE)
	public final Double longitude;
	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public final String append;
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer toString;

	public LocationInfo(Double latitude, Double longitude, String append, Integer toString) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.append = append;
		this.toString = toString;
	}

	LocationInfo(Builder builder) {
		this(builder.latitude, builder.longitude, builder.append, builder.toString);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof LocationInfo)) {
			return false;
		}
		LocationInfo o = (LocationInfo) other;
		return equals(latitude, o.latitude)
				&& equals(longitude, o.longitude)
				&& equals(append, o.append)
				&& equals(toString, o.toString);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (latitude != null ? latitude.hashCode() : 0);
			result = result * 37 + (longitude != null ? longitude.hashCode() : 0);
			result = result * 37 + (append != null ? append.hashCode() : 0);
			result = result * 37 + (toString != null ? toString.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<LocationInfo> {
		public Double latitude;
		public Double longitude;
		public String append;
		public Integer toString;

		public Builder() {
		}

		public Builder(LocationInfo message) {
			super(message);
			if (message != null) {
				this.latitude = message.latitude;
				this.longitude = message.longitude;
				this.append = message.append;
				this.toString = message.toString;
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

		public Builder append(String append) {
			this.append = append;
			return this;
		}

		public Builder toString(Integer toString) {
			this.toString = toString;
			return this;
		}

		@Override
		public LocationInfo build() {
			return new LocationInfo(this);
		}
	}
}
