/*
 * Builder for RecentChatList that takes the list of recent chat items and passes it to the
 * RecentChatList constructor. build() checks no fields because the list is repeated rather than
 * required.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class RecentChatList$Builder extends Message.Builder<RecentChatList> {
    public List<RecentChatList$RecentChatItem> Items;

    public RecentChatList$Builder() {}

    public RecentChatList$Builder(RecentChatList message) {
        super(message);
        if (message != null) {
            this.Items = message.Items == null ? null : new ArrayList<>(message.Items);
        }
    }

    public final RecentChatList$Builder Items(List<RecentChatList$RecentChatItem> Items) {
        this.Items = Items;
        return this;
    }

    @Override
    public final RecentChatList build() {
        return new RecentChatList(this);
    }
}
