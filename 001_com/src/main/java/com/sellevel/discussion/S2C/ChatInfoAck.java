/*
 * Acknowledges one chat message by its MsgId, the only field and a required one; equality and the
 * cached hash depend on MsgId alone.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChatInfoAck extends Message {
    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_MSGID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long MsgId;

    public ChatInfoAck(Long MsgId) {
        this.MsgId = MsgId;
    }

    private ChatInfoAck(ChatInfoAck$Builder builder) {
        this(builder.MsgId);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object o) {
        if(o == this) return true;
        if(!(o instanceof ChatInfoAck)) return false;
        ChatInfoAck o1 = (ChatInfoAck)o;
        return equals(MsgId, o1.MsgId);
    }

    @Override
    public final int hashCode() {
        int hash = hashCode;
        // Returns a nonzero cached value at once. Otherwise the hash is the MsgId hash, or 0 when
        // it is null, stored and returned in the same assignment, so MsgId 42 gives 42.
        if(hash != 0) return hash;
        return hashCode = MsgId != null ? MsgId.hashCode() : 0;
    }
}
