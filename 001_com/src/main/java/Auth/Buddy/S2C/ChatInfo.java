/*
 * Immutable Wire protobuf message holding a sender id, a raw byte payload and two optional
 * integers. It uses wire tags 1, 2, 4 and 5. Instances come from the public constructor or from
 * ChatInfo$Builder. Equality and the hash compare all four fields, and the byte payload is
 * compared by content.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChatInfo extends Message
{
    private static final long serialVersionUID = 0L;
    /**
     * These constants are the values reported for absent fields. The constructors never substitute
     * them, so an unset optional field remains null.
     */
    public static final Integer DEFAULT_FROMID = 0;
    public static final okio.ByteString DEFAULT_MESSAGE = okio.ByteString.EMPTY;
    public static final Integer DEFAULT_TIMESTAMP = 0;
    public static final Integer DEFAULT_REMOTEMSGID = 0;
    @ProtoField( label = com.squareup.wire.Message.Label.REQUIRED, tag = 1, type = com.squareup.wire.Message.Datatype.INT32 ) public final Integer FromId;
    @ProtoField( label = com.squareup.wire.Message.Label.REQUIRED, tag = 2, type = com.squareup.wire.Message.Datatype.BYTES ) public final okio.ByteString Message;
    /**
     * Timestamp and RemoteMsgId are optional and keep tags 4 and 5. These tag numbers, not the
     * field names, decide the encoded layout.
     */
    @ProtoField( tag = 4, type = com.squareup.wire.Message.Datatype.INT32 ) public final Integer Timestamp;
    @ProtoField( tag = 5, type = com.squareup.wire.Message.Datatype.INT32 ) public final Integer RemoteMsgId;
    public ChatInfo( final Integer FromId, final okio.ByteString Message, final Integer Timestamp, final Integer RemoteMsgId )
    {
        this.FromId = FromId;
        this.Message = Message;
        this.Timestamp = Timestamp;
        this.RemoteMsgId = RemoteMsgId;
    }

    /**
     * Only ChatInfo$Builder.build() reaches this constructor, after its required-field check.
     */
    ChatInfo( final ChatInfo$Builder b )
    {
        this( b.FromId, b.Message, b.Timestamp, b.RemoteMsgId );
        this.setBuilder( b );
    }

    public final boolean equals( final Object o )
    {
        boolean equals;
        if( o == this )
        {
            equals = true;
        }
        else if( ! ( o instanceof ChatInfo ) )
        {
            equals = false;
        }
        else
        {
            final ChatInfo info = ( ChatInfo ) o;
            // The fields are compared in declaration order, and the chain stops at the first
            // mismatch. Each comparison treats two nulls as equal.
            equals = ( this.equals( this.FromId, info.FromId ) && this.equals( this.Message, info.Message ) && this.equals( this.Timestamp, info.Timestamp ) && this.equals( this.RemoteMsgId, info.RemoteMsgId ) );
        }
        return equals;
    }

    public final int hashCode()
    {
        int n;
        if( ( n = this.hashCode ) == 0 )
        {
            // Each field is folded into the hash with a multiplier of 37, and nulls count as 0.
            // For example, FromId 1, no Message, Timestamp 0 and RemoteMsgId 3 give
            // ((1*37+0)*37+0)*37+3 = 50656. The result is cached in the inherited field.
            n = ( ( ( ( ( this.FromId != null ) ? this.FromId.hashCode() : 0 ) * 37 + ( ( this.Message != null ) ? this.Message.hashCode() : 0 ) ) * 37 + ( ( this.Timestamp != null ) ? this.Timestamp.hashCode() : 0 ) ) * 37 + ( ( this.RemoteMsgId != null ) ? this.RemoteMsgId.hashCode() : 0 ) );
            this.hashCode = n;
        }
        return n;
    }
}
