/*
 * Immutable Wire message of four optional int32 criteria: gender, minimum age, maximum age and
 * relationship. It is built from its constructor or from Filters$Builder. Nothing here checks that
 * AgeMin is at most AgeMax or that any value falls in a range.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Filters extends Message {

	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_GENDER = Integer.valueOf( 0 );
	public static final Integer DEFAULT_AGEMIN = Integer.valueOf( 0 );
	public static final Integer DEFAULT_AGEMAX = Integer.valueOf( 0 );
	public static final Integer DEFAULT_RELATIONSHIP = Integer.valueOf( 0 );

	/**
	 * Every field is optional and stays null when unset. equals treats null as different from the
	 * DEFAULT_ value of 0.
	 */
	@ProtoField( tag = 1, type = Message.Datatype.INT32 )
	public final Integer Gender;

	@ProtoField( tag = 2, type = Message.Datatype.INT32 )
	public final Integer AgeMin;

	@ProtoField( tag = 3, type = Message.Datatype.INT32 )
	public final Integer AgeMax;

	@ProtoField( tag = 4, type = Message.Datatype.INT32 )
	public final Integer RelationShip;

	public Filters( Integer Gender, Integer AgeMin, Integer AgeMax, Integer RelationShip ) {
		this.Gender = Gender;
		this.AgeMin = AgeMin;
		this.AgeMax = AgeMax;
		this.RelationShip = RelationShip;
	}

	Filters( Filters$Builder builder ) {
		this( builder.Gender, builder.AgeMin, builder.AgeMax, builder.RelationShip );
		setBuilder( builder );
	}

	@Override
	public final boolean equals( Object obj ) {
		if( obj == this ) return true;
		if( !( obj instanceof Filters ) ) return false;
		Filters o = (Filters)obj;
		return equals( Gender, o.Gender )
				&& equals( AgeMin, o.AgeMin )
				&& equals( AgeMax, o.AgeMax )
				&& equals( RelationShip, o.RelationShip );
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if( result == 0 ) {
			// Fields are folded left to right as result*37+h, with null as 0. For Gender 1, AgeMin
			// 18, AgeMax 30 and RelationShip 0, that is ((1*37+18)*37+30)*37+0 = 76405, which is
			// cached in hashCode after the first call.
			result = Gender != null ? Gender.hashCode() : 0;
			result = result * 37 + ( AgeMin != null ? AgeMin.hashCode() : 0 );
			result = result * 37 + ( AgeMax != null ? AgeMax.hashCode() : 0 );
			result = result * 37 + ( RelationShip != null ? RelationShip.hashCode() : 0 );
			hashCode = result;
		}
		return result;
	}
}
