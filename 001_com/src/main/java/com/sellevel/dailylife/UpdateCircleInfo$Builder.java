/*
 * Builds an UpdateCircleInfo from a request id and a Circle. Setters chain, and build() runs
 * Wire's required-field check before constructing the message.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

import okio.ByteString;

public final class UpdateCircleInfo$Builder extends Message.Builder<UpdateCircleInfo> {
    
    public ByteString request_id;
    
    public Circle circle;
    
    public UpdateCircleInfo$Builder() {
    }
    
    public UpdateCircleInfo$Builder(UpdateCircleInfo message) {
        super(message);
        // A null message leaves both fields null.
        if (message == null) return;
        this.request_id = message.request_id;
        // The Circle reference is shared with the source message rather than copied.
        this.circle = message.circle;
    }
    
    public UpdateCircleInfo$Builder request_id(ByteString request_id) {
        this.request_id = request_id;
        return this;
    }
    
    public UpdateCircleInfo$Builder circle(Circle circle) {
        this.circle = circle;
        return this;
    }
    
    @Override
    public UpdateCircleInfo build() {
        // Both fields are labeled REQUIRED on the message, so a builder missing either one fails
        // here instead of producing a message.
        checkRequiredFields();
        return new UpdateCircleInfo(this);
    }
}
