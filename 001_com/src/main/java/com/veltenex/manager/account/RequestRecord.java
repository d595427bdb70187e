/*
 * Holds one user id with a millisecond timestamp, printed as "id:timestamp", the form loadState
 * parses.
 */
package com.veltenex.manager.account;

final class RequestRecord {
    int userId;
    long timestamp;

    private RequestRecord() {
    }

    RequestRecord(byte b) {
        this();

    }

    @Override
    public final String toString() {
        return String.valueOf(userId) + ":" + timestamp;
    }
}
