/*
 * Immutable entry that pairs a MetaType string with its raw Content bytes and serves as one
 * element of MetaInfoList. Both fields are required, and the two are compared and hashed together.
 */
package Auth.Buddy.Common;

import okio.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MetaInfoList$MetaInfo extends Message {
    public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
    public static final String DEFAULT_METATYPE = "";
    /**
     * Tags, not declaration order, identify fields on the wire, so reordering these declarations
     * changes nothing, but renumbering a tag breaks compatibility with data already encoded.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.BYTES)
    public final ByteString Content;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.STRING)
    public final String MetaType;

    @Override
    public final boolean equals(Object o) {
        boolean result = true;
        if (o != this) {
            if (!(o instanceof MetaInfoList$MetaInfo)) {
                result = false;
            } else {
                MetaInfoList$MetaInfo other = (MetaInfoList$MetaInfo) o;
                if (!(equals(this.MetaType, other.MetaType) && equals(this.Content, other.Content))) {
                    result = false;
                }
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        int result = this.hashCode;
        // Computed once and cached: MetaType's hash times 37 plus Content's hash, with 0 for a
        // null field. A result of 0 is never cached, so it is recomputed each time.
        if (result == 0) {
            int i2;
            if (this.MetaType != null) {
                i2 = this.MetaType.hashCode();
            } else {
                i2 = 0;
            }
            result = i2 * 37;
            if (this.Content != null) {
                i = this.Content.hashCode();
            }
            result += i;
            this.hashCode = result;
        }
        return result;
    }

    MetaInfoList$MetaInfo(MetaInfoList$MetaInfo$Builder builder) {
        setBuilder(builder);
        this.MetaType = builder.MetaType;
        this.Content = builder.Content;
    }
}
