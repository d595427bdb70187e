/*
 * Builder for RequestDailyItems that collects a request id and a list of 64-bit item ids, then
 * builds the immutable message once the required request id is present.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

public final class RequestDailyItems$Builder extends Message.Builder<RequestDailyItems> {
    public ByteString request_id;
    public List<Long> item_ids;

    public RequestDailyItems$Builder() {
    }

    public RequestDailyItems$Builder(RequestDailyItems message) {
        super(message);
        if (message == null) {
            return;
        }
        this.request_id = message.request_id;
        // Copying into a new ArrayList keeps builder edits away from the source message's list.
        this.item_ids = message.item_ids == null ? null : new ArrayList<>(message.item_ids);
    }

    public final RequestDailyItems$Builder request_id(ByteString request_id) {
        this.request_id = request_id;
        return this;
    }

    public final RequestDailyItems$Builder item_ids(List<Long> item_ids) {
        this.item_ids = checkForNulls(item_ids);
        return this;
    }

    @Override
    public final RequestDailyItems build() {
        // Fails through checkRequiredFields if request_id is null. An empty or null item list is
        // allowed.
        checkRequiredFields();
        return new RequestDailyItems(this);
    }
}
