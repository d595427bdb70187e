/*
 * Immutable Wire message for a circle of users: a required name, id and version, a repeated list
 * of member user ids, and an optional owner id and description. AddCircle embeds it, and instances
 * come from the constructor or Circle$Builder. equals and hashCode cover all six fields in
 * declaration order.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class Circle extends Message {

    /**
     * These defaults are not applied by either constructor, so unset fields stay null.
     */
    public static final String DEFAULT_DESCRIPTION = "";
    public static final String DEFAULT_NAME = "";
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_ID = Integer.valueOf(0);
    public static final List<Integer> DEFAULT_USER_IDS = Collections.emptyList();
    public static final Integer DEFAULT_VERSION = Integer.valueOf(0);
    public static final Integer DEFAULT_OWNER = Integer.valueOf(0);

    /**
     * Circle$Builder.build enforces these REQUIRED labels through checkRequiredFields. The public
     * constructor does no such check and accepts nulls.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.STRING)
    public final String name;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT32)
    public final Integer id;
    @ProtoField(label = Message.Label.REPEATED, tag = 3, type = Message.Datatype.INT32)
    public final List<Integer> user_ids;
    @ProtoField(label = Message.Label.REQUIRED, tag = 4, type = Message.Datatype.INT32)
    public final Integer version;
    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer owner;
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String description;

    public Circle(String name, Integer id, List<Integer> user_ids, Integer version, Integer owner, String description) {
        this.name = name;
        this.id = id;
        // Only user_ids goes through immutableCopyOf; the other fields are stored as passed.
        this.user_ids = immutableCopyOf(user_ids);
        this.version = version;
        this.owner = owner;
        this.description = description;
    }

    Circle(Circle$Builder builder) {
        // Passes the builder's six values in the same order as the public constructor's
        // parameters.
        this(builder.name, builder.id, builder.user_ids, builder.version, builder.owner, builder.description);
        this.setBuilder(builder);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        if(obj == this) {
            equal = true;
        } else if(!(obj instanceof Circle)) {
            equal = false;
        } else {
            Circle o = (Circle)obj;
            // Fields are compared in declaration order through the base class helper, and the
            // comparison stops at the first mismatch.
            equal = this.equals(name, o.name) && this.equals(id, o.id) && this.equals(user_ids, o.user_ids) && this.equals(version, o.version) && this.equals(owner, o.owner) && this.equals(description, o.description);
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // Example: name "a" (97), id 1, null user_ids (1), version 2, and null owner and
        // description give 3590, 132831, 4914749, 181845713, and then 6728291381, which wraps in
        // int arithmetic to -1861643211. A result of 0 is never cached.
        if(result == 0) {
            result = name != null?name.hashCode():0;
            result = result * 37 + (id != null?id.hashCode():0);
            result = result * 37 + (user_ids != null?user_ids.hashCode():1);
            result = result * 37 + (version != null?version.hashCode():0);
            result = result * 37 + (owner != null?owner.hashCode():0);
            result = result * 37 + (description != null?description.hashCode():0);
            this.hashCode = result;
        }

        return result;
    }
}
