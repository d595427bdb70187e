/*
 * Immutable protobuf message that pairs an integer error code with a request id. It is made
 * directly or through ErrorInfo$Builder and compares and hashes on both fields.
 */
package Discussion.Vote;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class ErrorInfo extends Message {

	/**
	 * The constructor does not fill in these defaults. An Error that was never set stays null, not
	 * 0.
	 */
	public static final Integer DEFAULT_ERROR = 0;
	public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer Error;

	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public final ByteString RequestId;

	public ErrorInfo(ByteString RequestId, Integer Error) {
		this.RequestId = RequestId;
		this.Error = Error;
	}

	ErrorInfo(ErrorInfo$Builder builder) {
		this(builder.RequestId, builder.Error);
		// Follows this(...) as Java requires and gives the builder to the Message base class.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof ErrorInfo))
			return false;
		ErrorInfo o = (ErrorInfo) obj;
		return equals(RequestId, o.RequestId) && equals(Error, o.Error);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// A result of 0 means not yet cached. For example, RequestId null and Error 3 gives 0*37+3
		// = 3, which is stored for the next call.
		if (result == 0) {
			result = RequestId != null ? RequestId.hashCode() : 0;
			result = result * 37 + (Error != null ? Error.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

}
