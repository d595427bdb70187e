/*
 * Immutable Wire message carrying an optional int32 version and an opaque byte-string request id.
 * It is built directly or via GetMyLikes$Builder, and both fields take part in equals and
 * hashCode.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetMyLikes extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * The defaults are 0 and empty bytes. An unset field remains null, which equals treats as
	 * different from these values.
	 */
	public static final Integer DEFAULT_VERSION = Integer.valueOf( 0 );
	public static final okio.ByteString DEFAULT_REQUESTID = okio.ByteString.EMPTY;

	@ProtoField( tag = 1, type = Message.Datatype.INT32 )
	public final Integer Version;

	@ProtoField( tag = 2, type = Message.Datatype.BYTES )
	public final okio.ByteString RequestId;

	public GetMyLikes( Integer Version, okio.ByteString RequestId ) {
		this.Version = Version;
		this.RequestId = RequestId;
	}

	GetMyLikes( GetMyLikes$Builder builder ) {
		this( builder.Version, builder.RequestId );
		setBuilder( builder );
	}

	@Override
	public final boolean equals( Object obj ) {
		if( obj == this ) return true;
		if( !( obj instanceof GetMyLikes ) ) return false;
		GetMyLikes o = (GetMyLikes)obj;
		return equals( Version, o.Version )
				&& equals( RequestId, o.RequestId );
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if( result == 0 ) {
			result = Version != null ? Version.hashCode() : 0;
			// ByteString hashes by content, so equal request bytes hash alike. For example,
			// Version 3 and a null RequestId give 3*37+0 = 111.
			result = result * 37 + ( RequestId != null ? RequestId.hashCode() : 0 );
			hashCode = result;
		}
		return result;
	}
}
