/*
 * Pairs a posted event with the receiver records chosen for it at post time.
 */
package com.ixtefen.android.eventbus;

import java.util.ArrayList;

final class PendingEvent {
    final Event2 event;
    final ArrayList<ReceiverRecord> receivers;

    PendingEvent(Event2 event, ArrayList<ReceiverRecord> receivers) {
        this.event = event;
        this.receivers = receivers;
    }
}
