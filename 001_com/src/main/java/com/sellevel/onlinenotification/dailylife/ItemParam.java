/*
 * Immutable Wire message holding one required int64 item_id (tag 1). equals compares item_id
 * null-safely. hashCode is item_id's own hash, or 0 when item_id is null, cached in the inherited
 * hashCode field.
 */
package com.sellevel.onlinenotification.dailylife;

import static com.squareup.wire.Message.Datatype.INT64;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ItemParam extends Message {
    public static final Long DEFAULT_ITEM_ID = 0L;
    private static final long serialVersionUID = 0L;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = INT64)
    public final Long item_id;

    /**
     * No null check is made, so item_id may be null even though it is required.
     */
    public ItemParam(Long item_id) {
        this.item_id = item_id;
    }

    /**
     * Copies item_id from the builder and records the builder.
     */
    private ItemParam(ItemParam$Builder builder) {
        this(builder.item_id);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ItemParam)) {
            return false;
        }
        ItemParam o = (ItemParam)other;
        return this.equals(this.item_id, o.item_id);
    }

    @Override
    public final int hashCode() {
        int result;
        if ((result = this.hashCode) == 0) {
            // Example: item_id 7 gives 7. item_id 0 gives 0, the same as null, and is recomputed
            // on every call because 0 means not cached.
            result = item_id != null ? item_id.hashCode() : 0;
            this.hashCode = result;
        }
        return result;
    }
}
