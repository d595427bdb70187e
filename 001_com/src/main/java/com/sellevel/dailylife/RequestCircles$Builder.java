/*
 * Builder for RequestCircles that holds the request id and version, set directly or through
 * chained setters, and turns them into an immutable message in build().
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

import okio.ByteString;

public final class RequestCircles$Builder extends Message.Builder<RequestCircles> {
    public ByteString request_id;
    public Integer version;

    public RequestCircles$Builder() {
    }

    public RequestCircles$Builder(RequestCircles message) {
        super(message);
        if (message == null) {
            return;
        }
        this.request_id = message.request_id;
        this.version = message.version;
    }

    public final RequestCircles$Builder request_id(ByteString request_id) {
        this.request_id = request_id;
        return this;
    }

    public final RequestCircles$Builder version(Integer version) {
        this.version = version;
        return this;
    }

    @Override
    public final RequestCircles build() {
        // Both fields are REQUIRED in the message, so build() fails here if either is still null
        // rather than producing an incomplete message.
        checkRequiredFields();
        return new RequestCircles(this);
    }
}
