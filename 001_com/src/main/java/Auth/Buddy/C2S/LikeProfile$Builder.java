/*
 * Builder for LikeProfile. Chained setters gather the liked user ids, a request id, the disliked
 * ids and a from-flip flag, and build hands them to LikeProfile's package-private constructor with
 * no required-field check.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class LikeProfile$Builder extends Message.Builder<LikeProfile> {

	public List<Integer> UserId;
	public okio.ByteString RequestId;
	public List<Integer> DislikeUserIds;
	public Boolean FromFlip;

	public LikeProfile$Builder() {
	}

	public LikeProfile$Builder( LikeProfile message ) {
		super( message );
		if( message == null ) return;
		// Both lists are copied into fresh ArrayLists so the builder can be edited without
		// touching the source message. A null list stays null.
		this.UserId = message.UserId == null ? null : new ArrayList<>( message.UserId );
		this.RequestId = message.RequestId;
		this.DislikeUserIds = message.DislikeUserIds == null ? null : new ArrayList<>( message.DislikeUserIds );
		this.FromFlip = message.FromFlip;
	}

	public final LikeProfile$Builder UserId( List<Integer> UserId ) {
		// This list is screened by checkForNulls, as DislikeUserIds is below, and the call throws
		// on any null element.
		this.UserId = checkForNulls( UserId );
		return this;
	}

	public final LikeProfile$Builder RequestId( okio.ByteString RequestId ) {
		this.RequestId = RequestId;
		return this;
	}

	public final LikeProfile$Builder DislikeUserIds( List<Integer> DislikeUserIds ) {
		this.DislikeUserIds = checkForNulls( DislikeUserIds );
		return this;
	}

	public final LikeProfile$Builder FromFlip( Boolean FromFlip ) {
		this.FromFlip = FromFlip;
		return this;
	}

	@Override
	public final LikeProfile build() {
		return new LikeProfile( this );
	}
}
