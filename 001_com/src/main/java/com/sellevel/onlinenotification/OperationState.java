/*
 * Immutable Wire message carrying a required request_id (bytes, tag 1) and an optional error_code
 * (int32, tag 2). It is created directly or from OperationState$Builder. equals compares both
 * fields null-safely. hashCode combines them and caches the result in the inherited hashCode
 * field.
 */
package com.sellevel.onlinenotification;

import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Datatype.INT32;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class OperationState extends Message {
    public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
    /**
     * This is the protobuf default; an unset error_code stays null in the field itself.
     */
    public static final Integer DEFAULT_ERROR_CODE = 0;
    private static final long serialVersionUID = 0L;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = BYTES)
    public final ByteString request_id;
    @ProtoField(tag = 2, type = INT32)
    public final Integer error_code;

    public OperationState(ByteString request_id, Integer error_code) {
        this.request_id = request_id;
        this.error_code = error_code;
    }

    OperationState(OperationState$Builder builder) {
        this(builder.request_id, builder.error_code);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = false;
        if (other == this) {
            result = true;
        } else if (!(other instanceof OperationState)) {
            result = false;
        } else {
            OperationState o = (OperationState)other;
            if (this.equals(this.request_id, o.request_id)) {
                if (this.equals(this.error_code, o.error_code)) {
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
        // A cached 0 means not yet computed, so a hash that really is 0 is recomputed on every
        // call.
        if ((result = this.hashCode) == 0) {
            // Example: a null request_id and error_code 5 give 0*37 + 5 = 5. Because only
            // request_id is multiplied by 37, the order of the fields affects the result.
            result = (
                (((this.request_id != null ? this.request_id.hashCode() : 0) * 37)
                    + (this.error_code != null ? this.error_code.hashCode() : 0))
            );
            this.hashCode = result;
        }
        return result;
    }
}
