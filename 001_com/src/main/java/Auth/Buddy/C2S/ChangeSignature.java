/*
 * Immutable Wire message wrapping one optional byte-string signature; ChangeUserInfo carries it as
 * NewSignature. Two instances are equal when their signatures are equal or both null.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class ChangeSignature extends Message
{
    private static final long serialVersionUID = 0L;
    public static final ByteString DEFAULT_SIGNATURE = ByteString.EMPTY;

    @ProtoField(tag=1, type=Message.Datatype.BYTES)
    public final ByteString Signature;

    public ChangeSignature(ByteString Signature)
    {
        this.Signature = Signature;
    }

    private ChangeSignature(ChangeSignature$Builder builder)
    {
        this(builder.Signature);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object o)
    {
        if(o == this)
        {
            return true;
        }
        if(!(o instanceof ChangeSignature))
        {
            return false;
        }
        ChangeSignature other = (ChangeSignature) o;
        return equals(Signature, other.Signature);
    }

    @Override
    public final int hashCode()
    {
        // With one field, the cached hash is simply Signature's hash, or 0 for null. A zero result
        // is recomputed on each call because 0 marks "not cached".
        int result = hashCode;
        if(result == 0)
        {
            result = Signature != null ? Signature.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }
}
