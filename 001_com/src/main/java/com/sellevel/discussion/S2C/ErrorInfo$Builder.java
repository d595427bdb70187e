/*
 * Mutable builder for ErrorInfo: callers set ErrorCode and Data through chained setters or copy
 * them from an existing message, then build() passes the builder to ErrorInfo's package-private
 * constructor.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;

import okio.ByteString;

public final class ErrorInfo$Builder extends Message.Builder<ErrorInfo> {
    public Integer ErrorCode;
    public ByteString Data;

    public ErrorInfo$Builder() {
    }

    public ErrorInfo$Builder(ErrorInfo message) {
        super(message);
        // A null message leaves both fields null.
        if (message == null) {
            return;
        }
        this.ErrorCode = message.ErrorCode;
        this.Data = message.Data;
    }

    public ErrorInfo$Builder ErrorCode(Integer ErrorCode) {
        this.ErrorCode = ErrorCode;
        return this;
    }

    public ErrorInfo$Builder Data(ByteString Data) {
        this.Data = Data;
        return this;
    }

    @Override
    public ErrorInfo build() {
        return new ErrorInfo(this);
    }
}
