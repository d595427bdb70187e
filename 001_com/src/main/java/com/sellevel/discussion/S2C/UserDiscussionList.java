/*
 * Immutable protobuf message with one repeated field, a list of
 * UserDiscussionList$DiscussionSimpleInfo entries under tag 1, which passes through the base
 * class's immutableCopyOf on construction.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class UserDiscussionList extends Message {

    private static final long serialVersionUID = 0L;

    public static final List<UserDiscussionList$DiscussionSimpleInfo> DEFAULT_DISCUSSION = Collections.emptyList();

    /**
     * 用户讨论id列表和对讨论的基本配置
     */
    @ProtoField(tag =1, label = Label.REPEATED, messageType = UserDiscussionList$DiscussionSimpleInfo.class)
    public final List<UserDiscussionList$DiscussionSimpleInfo> Discussion;

    public UserDiscussionList(List<UserDiscussionList$DiscussionSimpleInfo> Discussion) {
        this.Discussion = immutableCopyOf(Discussion);
    }

    private UserDiscussionList(UserDiscussionList$Builder builder) {
        this(builder.Discussion);
        setBuilder(builder);
    }

    @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserDiscussionList)) return false;
        // Compares only the list, so two messages match when their entries are equal in the same
        // order.
        return equals(Discussion, ((UserDiscussionList) other).Discussion);
    }

    @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list hashes to 1, and an empty list also hashes to 1 under the List contract,
            // so the two match; the result is cached while nonzero.
            result = Discussion != null ? Discussion.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }
}
