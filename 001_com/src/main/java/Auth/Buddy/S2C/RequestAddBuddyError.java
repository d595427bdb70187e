/*
 * Immutable Wire message reporting an add-buddy failure, made of a required user id and an
 * optional error code. It is built either directly or from its builder, and it compares and hashes
 * by both fields.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestAddBuddyError extends Message {

	private static final long serialVersionUID = 0L;
	
	public static final Integer DEFAULT_USERID = 0;

	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT32, tag = 1)
	public final Integer UserId;

	@ProtoField(type = Message.Datatype.ENUM, tag = 2)
	public final RequestAddBuddyError$RequestAddBuddyErrorType Error;

	public RequestAddBuddyError(Integer userId, RequestAddBuddyError$RequestAddBuddyErrorType error) {
		this.UserId = userId;
		this.Error = error;
	}

	/**
	 * Copies the builder's two fields, then lets the Wire base class keep any unknown fields the
	 * builder gathered.
	 */
	RequestAddBuddyError(RequestAddBuddyError$Builder builder) {
		this(builder.UserId, builder.Error);
		setBuilder(builder);
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof RequestAddBuddyError))
			return false;
		RequestAddBuddyError o = (RequestAddBuddyError) other;
		return (equals(UserId, o.UserId)) && (equals(Error, o.Error));
	}

	@Override
	public final int hashCode() {
		// The result is cached in the inherited hashCode field, and 0 means it has not been
		// computed yet. With UserId 5 and no Error the hash is 5*37+0 = 185.
		int result = hashCode;
		if (result == 0) {
			result = UserId != null ? UserId.hashCode() : 0;
			result = result * 37
					+ (Error != null ? Error.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
