package Auth.Buddy.C2S;

public final class Filters$Builder extends com.squareup.wire.Message.Builder<Filters> {
	public Integer Gender;
	public Integer AgeMin;
	public Integer AgeMax;
	public Integer RelationShip;

	public Filters$Builder() {
	}

	public Filters$Builder(Filters message) {
		super(message);
		if (message != null) {
			this.Gender = message.Gender;
			this.AgeMin = message.AgeMin;
			this.AgeMax = message.AgeMax;
			this.RelationShip = message.RelationShip;
		}
	}

	public final Filters$Builder Gender(Integer Gender) {
		this.Gender = Gender;
		return this;
	}

	public final Filters$Builder AgeMin(Integer AgeMin) {
		this.AgeMin = AgeMin;
		return this;
	}

	public final Filters$Builder AgeMax(Integer AgeMax) {
		this.AgeMax = AgeMax;
		return this;
	}

	public final Filters$Builder RelationShip(Integer RelationShip) {
		this.RelationShip = RelationShip;
		return this;
	}

	@Override
	public final Filters build() {
		return new Filters(this);
	}
}
