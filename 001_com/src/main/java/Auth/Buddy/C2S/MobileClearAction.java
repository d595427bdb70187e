/*
 * Immutable Wire message of two optional boolean flags, Location under tag 1 and LoginType under
 * tag 2. It is built directly or via MobileClearAction$Builder, and both flags take part in equals
 * and hashCode.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MobileClearAction extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Both flags default to false, but an unset flag is null, which equals treats as different
	 * from false.
	 */
	public static final Boolean DEFAULT_LOCATION = Boolean.valueOf( false );
	public static final Boolean DEFAULT_LOGINTYPE = Boolean.valueOf( false );

	@ProtoField( tag = 1, type = Message.Datatype.BOOL )
	public final Boolean Location;

	@ProtoField( tag = 2, type = Message.Datatype.BOOL )
	public final Boolean LoginType;

	public MobileClearAction( Boolean Location, Boolean LoginType ) {
		this.Location = Location;
		this.LoginType = LoginType;
	}

	MobileClearAction( MobileClearAction$Builder builder ) {
		this( builder.Location, builder.LoginType );
		setBuilder( builder );
	}

	@Override
	public final boolean equals( Object obj ) {
		if( obj == this ) return true;
		if( !( obj instanceof MobileClearAction ) ) return false;
		MobileClearAction o = (MobileClearAction)obj;
		return equals( Location, o.Location )
				&& equals( LoginType, o.LoginType );
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if( result == 0 ) {
			// Boolean hashes are 1231 for true and 1237 for false, and null counts as 0. With both
			// flags true the result is 1231*37+1231 = 46778.
			result = Location != null ? Location.hashCode() : 0;
			result = result * 37 + ( LoginType != null ? LoginType.hashCode() : 0 );
			hashCode = result;
		}
		return result;
	}
}
