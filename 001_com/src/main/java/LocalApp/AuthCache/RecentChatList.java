/*
 * Immutable list of recent chat items at tag 1. Each item's meaning comes from its ItemType, and
 * its payload is carried as opaque bytes, so this class only holds and compares the items.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 作用：最近聊天列表
 */
public final class RecentChatList extends Message {
    public static final List<RecentChatList$RecentChatItem> DEFAULT_ITEMS = Collections.emptyList();
    @ProtoField(label = Message.Label.REPEATED, tag = 1)
    public final List<RecentChatList$RecentChatItem> Items;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true ;
        }
        if (o instanceof RecentChatList) {
            return equals(this.Items, ((RecentChatList) o).Items);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        if (this.hashCode != 0) {
            return this.hashCode;
        }
        if (this.Items != null) {
            // The hash is the list's own hash, so order matters: the same items in another order
            // compare unequal and usually hash differently.
            i = this.Items.hashCode();
        }
        this.hashCode = i;
        return i;
    }

    RecentChatList(RecentChatList$Builder builder) {
        setBuilder(builder);
        this.Items = immutableCopyOf(builder.Items);
    }
}
