/*
 * Immutable protobuf message that carries a request id, a vote id and a repeated list of option
 * ids. It can be made directly or through CastVote$Builder, and equals and hashCode both cover all
 * three fields.
 */
package Discussion.Vote;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class CastVote extends Message {

	/**
	 * The constructor stores arguments as given and never substitutes these defaults. A field that
	 * was never set stays null.
	 */
	public static final List<Integer> DEFAULT_OPTIONID = Collections.emptyList();
	public static final Integer DEFAULT_VOTEID = 0;
	public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 3, label = Message.Label.REPEATED, type = Message.Datatype.INT32)
	public final List<Integer> OptionId;

	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer VoteId;

	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public final ByteString RequestId;

	public CastVote(ByteString RequestId, Integer VoteId, List<Integer> OptionId) {
		this.RequestId = RequestId;
		this.VoteId = VoteId;
		// Only the list goes through immutableCopyOf. The two scalar fields are stored by
		// reference.
		this.OptionId = immutableCopyOf(OptionId);
	}

	CastVote(CastVote$Builder builder) {
		this(builder.RequestId, builder.VoteId, builder.OptionId);
		// This call has to follow the this(...) call, because Java requires that call to come
		// first. It hands the builder to the Message base class.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof CastVote))
			return false;
		CastVote o = (CastVote) obj;
		return equals(RequestId, o.RequestId) && equals(VoteId, o.VoteId) && equals(OptionId, o.OptionId);
	}

	@Override
	public int hashCode() {
		// The inherited hashCode field caches the result, with 0 meaning not yet computed. A
		// message whose real hash is 0 is therefore recomputed on every call.
		int result = hashCode;
		if (result == 0) {
			result = RequestId != null ? RequestId.hashCode() : 0;
			result = result * 37 + (VoteId != null ? VoteId.hashCode() : 0);
			// A null OptionId adds 1 rather than 0. For example, with RequestId null, VoteId 5 and
			// an empty list, the hash goes 0, then 5, then 5*37+1 = 186.
			result = result * 37 + (OptionId != null ? OptionId.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

}
