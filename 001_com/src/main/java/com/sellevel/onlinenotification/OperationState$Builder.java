/*
 * Builder for OperationState. request_id and error_code are set directly or through chained
 * setters. The copy constructor seeds both from an existing message and sets nothing when given
 * null. build() checks required fields before creating the message.
 */
package com.sellevel.onlinenotification;

import okio.ByteString;

public final class OperationState$Builder
    extends com.squareup.wire.Message.Builder<OperationState>
{
    public ByteString request_id;
    public Integer error_code;



    public OperationState$Builder()
    {
        super();
    }

    public OperationState$Builder(OperationState message)
    {
        super(message);
        if ( message != null )
        {
            request_id = message.request_id;
            error_code = message.error_code;
        }
    }

    public final OperationState$Builder request_id(ByteString request_id)
    {
        this.request_id = request_id;
        return this;
    }

    public final OperationState$Builder error_code(Integer error_code)
    {
        this.error_code = error_code;
        return this;
    }

    @Override
    public final OperationState build()
    {
        // request_id is REQUIRED in OperationState, so a null request_id makes this throw
        // IllegalStateException; error_code may stay null.
        checkRequiredFields();
        return new OperationState( this );
    }
}
