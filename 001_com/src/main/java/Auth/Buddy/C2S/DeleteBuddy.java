/*
 * Immutable Wire message holding a single repeated list of user ids under tag 1. Equality and
 * hashing depend only on that list's contents and order.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class DeleteBuddy extends Message {

	private static final long serialVersionUID = 0L;

	public static final List<Integer> DEFAULT_USERID = Collections.emptyList();

	@ProtoField( tag = 1, type = Message.Datatype.INT32, label = Message.Label.REPEATED )
	public final List<Integer> UserId;

	public DeleteBuddy( List<Integer> UserId ) {
		this.UserId = immutableCopyOf( UserId );
	}

	private DeleteBuddy( DeleteBuddy$Builder builder ) {
		this( builder.UserId );
		setBuilder( builder );
	}

	@Override
	public final boolean equals( Object obj ) {
		if( obj == this ) return true;
		if( !( obj instanceof DeleteBuddy ) ) return false;
		DeleteBuddy o = (DeleteBuddy)obj;
		return equals( UserId, o.UserId );
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if( result == 0 ) {
			// A null list counts as 1, the hash of an empty List, so null and empty hash alike.
			result = UserId != null ? UserId.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}
}
