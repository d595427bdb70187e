/*
 * Holds request id and item ids for a RequestItemsShareInfo message under construction. Setters
 * return the builder for chaining, and build() applies Wire's required-field check before handing
 * the builder to the message constructor.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

public final class RequestItemsShareInfo$Builder extends Message.Builder<RequestItemsShareInfo> {
    
    public ByteString request_id;
    
    public List<Long> item_ids;
    
    public RequestItemsShareInfo$Builder() {
    }
    
    public RequestItemsShareInfo$Builder(RequestItemsShareInfo message) {
        super(message);
        // Passing null yields an empty builder instead of an exception.
        if (message == null) return;
        this.request_id = message.request_id;
        // A separate ArrayList is made so appending through the builder cannot alter the list held
        // by the message it was copied from.
        this.item_ids = message.item_ids == null ? null : new ArrayList<>(message.item_ids);
    }
    
    public RequestItemsShareInfo$Builder request_id(ByteString request_id) {
        this.request_id = request_id;
        return this;
    }
    
    public RequestItemsShareInfo$Builder item_ids(List<Long> item_ids) {
        // checkForNulls rejects null elements in the list.
        this.item_ids = checkForNulls(item_ids);
        return this;
    }
    
    @Override
    public RequestItemsShareInfo build() {
        checkRequiredFields();
        return new RequestItemsShareInfo(this);
    }
}
