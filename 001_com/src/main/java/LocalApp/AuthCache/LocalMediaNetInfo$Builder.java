/*
 * Mutable builder for LocalMediaNetInfo. Fluent setters fill Thumb and Path, and build checks
 * required fields before constructing the message.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;

public final class LocalMediaNetInfo$Builder extends Message.Builder<LocalMediaNetInfo>
{

    public okio.ByteString Thumb;
    public String Path;

    public LocalMediaNetInfo$Builder()
    {
    }

    /**
     * Passing null gives an empty builder; otherwise the builder starts from the message's current
     * values.
     */
    public LocalMediaNetInfo$Builder( LocalMediaNetInfo message )
    {
        super(message);
        if ( message == null )
        {
            return;
        }
        Thumb = message.Thumb;
        Path = message.Path;
    }

    public final LocalMediaNetInfo$Builder Thumb( okio.ByteString Thumb )
    {
        this.Thumb = Thumb;
        return this;
    }

    public final LocalMediaNetInfo$Builder Path( String Path )
    {
        this.Path = Path;
        return this;
    }

    @Override
    public final LocalMediaNetInfo build()
    {
        // Throws when Thumb, the REQUIRED field, is null, so build never returns a message without
        // it.
        checkRequiredFields();
        return new LocalMediaNetInfo(this);
    }
}
