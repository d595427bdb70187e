/*
 * Wraps the int that ties a payment launch to its result intent; two instances are equal when
 * their values match.
 */
package com.ixtefen.airpay.sdk.util;

import java.util.UUID;

public final class RequestId {

    private int value;

    public RequestId() {
        UUID uuid = UUID.randomUUID();
        long myMostSigBits = uuid.getMostSignificantBits();
        long myLeastSigBits = uuid.getLeastSignificantBits();
        // Only the low 16 bits of the least significant half are mixed in, and the cast keeps the
        // low 32 bits of the XOR with the most significant half.
        int u = (int) ((myLeastSigBits & 0xFFFFL) ^ myMostSigBits);
        // Negative results are negated, which keeps random ids apart from the -1 that parseResult
        // uses when the extra is missing.
        value = (u < 0) ? -u : u;
    }

    public RequestId(int reqId) {
        value = reqId;
    }

    public final int getValue() {
        return value;
    }

    @Override
    public final boolean equals(Object other) {
        // are the same instance?
        if (other == this) {
            return true;
        }

        // is other an instance of RequestId?
        if (!(other instanceof RequestId)) {
            return false;
        }

        // check values
        return ((RequestId) other).value == value;
    }
}
