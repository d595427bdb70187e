/*
 * Collects the request id and Circle for an AddCircle message, either empty or copied from an
 * existing message; the setters chain, and build produces the immutable AddCircle.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

import okio.ByteString;

public final class AddCircle$Builder extends Message.Builder<AddCircle> {

    public ByteString request_id;
    public Circle circle;

    public AddCircle$Builder() {
    }

    public AddCircle$Builder(AddCircle message) {
        super(message);
        if(message != null) {
            this.request_id = message.request_id;
            this.circle = message.circle;
        }
    }

    public final AddCircle$Builder request_id(ByteString request_id) {
        this.request_id = request_id;
        return this;
    }

    public final AddCircle$Builder circle(Circle circle) {
        this.circle = circle;
        return this;
    }

    @Override
    public final AddCircle build() {
        // Both fields are REQUIRED in AddCircle, so this check fails when either one is unset,
        // before anything is built.
        this.checkRequiredFields();
        return new AddCircle(this);
    }
}
