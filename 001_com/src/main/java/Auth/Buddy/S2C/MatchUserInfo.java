/*
 * Immutable Wire protobuf message holding a repeated list of 32-bit user ids under tag 1. Equality
 * compares the lists element by element, and the hash is cached.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class MatchUserInfo extends Message
{

    private static final long serialVersionUID = 0L;
    public static final List<Integer> DEFAULT_USERID = Collections.emptyList();
    @ProtoField( label = Message.Label.REPEATED, tag = 1, type = Message.Datatype.INT32 ) public final List<Integer> UserId;
    public MatchUserInfo( final List<Integer> UserId )
    {
        // The input list is copied into an immutable list through the Wire helper, so later
        // changes to the caller's list do not reach this message.
        this.UserId = immutableCopyOf( UserId );
    }

    private MatchUserInfo( final MatchUserInfo$Builder b )
    {
        this( b.UserId );
        this.setBuilder( b );
    }

    public final boolean equals( final Object o )
    {
        return o == this || ( o instanceof MatchUserInfo && this.equals( this.UserId, ( ( MatchUserInfo ) o ).UserId ) );
    }

    public final int hashCode()
    {
        int n;
        if( ( n = this.hashCode ) == 0 )
        {
            // A null list hashes to 1. A non-null list uses List.hashCode, which for ids 4 and 9
            // gives (31*1+4)*31+9 = 1094.
            n = ( ( this.UserId != null ) ? this.UserId.hashCode() : 1 );
            this.hashCode = n;
        }
        return n;
    }
}
