/*
 * Protobuf enum of delete-buddy error kinds. Its only constant, NOT_EXISTS, is sent on the wire as
 * the number 1, which getValue() returns.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.ProtoEnum;

public enum DeleteBuddyError$DeleteBuddyErrorType implements ProtoEnum
{
    NOT_EXISTS( 1 );

    private final int value;

    private DeleteBuddyError$DeleteBuddyErrorType( final int value )
    {
        this.value = value;
    }

    public final int getValue()
    {
        return this.value;
    }
}
