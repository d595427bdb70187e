/*
 * Immutable Wire message with an optional count, a report flag and a repeated list of disliked
 * user ids. It is constructed directly or through FlipParam$Builder. equals and hashCode both
 * cover all three fields, and the list is compared element by element in order.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FlipParam extends Message {

	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_COUNT = Integer.valueOf( 0 );
	public static final Boolean DEFAULT_NEEDREPORT = Boolean.valueOf( false );
	/**
	 * The repeated field defaults to an empty list, while an absent Count or NeedReport stays
	 * null.
	 */
	public static final List<Integer> DEFAULT_DISLIKEUSERIDS = Collections.emptyList();

	@ProtoField( tag = 1, type = Message.Datatype.INT32 )
	public final Integer Count;

	@ProtoField( tag = 2, type = Message.Datatype.BOOL )
	public final Boolean NeedReport;

	@ProtoField( tag = 3, type = Message.Datatype.INT32, label = Message.Label.REPEATED )
	public final List<Integer> DislikeUserIds;

	public FlipParam( Integer Count, Boolean NeedReport, List<Integer> DislikeUserIds ) {
		this.Count = Count;
		this.NeedReport = NeedReport;
		this.DislikeUserIds = immutableCopyOf( DislikeUserIds );
	}

	FlipParam( FlipParam$Builder builder ) {
		this( builder.Count, builder.NeedReport, builder.DislikeUserIds );
		setBuilder( builder );
	}

	@Override
	public final boolean equals( Object obj ) {
		if( obj == this ) return true;
		if( !( obj instanceof FlipParam ) ) return false;
		FlipParam o = (FlipParam)obj;
		return equals( Count, o.Count )
				&& equals( NeedReport, o.NeedReport )
				&& equals( DislikeUserIds, o.DislikeUserIds );
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if( result == 0 ) {
			result = Count != null ? Count.hashCode() : 0;
			result = result * 37 + ( NeedReport != null ? NeedReport.hashCode() : 0 );
			// The list term uses 1 for null, which matches an empty list's hash, while scalar
			// fields use 0. For example, Count 2, NeedReport null and an empty list give
			// (2*37+0)*37+1 = 2739.
			result = result * 37 + ( DislikeUserIds != null ? DislikeUserIds.hashCode() : 1 );
			hashCode = result;
		}
		return result;
	}
}
