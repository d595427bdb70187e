package PBData.bee_club_db;

public final class Poi$Builder extends com.squareup.wire.Message.Builder<Poi> {
	public Long poiid;
	public Long hashid;
	public String geohash;
	public String source;
	public Integer userid;
	public Double latitude;
	public Double longitude;
	public String name;
	public String country_code;
	public Integer status;

	public Poi$Builder() {
	}

	public Poi$Builder(Poi message) {
		super(message);
		if (message != null) {
			this.poiid = message.poiid;
			this.hashid = message.hashid;
			this.geohash = message.geohash;
			this.source = message.source;
			this.userid = message.userid;
			this.latitude = message.latitude;
			this.longitude = message.longitude;
			this.name = message.name;
			this.country_code = message.country_code;
			this.status = message.status;
		}
	}

	public final Poi$Builder poiid(Long poiid) {
		this.poiid = poiid;
		return this;
	}

	public final Poi$Builder hashid(Long hashid) {
		this.hashid = hashid;
		return this;
	}

	public final Poi$Builder geohash(String geohash) {
		this.geohash = geohash;
		return this;
	}

	public final Poi$Builder source(String source) {
		this.source = source;
		return this;
	}

	public final Poi$Builder userid(Integer userid) {
		this.userid = userid;
		return this;
	}

	public final Poi$Builder latitude(Double latitude) {
		this.latitude = latitude;
		return this;
	}

	public final Poi$Builder longitude(Double longitude) {
		this.longitude = longitude;
		return this;
	}

	public final Poi$Builder name(String name) {
		this.name = name;
		return this;
	}

	public final Poi$Builder country_code(String country_code) {
		this.country_code = country_code;
		return this;
	}

	public final Poi$Builder status(Integer status) {
		this.status = status;
		return this;
	}

	@Override
	public final Poi build() {
		return new Poi(this);
	}
}
