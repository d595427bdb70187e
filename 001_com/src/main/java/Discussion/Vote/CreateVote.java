/*
 * Immutable protobuf message that wraps a VoteInfo together with a request id. It is made directly
 * or via CreateVote$Builder, and its equality and hash depend on the nested message's own equals
 * and hashCode.
 */
package Discussion.Vote;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class CreateVote extends Message {

	public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public final ByteString RequestId;

	/**
	 * No datatype is given here, so the field's class, VoteInfo, decides how it is encoded.
	 */
	@ProtoField(tag = 2)
	public final VoteInfo Vote;

	public CreateVote(ByteString RequestId, VoteInfo Vote) {
		this.RequestId = RequestId;
		this.Vote = Vote;
	}

	CreateVote(CreateVote$Builder builder) {
		this(builder.RequestId, builder.Vote);
		// Has to run after the this(...) call and passes the builder to the Message base class.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof CreateVote))
			return false;
		CreateVote o = (CreateVote) obj;
		return equals(RequestId, o.RequestId) && equals(Vote, o.Vote);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = RequestId != null ? RequestId.hashCode() : 0;
			// A null Vote adds 0. Otherwise this value depends on VoteInfo's hashCode, so a change
			// there also changes this hash.
			result = result * 37 + (Vote != null ? Vote.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

}
