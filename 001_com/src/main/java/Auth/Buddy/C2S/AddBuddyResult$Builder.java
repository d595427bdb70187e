/*
 * Collects the five fields of an AddBuddyResult through chained setters, each of which stores its
 * value and returns the builder, and then turns them into the immutable message. build() needs
 * UserId and Action to be set first.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;

import okio.ByteString;

public final class AddBuddyResult$Builder extends Message.Builder<AddBuddyResult>
{
    public Integer UserId;
    public Integer Action;
    public FromType Type;
    public ByteString RequestId;
    public Integer SubType;

    public AddBuddyResult$Builder()
    {
    }

    /**
     * Starts from a copy of every field of an existing message so it can be edited; a null message
     * leaves all fields null.
     */
    public AddBuddyResult$Builder(AddBuddyResult message)
    {
        super(message);
        if(message == null)
        {
            return;
        }
        UserId = message.UserId;
        Action = message.Action;
        Type = message.Type;
        RequestId = message.RequestId;
        SubType = message.SubType;
    }

    public final AddBuddyResult$Builder UserId(Integer value)
    {
        UserId = value;
        return this;
    }

    public final AddBuddyResult$Builder Action(Integer value)
    {
        Action = value;
        return this;
    }

    public final AddBuddyResult$Builder Type(FromType value)
    {
        Type = value;
        return this;
    }

    public final AddBuddyResult$Builder RequestId(ByteString value)
    {
        RequestId = value;
        return this;
    }

    public final AddBuddyResult$Builder SubType(Integer value)
    {
        SubType = value;
        return this;
    }

    @Override
    public final AddBuddyResult build()
    {
        // Wire throws here if UserId or Action, the two REQUIRED fields, is still null, so an
        // incomplete result is never built.
        checkRequiredFields();
        return new AddBuddyResult(this);
    }
}
