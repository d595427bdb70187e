/*
 * Immutable Wire message pairing required raw thumbnail bytes with an optional path string. It is
 * built directly or from LocalMediaNetInfo$Builder, whose fields it copies before calling
 * setBuilder. equals and hashCode cover both fields, and the hash is cached.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalMediaNetInfo extends Message
{
    private static final long serialVersionUID = 0L;
    /**
     * The default thumbnail is the empty byte string, not null, while an unset Thumb field is
     * still null.
     */
    public static final okio.ByteString DEFAULT_THUMB = okio.ByteString.EMPTY;
    public static final String DEFAULT_PATH = "";

    /**
     * BYTES field. equals and hashCode depend on okio.ByteString's own equals and hashCode.
     */
    @ProtoField(tag=1, type=Message.Datatype.BYTES, label=Message.Label.REQUIRED)
    public final okio.ByteString Thumb;

    @ProtoField(tag=2, type=Message.Datatype.STRING)
    public final String Path;

    public LocalMediaNetInfo( okio.ByteString Thumb, String Path )
    {
        this.Thumb = Thumb;
        this.Path = Path;
    }

    LocalMediaNetInfo( LocalMediaNetInfo$Builder builder )
    {
        this(builder.Thumb, builder.Path);
        setBuilder(builder);
    }

    @Override
    public final boolean equals( Object obj )
    {
        if ( obj == this )
        {
            return true;
        }
        if ( !( obj instanceof LocalMediaNetInfo ) )
        {
            return false;
        }
        LocalMediaNetInfo other = (LocalMediaNetInfo) obj;
        return equals( Thumb, other.Thumb ) && equals( Path, other.Path );
    }

    @Override
    public final int hashCode()
    {
        int result = hashCode;
        if ( result == 0 )
        {
            // Two messages with equal byte contents and equal paths get the same hash, even when
            // their ByteString objects are different instances.
            result = Thumb != null ? Thumb.hashCode() : 0;
            result = result * 37 + ( Path != null ? Path.hashCode() : 0 );
            hashCode = result;
        }
        return result;
    }
}
