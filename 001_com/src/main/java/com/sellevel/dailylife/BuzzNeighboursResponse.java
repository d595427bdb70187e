/*
 * Immutable Wire message that carries a request id, an error number, a byte-string error message,
 * a repeated list of BuzzLocationInfo entries and an integer next position. Every field is
 * optional. Instances are built directly or through BuzzNeighboursResponse$Builder, and equals and
 * hashCode combine the five fields in declaration order.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class BuzzNeighboursResponse extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * These defaults (empty bytes, 0 and an empty list) describe unset fields. The constructor
     * stores its arguments as given and does not substitute these values.
     */
    public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
    public static final Integer DEFAULT_ERROR_NO = Integer.valueOf(0);
    public static final ByteString DEFAULT_ERROR_MSG = ByteString.EMPTY;
    public static final List<BuzzLocationInfo> DEFAULT_NEIGHBOURS_BUZZ_INFOS = Collections.emptyList();
    public static final Integer DEFAULT_NEXT_POS = Integer.valueOf(0);
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString request_id;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer error_no;
    @ProtoField(tag = 3, type = Message.Datatype.BYTES)
    public final ByteString error_msg;
    /**
     * messageType tells Wire which class to decode each repeated element into, because the element
     * type cannot be named through Datatype.
     */
    @ProtoField(label = Message.Label.REPEATED, messageType = BuzzLocationInfo.class, tag = 4)
    public final List<BuzzLocationInfo> neighbours_buzz_infos;
    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer next_pos;

    public BuzzNeighboursResponse(ByteString request_id, Integer error_no, ByteString error_msg, List<BuzzLocationInfo> neighbours_buzz_infos, Integer next_pos) {
        this.request_id = request_id;
        this.error_no = error_no;
        this.error_msg = error_msg;
        // Only the list goes through immutableCopyOf; the other four fields are stored as passed.
        this.neighbours_buzz_infos = immutableCopyOf(neighbours_buzz_infos);
        this.next_pos = next_pos;
    }

    BuzzNeighboursResponse(BuzzNeighboursResponse$Builder builder) {
        this(builder.request_id, builder.error_no, builder.error_msg, builder.neighbours_buzz_infos, builder.next_pos);
        this.setBuilder(builder);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        if(obj == this) {
            equal = true;
        } else if(!(obj instanceof BuzzNeighboursResponse)) {
            equal = false;
        } else {
            BuzzNeighboursResponse o = (BuzzNeighboursResponse)obj;
            equal = this.equals(request_id, o.request_id) && this.equals(error_no, o.error_no) && this.equals(error_msg, o.error_msg) && this.equals(neighbours_buzz_infos, o.neighbours_buzz_infos) && this.equals(next_pos, o.next_pos);
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // A cached value of 0 means not yet computed, so an all-null response is hashed again on
        // every call.
        if(result == 0) {
            result = request_id != null?request_id.hashCode():0;
            result = result * 37 + (error_no != null?error_no.hashCode():0);
            result = result * 37 + (error_msg != null?error_msg.hashCode():0);
            // A null list contributes 1 rather than 0. For example, error_no 3 and next_pos 10
            // with the rest null give 3, then 111, then 4108, then 4108*37+10 = 152006.
            result = result * 37 + (neighbours_buzz_infos != null?neighbours_buzz_infos.hashCode():1);
            result = result * 37 + (next_pos != null?next_pos.hashCode():0);
            this.hashCode = result;
        }

        return result;
    }
}
