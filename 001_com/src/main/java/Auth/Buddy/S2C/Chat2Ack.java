/*
 * Immutable Wire protobuf message holding a required 64-bit MsgId (tag 1) and an optional 32-bit
 * Option (tag 2). It is built either from the public constructor or from its builder. Equality and
 * the cached hash both cover exactly these two fields.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Chat2Ack extends Message
{
    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_MSGID = 0L;
    public static final Integer DEFAULT_OPTION = 0;
    @ProtoField( label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64 ) public final Long MsgId;
    @ProtoField( tag = 2, type = Message.Datatype.INT32 ) public final Integer Option;
    public Chat2Ack( final Long MsgId, final Integer Option )
    {
        this.MsgId = MsgId;
        this.Option = Option;
    }

    /**
     * The builder path copies the two values through the public constructor, then hands the
     * builder to the Wire base class so its extra state stays with the message.
     */
    Chat2Ack( final Chat2Ack$Builder b )
    {
        this( b.MsgId, b.Option );
        this.setBuilder( b );
    }

    public final boolean equals( final Object o )
    {
        boolean equals;
        if( o == this )
        {
            equals = true;
        }
        else if( ! ( o instanceof Chat2Ack ) )
        {
            equals = false;
        }
        else
        {
            final Chat2Ack ack = ( Chat2Ack ) o;
            // The inherited two-argument equals is null-safe, so two messages with Option unset
            // both hold null and compare equal.
            equals = ( this.equals( this.MsgId, ack.MsgId ) && this.equals( this.Option, ack.Option ) );
        }
        return equals;
    }

    public final int hashCode()
    {
        final int n;
        // The hash is cached in the inherited hashCode field, and a result of 0 is recomputed on
        // each call. Null fields count as 0. For example, MsgId 5 and Option 2 give 5*37+2 = 187.
        int hashCode = ( n = this.hashCode ) == 0 ? ( ( ( this.MsgId != null ) ? this.MsgId.hashCode() : 0 ) * 37 + ( ( this.Option != null ) ? this.Option.hashCode() : 0 ) ) : n;
        this.hashCode = hashCode;
        return hashCode;
    }
}
