/*
 * Builder for one MetaInfoList$MetaInfo entry, holding a type string and a byte payload. build()
 * rejects the entry through checkRequiredFields unless both MetaType and Content are set.
 */
package Auth.Buddy.Common;

import okio.ByteString;
import com.squareup.wire.Message;

public final class MetaInfoList$MetaInfo$Builder extends Message.Builder<MetaInfoList$MetaInfo> {
    public ByteString Content;
    public String MetaType;

    public MetaInfoList$MetaInfo$Builder() {}

    public MetaInfoList$MetaInfo$Builder(MetaInfoList$MetaInfo message) {
        super(message);
        if (message != null) {
            this.MetaType = message.MetaType;
            // ByteString values cannot change, so sharing the source message's Content reference
            // needs no copy.
            this.Content = message.Content;
        }
    }

    public final MetaInfoList$MetaInfo$Builder MetaType(String MetaType) {
        this.MetaType = MetaType;
        return this;
    }

    public final MetaInfoList$MetaInfo$Builder Content(ByteString Content) {
        this.Content = Content;
        return this;
    }

    @Override
    public final MetaInfoList$MetaInfo build() {
        checkRequiredFields();
        return new MetaInfoList$MetaInfo(this);
    }
}
