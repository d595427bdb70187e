/*
 * Immutable protobuf message that reports one vote's id, status, discussion id, message id and
 * creator. Unlike the request messages it has no request id, so VoteId takes tag 1. It is made
 * directly or through a VoteChanged$Builder, and equals and hashCode cover all five fields.
 */
package Discussion.Vote;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class VoteChanged extends Message {

	public static final Integer DEFAULT_VOTEID = 0;
	public static final Integer DEFAULT_STATUS = 0;
	/**
	 * The constructor never applies these defaults, so any unset field is null.
	 */
	public static final Long DEFAULT_DISCUSSIONID = 0L;
	public static final Long DEFAULT_MESSAGEID = 0L;
	public static final Integer DEFAULT_CREATOR = 0;
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer VoteId;

	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer Status;

	/**
	 * DiscussionId and MessageId are 64-bit INT64 fields, while the other fields are 32-bit.
	 */
	@ProtoField(tag = 3, type = Message.Datatype.INT64)
	public final Long DiscussionId;

	@ProtoField(tag = 4, type = Message.Datatype.INT64)
	public final Long MessageId;

	@ProtoField(tag = 5, type = Message.Datatype.INT32)
	public final Integer Creator;

	/**
	 * Parameters are in tag order, 1 through 5, which is also the declaration order here.
	 */
	public VoteChanged(Integer VoteId, Integer Status, Long DiscussionId, Long MessageId, Integer Creator) {
		this.VoteId = VoteId;
		this.Status = Status;
		this.DiscussionId = DiscussionId;
		this.MessageId = MessageId;
		this.Creator = Creator;
	}

	VoteChanged(VoteChanged$Builder builder) {
		this(builder.VoteId, builder.Status, builder.DiscussionId, builder.MessageId, builder.Creator);
		// Follows this(...), which Java requires to be first, and gives the builder to the Message
		// base class.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof VoteChanged))
			return false;
		VoteChanged o = (VoteChanged) obj;
		return equals(VoteId, o.VoteId) && equals(Status, o.Status) && equals(DiscussionId, o.DiscussionId)
				&& equals(MessageId, o.MessageId) && equals(Creator, o.Creator);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// The Long values hash as their low and high 32 bits XORed, which equals the value itself
		// when it is small and non-negative. For example, VoteId 1 with every other field 0 gives
		// 1, 37, 1369, 50653, then 1874161.
		if (result == 0) {
			result = VoteId != null ? VoteId.hashCode() : 0;
			result = result * 37 + (Status != null ? Status.hashCode() : 0);
			result = result * 37 + (DiscussionId != null ? DiscussionId.hashCode() : 0);
			result = result * 37 + (MessageId != null ? MessageId.hashCode() : 0);
			result = result * 37 + (Creator != null ? Creator.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

}
