/*
 * Immutable Wire protobuf message shaped like Chat2Ack, but its required MsgId (tag 1) is a 32-bit
 * INT32. Option (tag 2) is optional. Equality and the cached hash cover both fields.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChatAck extends Message
{
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_MSGID = 0;
    public static final Integer DEFAULT_OPTION = 0;
    @ProtoField( label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32 ) public final Integer MsgId;
    @ProtoField( tag = 2, type = Message.Datatype.INT32 ) public final Integer Option;
    /**
     * Values are stored as given. An unset Option stays null here rather than taking
     * DEFAULT_OPTION.
     */
    public ChatAck( final Integer MsgId, final Integer Option )
    {
        this.MsgId = MsgId;
        this.Option = Option;
    }

    ChatAck( final ChatAck$Builder b )
    {
        this( b.MsgId, b.Option );
        // This runs after the fields are assigned, so the message keeps the builder's base-class
        // state alongside the copied values.
        this.setBuilder( b );
    }

    public final boolean equals( final Object o )
    {
        boolean equals;
        if( o == this )
        {
            equals = true;
        }
        else if( ! ( o instanceof ChatAck ) )
        {
            equals = false;
        }
        else
        {
            final ChatAck ack = ( ChatAck ) o;
            equals = ( this.equals( this.MsgId, ack.MsgId ) && this.equals( this.Option, ack.Option ) );
        }
        return equals;
    }

    public final int hashCode()
    {
        final int n;
        // Null fields count as 0 and the sum is cached, with 0 recomputed on each call. For
        // example, MsgId 7 and no Option give 7*37+0 = 259.
        int hashCode = ( n = this.hashCode ) == 0 ? ( ( ( this.MsgId != null ) ? this.MsgId.hashCode() : 0 ) * 37 + ( ( this.Option != null ) ? this.Option.hashCode() : 0 ) ) : n;
        this.hashCode = hashCode;
        return hashCode;
    }
}
