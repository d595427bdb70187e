/*
 * Links a registered receiver to the filter it was registered with, as stored in the bus's
 * per-action lists.
 */
package com.ixtefen.android.eventbus;

final class ReceiverRecord {
    final EventFilter filter;
    final EventReceiver receiver;
    /**
     * Set only while post scans one list, so it is false between posts.
     */
    boolean queued;

    ReceiverRecord(EventFilter filter, EventReceiver receiver) {
        this.filter = filter;
        this.receiver = receiver;
    }

    @Override
    public final String toString() {
        return new StringBuilder(128).append("Receiver{").append(receiver)
                .append(" filter=").append(filter)
                .append("}").toString();
    }
}
