/*
 * Collects request id, a list of PublicAccountItem entries and a version for a
 * ResponsePublicAccountItem. Setters return the builder for chaining. build() constructs the
 * message without a required-field check, since none of its fields is labeled REQUIRED.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

public final class ResponsePublicAccountItem$Builder extends Message.Builder<ResponsePublicAccountItem> {
    
    public ByteString request_id;
    
    public List<PublicAccountItem> items;
    
    public Integer version;
    
    public ResponsePublicAccountItem$Builder() {
    }
    
    public ResponsePublicAccountItem$Builder(ResponsePublicAccountItem message) {
        super(message);
        // A null message leaves all fields null.
        if (message == null) return;
        this.request_id = message.request_id;
        // Copying into a new ArrayList keeps additions made through this builder out of the
        // original message's list.
        this.items = message.items == null ? null : new ArrayList<>(message.items);
        this.version = message.version;
    }
    
    public ResponsePublicAccountItem$Builder request_id(ByteString request_id) {
        this.request_id = request_id;
        return this;
    }
    
    public ResponsePublicAccountItem$Builder items(List<PublicAccountItem> items) {
        // Wire's checkForNulls rejects a list that contains null entries before it is stored.
        this.items = checkForNulls(items);
        return this;
    }
    
    public ResponsePublicAccountItem$Builder version(Integer version) {
        this.version = version;
        return this;
    }
    
    @Override
    public ResponsePublicAccountItem build() {
        return new ResponsePublicAccountItem(this);
    }
}
