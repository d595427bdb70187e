/*
 * Immutable protobuf message that pairs a vote id with a flag and a request id. Instances are made
 * directly or through CloseVote$Builder, and equality and the cached hash compare all three
 * fields.
 */
package Discussion.Vote;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class CloseVote extends Message {

	/**
	 * These defaults are not applied by the constructor, so an unset NeedDelete is null, not
	 * false.
	 */
	public static final Boolean DEFAULT_NEEDDELETE = false;
	public static final Integer DEFAULT_VOTEID = 0;
	public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
	private static final long serialVersionUID = 0L;

	/**
	 * Fields are matched on the wire by tag number, not by declaration order. Changing a tag
	 * breaks compatibility with peers that use the old number.
	 */
	@ProtoField(tag = 3, type = Message.Datatype.BOOL)
	public final Boolean NeedDelete;

	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer VoteId;

	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public final ByteString RequestId;

	public CloseVote(ByteString RequestId, Integer VoteId, Boolean NeedDelete) {
		this.RequestId = RequestId;
		this.VoteId = VoteId;
		this.NeedDelete = NeedDelete;
	}

	CloseVote(CloseVote$Builder builder) {
		this(builder.RequestId, builder.VoteId, builder.NeedDelete);
		// Comes after this(...), which Java requires to be first, and gives the builder to the
		// Message base class.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof CloseVote))
			return false;
		CloseVote o = (CloseVote) obj;
		return equals(RequestId, o.RequestId) && equals(VoteId, o.VoteId) && equals(NeedDelete, o.NeedDelete);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// A result of 0 means nothing is cached yet. Boolean hashes are 1231 for true and 1237 for
		// false, so RequestId null, VoteId 2 and NeedDelete true gives 0, then 2, then 2*37+1231 =
		// 1305.
		if (result == 0) {
			result = RequestId != null ? RequestId.hashCode() : 0;
			result = result * 37 + (VoteId != null ? VoteId.hashCode() : 0);
			result = result * 37 + (NeedDelete != null ? NeedDelete.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

}
