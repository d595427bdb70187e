/*
 * Gathers the fields of a vote-casting request on a mutable builder and then turns them into a
 * CastVote through build. Each setter returns the same builder so calls can be chained, and any
 * field left unset reaches the message as null.
 */
package Discussion.Vote;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

public final class CastVote$Builder extends Message.Builder<CastVote> {

	public List<Integer> OptionId;
	public Integer VoteId;
	public ByteString RequestId;

	public CastVote$Builder() {
	}

	/**
	 * Passes the source message to the base builder before the null check. When the source is
	 * null, every field stays null.
	 */
	public CastVote$Builder(CastVote message) {
		super(message);
		if (message == null)
			return;
		this.RequestId = message.RequestId;
		this.VoteId = message.VoteId;
		// Copies the list so that later edits made through this builder do not reach the message
		// it was seeded from.
		this.OptionId = message.OptionId == null ? null : new ArrayList<>(message.OptionId);
	}

	public CastVote$Builder OptionId(List<Integer> OptionId) {
		// The list goes through Wire's checkForNulls before it is stored.
		this.OptionId = checkForNulls(OptionId);
		return this;
	}

	public CastVote$Builder VoteId(Integer VoteId) {
		this.VoteId = VoteId;
		return this;
	}

	public CastVote$Builder RequestId(ByteString RequestId) {
		this.RequestId = RequestId;
		return this;
	}

	@Override
	public CastVote build() {
		return new CastVote(this);
	}
}
