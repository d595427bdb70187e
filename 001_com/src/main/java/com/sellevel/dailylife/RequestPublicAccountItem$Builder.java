/*
 * Gathers request id, country and version for a RequestPublicAccountItem. Each setter stores its
 * value unchanged and returns the builder for chaining.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

import okio.ByteString;

public final class RequestPublicAccountItem$Builder extends Message.Builder<RequestPublicAccountItem> {
    
    public ByteString request_id;
    
    public String country;
    
    public Integer version;
    
    public RequestPublicAccountItem$Builder() {
    }
    
    /**
     * A null message is accepted and leaves all three fields null.
     */
    public RequestPublicAccountItem$Builder(RequestPublicAccountItem message) {
        super(message);
        if (message == null) return;
        this.request_id = message.request_id;
        this.country = message.country;
        this.version = message.version;
    }
    
    public RequestPublicAccountItem$Builder request_id(ByteString request_id) {
        this.request_id = request_id;
        return this;
    }
    
    public RequestPublicAccountItem$Builder country(String country) {
        this.country = country;
        return this;
    }
    
    public RequestPublicAccountItem$Builder version(Integer version) {
        this.version = version;
        return this;
    }
    
    @Override
    public RequestPublicAccountItem build() {
        // No required-field check runs here. None of the message's three fields is labeled
        // REQUIRED, so build() succeeds even when every field is null.
        return new RequestPublicAccountItem(this);
    }
}
