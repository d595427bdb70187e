/*
 * Assembles a ResultAck from a request id and a request type. Setters chain, and build() runs
 * Wire's required-field check before constructing the message.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

import okio.ByteString;

public final class ResultAck$Builder extends Message.Builder<ResultAck> {
    
    public ByteString request_id;
    
    public ResultAck$RequestType type;
    
    public ResultAck$Builder() {
    }
    
    public ResultAck$Builder(ResultAck message) {
        super(message);
        // A null message leaves both fields null.
        if (message == null) return;
        this.request_id = message.request_id;
        this.type = message.type;
    }
    
    public ResultAck$Builder request_id(ByteString request_id) {
        this.request_id = request_id;
        return this;
    }
    
    public ResultAck$Builder type(ResultAck$RequestType type) {
        this.type = type;
        return this;
    }
    
    @Override
    public ResultAck build() {
        // Only request_id is labeled REQUIRED on the message, so a builder with a null type still
        // builds.
        checkRequiredFields();
        return new ResultAck(this);
    }
}
