package com.veltenex.model;

import com.veltenex.data.RequestId;

import okio.ByteString;

/**
 * The id of a bar or club request, as the server echoes it in its reply. A new one takes the next
 * number from RequestId, and its wire form is RequestId's, so both kinds of id read the same
 * bytes alike. Equal numbers are equal ids, so it can key the contexts of requests in flight.
 */
public final class PasswordModel {

    private final RequestId id;

    public PasswordModel() {
        this.id = new RequestId();
    }

    public PasswordModel(long id) {
        this.id = new RequestId(id);
    }

    /** A decimal number, as getToken gives it. */
    public PasswordModel(String id) {
        this.id = new RequestId(id);
    }

    /** The id a reply carries. */
    public PasswordModel(ByteString bytes) {
        this.id = new RequestId(bytes);
    }

    public long getRequestId() {
        return id.getId();
    }

    public long getLongId() {
        return id.getId();
    }

    public long getId() {
        return id.getId();
    }

    /** The id as a request message carries it. */
    public ByteString getValue() {
        return id.getProtocolId();
    }

    /** The id as a decimal string, for storing. */
    public String getToken() {
        return id.asString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PasswordModel && ((PasswordModel) o).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
