/*
 * Flushes combo gifts that have waited in the service's pendingComboCache for more than four
 * seconds, posting each one as a send-gift event. While any entries remain, it reposts the
 * service's rejoinRunnable every second.
 */
package com.ixtefen.android.talktalk.plugin.service;

import android.util.Pair;

import com.ixtefen.android.talktalk.plugin.data.GiftRecord;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;

import java.util.Iterator;
import java.util.Map;

final class ExpiredComboCleanupTask implements Runnable {
  final StreamingBaseService service;

  ExpiredComboCleanupTask(StreamingBaseService service) {
    this.service = service;
  }

  @Override
  public final void run() {
    // The loop removes entries through the iterator rather than the map, so it can drop them while
    // iterating.
    Iterator entryIterator = service.pendingComboCache.entrySet().iterator();
    while (entryIterator.hasNext()) {
      Pair<Long, GiftRecord> value;
      Map.Entry entry = (Map.Entry) entryIterator.next();
      value = (Pair) entry.getValue();
      // Each value pairs an insert time in milliseconds with its record. For example, an entry
      // stored at 10000 and checked at 14500 is 4500 old, so it is posted and removed; checked at
      // 13000, it waits.
      if (System.currentTimeMillis() - value.first > 4000L) {
        EventBus2.post(SendGiftEvents.newSendGiftEvent(value.second));
        entryIterator.remove();
      }
    }
    // An empty cache ends the one-second polling, and a later combo in SendGiftCallback starts it
    // again.
    if (service.pendingComboCache.size() > 0) {
      service.handler.postDelayed(service.rejoinRunnable, 1000L);
    }
  }
}
