/*
 * Chainable builder for CloseVote that holds a request id, a vote id and a delete flag until build
 * is called. It can start empty or be seeded from an existing message.
 */
package Discussion.Vote;

import com.squareup.wire.Message;

import okio.ByteString;

public final class CloseVote$Builder extends Message.Builder<CloseVote> {

	public Boolean NeedDelete;
	public Integer VoteId;
	public ByteString RequestId;

	public CloseVote$Builder() {
	}

	public CloseVote$Builder(CloseVote message) {
		super(message);
		// With a null source the builder stays empty, so build then yields a message whose fields
		// are all null.
		if (message == null)
			return;
		this.RequestId = message.RequestId;
		this.VoteId = message.VoteId;
		this.NeedDelete = message.NeedDelete;
	}

	/**
	 * Takes a boxed Boolean, so null is accepted and leaves the flag unset rather than false.
	 */
	public CloseVote$Builder NeedDelete(Boolean NeedDelete) {
		this.NeedDelete = NeedDelete;
		return this;
	}

	public CloseVote$Builder VoteId(Integer VoteId) {
		this.VoteId = VoteId;
		return this;
	}

	public CloseVote$Builder RequestId(ByteString RequestId) {
		this.RequestId = RequestId;
		return this;
	}

	@Override
	public CloseVote build() {
		return new CloseVote(this);
	}
}
