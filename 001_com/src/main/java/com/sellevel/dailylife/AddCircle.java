/*
 * Immutable Wire message that pairs a REQUIRED byte-string request id with a REQUIRED embedded
 * Circle. Instances come from the public constructor or from AddCircle$Builder, and equals and
 * hashCode both cover the two fields in declaration order.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class AddCircle extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * Default for request_id. Neither constructor applies it, so a request id that is never set
     * stays null.
     */
    public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.BYTES)
    public final ByteString request_id;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2)
    public final Circle circle;

    public AddCircle(ByteString request_id, Circle circle) {
        this.request_id = request_id;
        this.circle = circle;
    }

    AddCircle(AddCircle$Builder builder) {
        this(builder.request_id, builder.circle);
        // Hands the builder to the base Message after both fields have been assigned from it.
        this.setBuilder(builder);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        if(obj == this) {
            equal = true;
        } else if(!(obj instanceof AddCircle)) {
            equal = false;
        } else {
            AddCircle o = (AddCircle)obj;
            equal = this.equals(request_id, o.request_id) && this.equals(circle, o.circle);
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // The hash is cached in the inherited hashCode field, and 0 means not computed yet. With
        // both fields null the result is 0, so it is recomputed on every call.
        if(result == 0) {
            result = request_id != null?request_id.hashCode():0;
            result = result * 37 + (circle != null?circle.hashCode():0);
            this.hashCode = result;
        }

        return result;
    }
}
