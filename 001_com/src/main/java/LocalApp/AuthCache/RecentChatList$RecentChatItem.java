/*
 * Immutable entry of the recent chat list, with a required type code and optional serialized
 * parameter bytes. Two items are equal when both fields match, and the hash combines them as
 * MetaInfoList$MetaInfo does.
 */
package LocalApp.AuthCache;

import okio.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RecentChatList$RecentChatItem extends Message {
    public static final ByteString DEFAULT_PARAMS = ByteString.EMPTY;
    public static final Integer DEFAULT_ITEMTYPE = 0;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer ItemType;//item的类别
    /**
     * When unset this field is null, not DEFAULT_PARAMS, so equals treats a missing Params and an
     * empty one as different.
     */
    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString Params;//item的参数，序列化后的数据

    @Override
    public final boolean equals(Object o) {
        boolean result = true;
        if (o != this) {
            if (!(o instanceof RecentChatList$RecentChatItem)) {
                result = false;
            } else {
                RecentChatList$RecentChatItem other = (RecentChatList$RecentChatItem) o;
                if (!(equals(this.ItemType, other.ItemType) && equals(this.Params, other.Params))) {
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
        // Example: ItemType 3 with null Params hashes to 3*37 + 0 = 111. The value is cached in
        // the inherited field unless it comes out 0.
        if (result == 0) {
            int hashCode;
            if (this.ItemType != null) {
                hashCode = this.ItemType.hashCode();
            } else {
                hashCode = 0;
            }
            result = hashCode * 37;
            if (this.Params != null) {
                i = this.Params.hashCode();
            }
            result += i;
            this.hashCode = result;
        }
        return result;
    }

    RecentChatList$RecentChatItem(RecentChatList$RecentChatItem$Builder builder) {
        setBuilder(builder);
        this.ItemType = builder.ItemType;
        this.Params = builder.Params;
    }
}
