/*
 * Builder for MetaInfoList that gathers the Media entries and passes them to the MetaInfoList
 * constructor, which keeps an immutable copy.
 */
package Auth.Buddy.Common;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class MetaInfoList$Builder extends Message.Builder<MetaInfoList> {
    public List<MetaInfoList$MetaInfo> Media;

    public MetaInfoList$Builder() {}

    public MetaInfoList$Builder(MetaInfoList message) {
        super(message);
        if (message != null) {
            // A fresh ArrayList keeps this builder's edits away from the source message's list.
            this.Media = message.Media == null ? null : new ArrayList<>(message.Media);
        }
    }

    public final MetaInfoList$Builder Media(List<MetaInfoList$MetaInfo> Media) {
        this.Media = Media;
        return this;
    }

    @Override
    public final MetaInfoList build() {
        return new MetaInfoList(this);
    }
}
