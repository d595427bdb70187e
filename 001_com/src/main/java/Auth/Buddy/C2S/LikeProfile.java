/*
 * Immutable Wire message for liking profiles. It holds a repeated list of target user ids, an
 * optional request id, a repeated list of disliked ids and a flag under tag 4. It can be built
 * directly or through LikeProfile$Builder. equals compares all four fields and hashCode folds them
 * in the same order, so equal messages hash alike.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class LikeProfile extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Both repeated fields default to an empty list, the request id defaults to empty bytes and
	 * the flag defaults to false.
	 */
	public static final List<Integer> DEFAULT_USERID = Collections.emptyList();
	public static final okio.ByteString DEFAULT_REQUESTID = okio.ByteString.EMPTY;
	public static final List<Integer> DEFAULT_DISLIKEUSERIDS = Collections.emptyList();
	public static final Boolean DEFAULT_FROMFLIP = Boolean.valueOf( false );

	@ProtoField( tag = 1, type = Message.Datatype.INT32, label = Message.Label.REPEATED )
	public final List<Integer> UserId;

	@ProtoField( tag = 2, type = Message.Datatype.BYTES )
	public final okio.ByteString RequestId;

	@ProtoField( tag = 3, type = Message.Datatype.INT32, label = Message.Label.REPEATED )
	public final List<Integer> DislikeUserIds;

	@ProtoField( tag = 4, type = Message.Datatype.BOOL )
	public final Boolean FromFlip;

	public LikeProfile( List<Integer> UserId, okio.ByteString RequestId, List<Integer> DislikeUserIds, Boolean FromFlip ) {
		this.UserId = immutableCopyOf( UserId );
		this.RequestId = RequestId;
		this.DislikeUserIds = immutableCopyOf( DislikeUserIds );
		this.FromFlip = FromFlip;
	}

	/**
	 * setBuilder runs after the fields are set and carries the builder's extra data, such as
	 * unknown fields, into the message.
	 */
	LikeProfile( LikeProfile$Builder builder ) {
		this( builder.UserId, builder.RequestId, builder.DislikeUserIds, builder.FromFlip );
		setBuilder( builder );
	}

	@Override
	public final boolean equals( Object obj ) {
		if( obj == this ) return true;
		if( !( obj instanceof LikeProfile ) ) return false;
		LikeProfile o = (LikeProfile)obj;
		return equals( UserId, o.UserId )
				&& equals( RequestId, o.RequestId )
				&& equals( DislikeUserIds, o.DislikeUserIds )
				&& equals( FromFlip, o.FromFlip );
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if( result == 0 ) {
			// Lists count as 1 when null, the same as an empty list, and scalars count as 0. For
			// example, take UserId [5] (list hash 31+5 = 36), a null RequestId, empty dislikes and
			// a null FromFlip: ((36*37+0)*37+1)*37+0 = 1823545.
			result = UserId != null ? UserId.hashCode() : 1;
			result = result * 37 + ( RequestId != null ? RequestId.hashCode() : 0 );
			result = result * 37 + ( DislikeUserIds != null ? DislikeUserIds.hashCode() : 1 );
			result = result * 37 + ( FromFlip != null ? FromFlip.hashCode() : 0 );
			hashCode = result;
		}
		return result;
	}
}
