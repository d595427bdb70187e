/*
 * Immutable protobuf message carrying an optional INT32 error code (tag 1) and an optional BYTES
 * payload (tag 2), made by the public constructor or by ErrorInfo$Builder, with equality and
 * hashing over both fields.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * 出错信息
 */
public final class ErrorInfo extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_ERRORCODE = 0;
    public static final ByteString DEFAULT_DATA = ByteString.EMPTY;

    @ProtoField(tag =1, type = Datatype.INT32)
    public final Integer ErrorCode;

    @ProtoField(tag =2, type = Datatype.BYTES)
    public final ByteString Data;

    public ErrorInfo(Integer ErrorCode, ByteString Data) {
        this.ErrorCode = ErrorCode;
        this.Data = Data;
    }

    ErrorInfo(ErrorInfo$Builder builder) {
        this(builder.ErrorCode, builder.Data);
        setBuilder(builder);
    }

    @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ErrorInfo)) return false;
        ErrorInfo o = (ErrorInfo) other;
        return equals(ErrorCode, o.ErrorCode)
                && equals(Data, o.Data);
    }

    @Override public int hashCode() {
        int result = hashCode;
        // The hash is cached in the base-class hashCode field, where 0 means not yet computed, so
        // a hash that works out to 0 is recomputed on every call. Example: ErrorCode 1 and Data
        // null give 1*37+0 = 37.
        if (result == 0) {
            result = ErrorCode != null ? ErrorCode.hashCode() : 0;
            result = result * 37 + (Data != null ? Data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
