/*
 * Mutable builder for the Notification protobuf message. Fields are set directly or through
 * chained setters. build() checks the required fields and then constructs an immutable
 * Notification, which also records this builder. The copy constructor seeds all four fields from
 * an existing message, or leaves them null when given null.
 */
package com.sellevel.onlinenotification;

import com.squareup.wire.Message;

import okio.ByteString;

public final class Notification$Builder extends Message.Builder<Notification> {
    public String action;
    public ByteString parameter;
    public Long from;
    public String serv;

    public Notification$Builder() {
    }

    public Notification$Builder(Notification message) {
        super(message);
        if (message != null) {
            this.action = message.action;
            this.parameter = message.parameter;
            this.from = message.from;
            this.serv = message.serv;
        }
    }

    public final Notification$Builder action(String action) {
        this.action = action;
        return this;
    }

    public final Notification$Builder parameter(ByteString parameter) {
        this.parameter = parameter;
        return this;
    }

    public final Notification$Builder from(Long from) {
        this.from = from;
        return this;
    }

    public final Notification$Builder serv(String serv) {
        this.serv = serv;
        return this;
    }

    @Override
    public final Notification build() {
        // checkRequiredFields() is the Wire base check. action and parameter are REQUIRED in
        // Notification, so build() throws IllegalStateException if either is null; from and serv
        // may stay null.
        checkRequiredFields();
        return new Notification(this);
    }
}
