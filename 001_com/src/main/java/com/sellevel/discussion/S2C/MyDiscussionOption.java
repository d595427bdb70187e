/*
 * Immutable protobuf message pairing a REQUIRED INT64 DiscussionId with an optional INT32 Option,
 * whose values are not interpreted here. It is made by the public constructor or from
 * MyDiscussionOption$Builder, and equals and hashCode cover both fields.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MyDiscussionOption extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_DISCUSSIONID = 0L;
    public static final Integer DEFAULT_OPTION = 0;

    @ProtoField(label = Label.REQUIRED, tag =1, type = Datatype.INT64)
    public final Long DiscussionId;

    @ProtoField(tag =2, type = Datatype.INT32)
    public final Integer Option;

    /**
     * Stores the values unchecked; a null Option is allowed, with DEFAULT_OPTION 0 as the value to
     * assume.
     */
    public MyDiscussionOption(Long DiscussionId, Integer Option) {
        this.DiscussionId = DiscussionId;
        this.Option = Option;
    }

    MyDiscussionOption(MyDiscussionOption$Builder builder) {
        this(builder.DiscussionId, builder.Option);
        setBuilder(builder);
    }

    @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MyDiscussionOption)) return false;
        MyDiscussionOption o = (MyDiscussionOption) other;
        return equals(DiscussionId, o.DiscussionId)
                && equals(Option, o.Option);
    }

    @Override public int hashCode() {
        int result = hashCode;
        // Cached in the base hashCode field, 0 meaning not computed. Example: DiscussionId 4 and
        // Option null give 4*37+0 = 148.
        if (result == 0) {
            result = DiscussionId != null ? DiscussionId.hashCode() : 0;
            result = result * 37 + (Option != null ? Option.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
