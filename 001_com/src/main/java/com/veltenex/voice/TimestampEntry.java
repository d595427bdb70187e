/*
 * Timestamp plus a flag, false at creation, that TimedFlagCache sets once.
 */
package com.veltenex.voice;

final class TimestampEntry {
    boolean flagged;
    int timestamp;

    public TimestampEntry(int i) {
        flagged = false;
        timestamp = i;
    }
}
