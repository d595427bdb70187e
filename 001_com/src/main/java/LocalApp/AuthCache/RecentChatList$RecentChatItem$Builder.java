/*
 * Builder for a single RecentChatList$RecentChatItem that holds its type code and serialized
 * parameter bytes. build() fails through checkRequiredFields while ItemType is null, whereas
 * Params may stay unset.
 */
package LocalApp.AuthCache;

import okio.ByteString;
import com.squareup.wire.Message;

public final class RecentChatList$RecentChatItem$Builder extends Message.Builder<RecentChatList$RecentChatItem> {
    public ByteString Params;
    public Integer ItemType;

    public RecentChatList$RecentChatItem$Builder() {}

    public RecentChatList$RecentChatItem$Builder(RecentChatList$RecentChatItem message) {
        super(message);
        if (message != null) {
            this.ItemType = message.ItemType;
            // Shares the ByteString reference, which needs no copy because ByteString content
            // cannot change.
            this.Params = message.Params;
        }
    }

    public final RecentChatList$RecentChatItem$Builder ItemType(Integer ItemType) {
        this.ItemType = ItemType;
        return this;
    }

    public final RecentChatList$RecentChatItem$Builder Params(ByteString Params) {
        this.Params = Params;
        return this;
    }

    @Override
    public final RecentChatList$RecentChatItem build() {
        checkRequiredFields();
        return new RecentChatList$RecentChatItem(this);
    }
}
