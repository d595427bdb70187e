/*
 * Mutable builder for DeleteBuddyError. It collects a user id and an error kind through chaining
 * setters, then checks the required fields and builds the message.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;

public final class DeleteBuddyError$Builder extends Message.Builder<DeleteBuddyError>
{
    public Integer UserId;
    public DeleteBuddyError$DeleteBuddyErrorType Error;

    public DeleteBuddyError$Builder()
    {

    }

    public DeleteBuddyError$Builder( final DeleteBuddyError message )
    {
        super( message );
        if( message != null )
        {
            this.UserId = message.UserId;
            this.Error = message.Error;
        }
    }

    public final DeleteBuddyError$Builder UserId( final Integer UserId )
    {
        this.UserId = UserId;
        return this;
    }

    public final DeleteBuddyError$Builder Error( final DeleteBuddyError$DeleteBuddyErrorType Error )
    {
        this.Error = Error;
        return this;
    }

    /**
     * UserId is REQUIRED, so building with a null UserId fails at the check. Error is optional and
     * may stay null.
     */
    public final DeleteBuddyError build()
    {
        this.checkRequiredFields();
        return new DeleteBuddyError( this );
    }
}
