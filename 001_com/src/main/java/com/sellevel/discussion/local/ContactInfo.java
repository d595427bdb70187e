/*
 * Immutable protobuf message that carries one required 32-bit user id as field 1 and is compared
 * and hashed by that id alone.
 */
package com.sellevel.discussion.local;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

public final class ContactInfo extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_USERID = 0;

    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT32)
    public final Integer userid;

    /**
     * Stores the id without checking it, so a null id is accepted here despite the REQUIRED label.
     */
    public ContactInfo(Integer userid) {
        this.userid = userid;
    }

    private ContactInfo(ContactInfo$Builder builder) {
        this(builder.userid);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ContactInfo)) return false;
        ContactInfo o = (ContactInfo)other;
        return (equals(userid, o.userid));
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // The hash equals Integer.hashCode, so a userid of 0 or null gives 0, which is also the
        // empty-cache marker and is recomputed on each call.
        if (result == 0) {
            hashCode = result = userid != null ? userid.hashCode() : 0;
        }
        return result;
    }
}
