/*
 * Mutable builder for AddCircleMember that holds a request id, a circle id and a list of user ids.
 * It can be seeded from an existing message, its setters chain, and build checks the required
 * fields before creating the message.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

public final class AddCircleMember$Builder extends Message.Builder<AddCircleMember> {

    public ByteString request_id;
    public Integer circle_id;
    public List<Integer> user_ids;

    public AddCircleMember$Builder() {
    }

    public AddCircleMember$Builder(AddCircleMember message) {
        super(message);
        if(message != null) {
            this.request_id = message.request_id;
            this.circle_id = message.circle_id;
            // The list goes into a fresh ArrayList, so edits to the builder's list never reach the
            // source message's list.
            this.user_ids = message.user_ids == null ? null : new ArrayList<>(message.user_ids);
        }
    }

    public final AddCircleMember$Builder request_id(ByteString request_id) {
        this.request_id = request_id;
        return this;
    }

    public final AddCircleMember$Builder circle_id(Integer circle_id) {
        this.circle_id = circle_id;
        return this;
    }

    public final AddCircleMember$Builder user_ids(List<Integer> user_ids) {
        // Stores whatever the base class's checkForNulls returns for the given list.
        this.user_ids = checkForNulls(user_ids);
        return this;
    }

    @Override
    public final AddCircleMember build() {
        // request_id and circle_id are the REQUIRED fields that this check looks at.
        this.checkRequiredFields();
        return new AddCircleMember(this);
    }
}
