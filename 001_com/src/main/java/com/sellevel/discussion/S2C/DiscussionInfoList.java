/*
 * Bundles an optional request id with repeated DiscussionInfo entries and repeated
 * DiscussionMemberList entries, so one message can carry several discussions and their member
 * lists. The constructor passes both lists through immutableCopyOf. equals and the cached hash
 * cover all three fields.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

import java.util.Collections;
import java.util.List;

public final class DiscussionInfoList extends Message {
    private static final long serialVersionUID = 0L;
    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;

    /**
     * Empty-list defaults for the repeated fields, published only; the constructor does not apply
     * them.
     */
    public static final List<DiscussionInfo> DEFAULT_INFOS = Collections.emptyList();
    public static final List<DiscussionMemberList> DEFAULT_MEMBERLISTS = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString RequestId;

    /**
     * A REPEATED message field carries no Datatype; messageType names the element class used to
     * encode and decode each entry.
     */
    @ProtoField(tag = 2, label = Message.Label.REPEATED,
            messageType = DiscussionInfo.class)
    public final List<DiscussionInfo> infos;

    @ProtoField(tag = 3, label = Message.Label.REPEATED,
            messageType = DiscussionMemberList.class)
    public final List<DiscussionMemberList> memberLists;

    public DiscussionInfoList(ByteString RequestId, List<DiscussionInfo> infos, List<DiscussionMemberList> memberLists) {
        this.RequestId = RequestId;
        this.infos = immutableCopyOf(infos);
        this.memberLists = immutableCopyOf(memberLists);
    }

    DiscussionInfoList(DiscussionInfoList$Builder builder) {
        this(builder.RequestId, builder.infos, builder.memberLists);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DiscussionInfoList)) return false;
        DiscussionInfoList o1 = (DiscussionInfoList) o;
        return equals(RequestId, o1.RequestId)
                && equals(infos, o1.infos)
                && equals(memberLists, o1.memberLists);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = RequestId != null ? RequestId.hashCode() : 0;
            // A null list adds 1 while a null RequestId adds 0. An empty list also hashes to 1, so
            // null and empty lists hash the same: all three absent or empty gives (0 × 37 + 1) ×
            // 37 + 1 = 38.
            result = result * 37 + (infos != null ? infos.hashCode() : 1);
            result = result * 37 + (memberLists != null ? memberLists.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }
}
