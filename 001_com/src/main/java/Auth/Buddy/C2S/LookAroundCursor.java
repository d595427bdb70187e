/*
 * Immutable Wire message describing a position in a location-based listing: a required index plus
 * an optional latitude, longitude and limit. It is built directly or from
 * LookAroundCursor$Builder, and equals and hashCode cover all four fields.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LookAroundCursor extends Message {

	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_INDEX = Integer.valueOf( 0 );
	public static final Float DEFAULT_LATITUDE = Float.valueOf( 0.0F );
	public static final Float DEFAULT_LONGITUDE = Float.valueOf( 0.0F );
	public static final Integer DEFAULT_LIMIT = Integer.valueOf( 0 );

	/**
	 * index is REQUIRED in the proto mapping, but the public constructor itself does not reject a
	 * null index.
	 */
	@ProtoField( tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED )
	public final Integer index;

	/**
	 * Float fields compare with Float.equals, so NaN equals NaN while 0.0F and -0.0F differ.
	 * Float.hashCode follows the same bit-level rule.
	 */
	@ProtoField( tag = 2, type = Message.Datatype.FLOAT )
	public final Float Latitude;

	@ProtoField( tag = 3, type = Message.Datatype.FLOAT )
	public final Float Longitude;

	@ProtoField( tag = 4, type = Message.Datatype.INT32 )
	public final Integer Limit;

	public LookAroundCursor( Integer index, Float Latitude, Float Longitude, Integer Limit ) {
		this.index = index;
		this.Latitude = Latitude;
		this.Longitude = Longitude;
		this.Limit = Limit;
	}

	LookAroundCursor( LookAroundCursor$Builder builder ) {
		this( builder.index, builder.Latitude, builder.Longitude, builder.Limit );
		setBuilder( builder );
	}

	@Override
	public final boolean equals( Object obj ) {
		if( obj == this ) return true;
		if( !( obj instanceof LookAroundCursor ) ) return false;
		LookAroundCursor o = (LookAroundCursor)obj;
		return equals( index, o.index )
				&& equals( Latitude, o.Latitude )
				&& equals( Longitude, o.Longitude )
				&& equals( Limit, o.Limit );
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if( result == 0 ) {
			// Fields are folded as result*37+h with null as 0, and the result is cached. An index
			// of 0 with every other field null hashes to 0, so that hash is recomputed on each
			// call.
			result = index != null ? index.hashCode() : 0;
			result = result * 37 + ( Latitude != null ? Latitude.hashCode() : 0 );
			result = result * 37 + ( Longitude != null ? Longitude.hashCode() : 0 );
			result = result * 37 + ( Limit != null ? Limit.hashCode() : 0 );
			hashCode = result;
		}
		return result;
	}
}
