/*
 * Immutable protobuf message that asks about one vote, carrying a request id, a vote id, a version
 * number and a flag. It is made directly or via RequestVote$Builder, and equals and hashCode cover
 * all four fields.
 */
package Discussion.Vote;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class RequestVote extends Message {

	public static final Integer DEFAULT_VERSION = 0;
	public static final Integer DEFAULT_VOTEID = 0;
	/**
	 * None of these defaults are applied by the constructor, so unset fields stay null.
	 */
	public static final Boolean DEFAULT_NEEDVOTEINFO = false;
	public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
	private static final long serialVersionUID = 0L;

	/**
	 * Fields are declared in a different order from their tags. Only the tag numbers decide the
	 * encoding, so reordering declarations is harmless but renumbering is not.
	 */
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer Version;

	@ProtoField(tag = 4, type = Message.Datatype.BOOL)
	public final Boolean NeedVoteInfo;

	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer VoteId;

	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public final ByteString RequestId;

	/**
	 * The parameters run in tag order (1, 2, 3, 4), not in declaration order, so callers must pass
	 * RequestId, then VoteId, then Version, then NeedVoteInfo.
	 */
	public RequestVote(ByteString RequestId, Integer VoteId, Integer Version, Boolean NeedVoteInfo) {
		this.RequestId = RequestId;
		this.VoteId = VoteId;
		this.Version = Version;
		this.NeedVoteInfo = NeedVoteInfo;
	}

	RequestVote(RequestVote$Builder builder) {
		this(builder.RequestId, builder.VoteId, builder.Version, builder.NeedVoteInfo);
		// Follows this(...) as Java requires and passes the builder to the Message base class.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof RequestVote))
			return false;
		RequestVote o = (RequestVote) obj;
		return equals(RequestId, o.RequestId) && equals(VoteId, o.VoteId) && equals(Version, o.Version)
				&& equals(NeedVoteInfo, o.NeedVoteInfo);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Fields are combined in tag order. For example, RequestId null, VoteId 7, Version 0 and
		// NeedVoteInfo false gives 0, then 7, then 259, then 259*37+1237 = 10820.
		if (result == 0) {
			result = RequestId != null ? RequestId.hashCode() : 0;
			result = result * 37 + (VoteId != null ? VoteId.hashCode() : 0);
			result = result * 37 + (Version != null ? Version.hashCode() : 0);
			result = result * 37 + (NeedVoteInfo != null ? NeedVoteInfo.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

}
