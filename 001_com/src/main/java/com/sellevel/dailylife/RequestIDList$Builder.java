/*
 * Builder for RequestIDList carrying a request id, a Cursor message, an item count, a max and a
 * min 64-bit id and a buddy id. Setters return the builder for chaining, and build() checks
 * required fields before creating the message.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

import okio.ByteString;

public final class RequestIDList$Builder extends Message.Builder<RequestIDList> {
    public ByteString request_id;
    public Cursor cursor_info;
    public Integer item_count;
    public Long max_id;
    public Long min_id;
    public Integer buddy_id;

    public RequestIDList$Builder() {
    }

    public RequestIDList$Builder(RequestIDList message) {
        super(message);
        if (message == null) {
            return;
        }
        this.request_id = message.request_id;
        // The Cursor object is shared with the source message, not copied.
        this.cursor_info = message.cursor_info;
        this.item_count = message.item_count;
        this.max_id = message.max_id;
        this.min_id = message.min_id;
        this.buddy_id = message.buddy_id;
    }

    public final RequestIDList$Builder request_id(ByteString request_id) {
        this.request_id = request_id;
        return this;
    }

    public final RequestIDList$Builder cursor_info(Cursor cursor_info) {
        this.cursor_info = cursor_info;
        return this;
    }

    public final RequestIDList$Builder item_count(Integer item_count) {
        this.item_count = item_count;
        return this;
    }

    public final RequestIDList$Builder max_id(Long max_id) {
        this.max_id = max_id;
        return this;
    }

    public final RequestIDList$Builder min_id(Long min_id) {
        this.min_id = min_id;
        return this;
    }

    public final RequestIDList$Builder buddy_id(Integer buddy_id) {
        this.buddy_id = buddy_id;
        return this;
    }

    @Override
    public final RequestIDList build() {
        // Only request_id is REQUIRED, so a builder with just that field set will build. max_id
        // and min_id are passed on as given, with no check of how they relate to each other.
        checkRequiredFields();
        return new RequestIDList(this);
    }
}
