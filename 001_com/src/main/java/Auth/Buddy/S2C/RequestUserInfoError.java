/*
 * Immutable Wire message for a failed user-info request, holding an optional request id and a
 * required error code. Its builder fills it, and equality and hashing cover both fields.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestUserInfoError extends Message {

	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_REQUESTID = 0;
	/**
	 * This constant is there for readers to fall back on. The constructor does not apply it, so an
	 * unset Error stays null.
	 */
	public static final RequestUserInfoError$RequestUserInfoErrorType DEFAULT_ERROR =
			Auth.Buddy.S2C.RequestUserInfoError$RequestUserInfoErrorType.NOT_EXISTS;

	@ProtoField(type = Message.Datatype.INT32, tag = 1)
	public final Integer RequestId;

	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.ENUM, tag = 2)
	public final Auth.Buddy.S2C.RequestUserInfoError$RequestUserInfoErrorType Error;

	public RequestUserInfoError(Integer requestId,
			Auth.Buddy.S2C.RequestUserInfoError$RequestUserInfoErrorType error) {
		this.RequestId = requestId;
		this.Error = error;
	}

	RequestUserInfoError(RequestUserInfoError$Builder builder) {
		this(builder.RequestId, builder.Error);
		setBuilder(builder);
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof RequestUserInfoError))
			return false;
		RequestUserInfoError o = (RequestUserInfoError) other;
		return (equals(RequestId, o.RequestId))
				&& (equals(Error, o.Error));
	}

	@Override
	public final int hashCode() {
		// The result is cached in the inherited hashCode field. With RequestId 7 and a null Error
		// the result is 7*37 = 259, and a true result of 0 is recomputed on each call.
		int result = hashCode;
		if (result == 0) {
			result = RequestId != null ? RequestId.hashCode() : 0;
			result = result * 37
					+ (Error != null ? Error.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
