/*
 * Immutable wrapper around a repeated list of MetaInfoList$MetaInfo entries at tag 1. Equality and
 * the cached hash both come from the list, so entry order matters.
 */
package Auth.Buddy.Common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class MetaInfoList extends Message {
    public static final List<MetaInfoList$MetaInfo> DEFAULT_MEDIA = Collections.emptyList();
    @ProtoField(label = Message.Label.REPEATED, tag = 1)
    public final List<MetaInfoList$MetaInfo> Media;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true ;
        }
        if (o instanceof MetaInfoList) {
            return equals(this.Media, ((MetaInfoList) o).Media);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        if (this.hashCode != 0) {
            return this.hashCode;
        }
        if (this.Media != null) {
            i = this.Media.hashCode();
        }
        this.hashCode = i;
        return i;
    }

    MetaInfoList(MetaInfoList$Builder builder) {
        setBuilder(builder);
        // Stores an immutable copy, so later changes to the builder's list or the caller's list do
        // not alter this message.
        this.Media = immutableCopyOf(builder.Media);
    }
}
