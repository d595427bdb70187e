/*
 * Builder for FlipParam, with chained setters for a count, a report flag and a list of disliked
 * user ids. build runs no required-field check, since FlipParam declares no REQUIRED fields.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class FlipParam$Builder extends Message.Builder<FlipParam> {

	public Integer Count;
	public Boolean NeedReport;
	public List<Integer> DislikeUserIds;

	public FlipParam$Builder() {
	}

	public FlipParam$Builder( FlipParam message ) {
		super( message );
		if( message == null ) return;
		this.Count = message.Count;
		this.NeedReport = message.NeedReport;
		// Copies the list into a new ArrayList, so editing the builder's list cannot alter the
		// source message.
		this.DislikeUserIds = message.DislikeUserIds == null ? null : new ArrayList<>( message.DislikeUserIds );
	}

	public final FlipParam$Builder Count( Integer Count ) {
		this.Count = Count;
		return this;
	}

	public final FlipParam$Builder NeedReport( Boolean NeedReport ) {
		this.NeedReport = NeedReport;
		return this;
	}

	public final FlipParam$Builder DislikeUserIds( List<Integer> DislikeUserIds ) {
		// checkForNulls rejects a list that holds a null element, so the built message never
		// carries one from this setter.
		this.DislikeUserIds = checkForNulls( DislikeUserIds );
		return this;
	}

	@Override
	public final FlipParam build() {
		return new FlipParam( this );
	}
}
