/*
 * Immutable Wire protobuf message reporting a failed buddy removal. It pairs a required user id
 * (tag 1) with an optional error kind (tag 2). Instances are built directly or through its
 * builder, and equality and hashing cover both fields.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DeleteBuddyError extends Message
{
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_USERID = 0;
    /**
     * NOT_EXISTS is the value reported when Error is absent. The field itself still holds null in
     * that case.
     */
    public static final DeleteBuddyError$DeleteBuddyErrorType DEFAULT_ERROR = DeleteBuddyError$DeleteBuddyErrorType.NOT_EXISTS;
    @ProtoField( label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32 ) public final Integer UserId;
    /**
     * The enum is encoded through its getValue() number, not its Java ordinal.
     */
    @ProtoField( tag = 2, type = Message.Datatype.ENUM ) public final DeleteBuddyError$DeleteBuddyErrorType Error;
    public DeleteBuddyError( final Integer UserId, final DeleteBuddyError$DeleteBuddyErrorType Error )
    {
        this.UserId = UserId;
        this.Error = Error;
    }

    DeleteBuddyError( final DeleteBuddyError$Builder b )
    {
        this( b.UserId, b.Error );
        this.setBuilder( b );
    }

    public final boolean equals( final Object o )
    {
        boolean equals;
        if( o == this )
        {
            equals = true;
        }
        else if( ! ( o instanceof DeleteBuddyError ) )
        {
            equals = false;
        }
        else
        {
            final DeleteBuddyError error = ( DeleteBuddyError ) o;
            equals = ( this.equals( this.UserId, error.UserId ) && this.equals( this.Error, error.Error ) );
        }
        return equals;
    }

    public final int hashCode()
    {
        final int n;
        // The enum contributes its identity hash, so this value is stable only within one run. A
        // null Error counts as 0, and a computed 0 is recomputed on each call.
        int hashCode = ( n = this.hashCode ) == 0 ? ( ( ( this.UserId != null ) ? this.UserId.hashCode() : 0 ) * 37 + ( ( this.Error != null ) ? this.Error.hashCode() : 0 ) ) : n;
        this.hashCode = hashCode;
        return hashCode;
    }
}
