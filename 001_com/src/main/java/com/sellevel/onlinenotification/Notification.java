/*
 * Immutable Wire protobuf message with four fields: required action (string, tag 1) and parameter
 * (bytes, tag 2), and optional from (int64, tag 3) and serv (string, tag 4). Instances come from
 * the public constructor or from Notification$Builder. equals compares all four fields with the
 * base class's null-aware equals. hashCode combines them and caches the result in the inherited
 * hashCode field.
 */
package com.sellevel.onlinenotification;

import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class Notification extends Message {
    /**
     * These are the protobuf defaults for the fields. The fields themselves stay null when unset.
     */
    public static final String DEFAULT_ACTION = "";
    public static final ByteString DEFAULT_PARAMETER = ByteString.EMPTY;
    public static final Long DEFAULT_FROM = 0L;
    public static final String DEFAULT_SERV = "";
    private static final long serialVersionUID = 0L;
    /**
     * Tags and types fix the wire encoding, so changing them breaks compatibility with data
     * already serialised.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = STRING)
    public final String action;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = BYTES)
    public final ByteString parameter;
    @ProtoField(tag = 3, type = INT64)
    public final Long from;
    @ProtoField(tag = 4, type = STRING)
    public final String serv;

    /**
     * No null checks are made, so this path can create a message whose required fields are null,
     * which build() would reject.
     */
    public Notification(String action, ByteString parameter, Long from, String serv) {
        this.action = action;
        this.parameter = parameter;
        this.from = from;
        this.serv = serv;
    }

    Notification(Notification$Builder builder) {
        this(builder.action, builder.parameter, builder.from, builder.serv);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = false;
        if (other == this) {
            result = true;
        } else if (!(other instanceof Notification)) {
            result = false;
        } else {
            Notification o = (Notification)other;
            // Each comparison uses Message.equals(Object, Object), which treats two nulls as
            // equal, so a null field matches only another null.
            if (this.equals(this.action, o.action) && this.equals(this.parameter, o.parameter) && this.equals(this.from, o.from)) {
                if (this.equals(this.serv, o.serv)) {
                    result = true;
                } else {
                    result = false;
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        int result;
        // 0 means the hash has not been computed yet, so a message whose hash really is 0
        // recomputes it on every call.
        if ((result = this.hashCode) == 0) {
            // Example: action "a" (hash 97) with the other three fields null gives
            // ((97*37+0)*37+0)*37+0 = 4913341. Large values wrap on int overflow.
            result = (
                ((((this.action != null ? this.action.hashCode() : 0) * 37
                    + (this.parameter != null ? this.parameter.hashCode() : 0)) * 37
                    + (this.from != null ? this.from.hashCode() : 0)) * 37
                    + (this.serv != null ? this.serv.hashCode() : 0))
            );
            this.hashCode = result;
        }
        return result;
    }

}
