/*
 * Immutable Wire message that asks to add users to a circle, carrying a required request id and
 * circle id plus a repeated list of user ids. Values arrive through the public constructor or
 * AddCircleMember$Builder. Only the list is passed through immutableCopyOf, and equals and
 * hashCode combine all three fields in declaration order.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class AddCircleMember extends Message {

    private static final long serialVersionUID = 0L;
    public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
    /**
     * Defaults for unset fields. The constructor stores its arguments as given and does not
     * substitute these values.
     */
    public static final Integer DEFAULT_CIRCLE_ID = Integer.valueOf(0);
    public static final List<Integer> DEFAULT_USER_IDS = Collections.emptyList();
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.BYTES)
    public final ByteString request_id;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT32)
    public final Integer circle_id;
    /**
     * REPEATED means user_ids may hold any number of entries, including none.
     */
    @ProtoField(label = Message.Label.REPEATED, tag = 3, type = Message.Datatype.INT32)
    public final List<Integer> user_ids;

    public AddCircleMember(ByteString request_id, Integer circle_id, List<Integer> user_ids) {
        this.request_id = request_id;
        this.circle_id = circle_id;
        // Unlike the scalar fields, which are stored as passed, the list goes through
        // immutableCopyOf.
        this.user_ids = immutableCopyOf(user_ids);
    }

    AddCircleMember(AddCircleMember$Builder builder) {
        this(builder.request_id, builder.circle_id, builder.user_ids);
        this.setBuilder(builder);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        if(obj == this) {
            equal = true;
        } else if(!(obj instanceof AddCircleMember)) {
            equal = false;
        } else {
            AddCircleMember o = (AddCircleMember)obj;
            equal = this.equals(request_id, o.request_id) && this.equals(circle_id, o.circle_id) && this.equals(user_ids, o.user_ids);
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // Zero marks an uncomputed hash in the inherited cache field, so a hash that really comes
        // out as 0 is computed again on each call.
        if(result == 0) {
            result = request_id != null?request_id.hashCode():0;
            result = result * 37 + (circle_id != null?circle_id.hashCode():0);
            // A null list contributes 1 rather than 0. For example, request_id null, circle_id 5
            // and user_ids null give (0*37+5)*37+1 = 186.
            result = result * 37 + (user_ids != null?user_ids.hashCode():1);
            this.hashCode = result;
        }

        return result;
    }
}
