/*
 * Wraps a GiftRecord in a SendGiftResponseEvent under the key "data". Both SendGiftCallback and
 * ExpiredComboCleanupTask post this event.
 */
package com.ixtefen.android.talktalk.plugin.service;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.data.GiftRecord;

public final class SendGiftEvents {
  public static Event2 newSendGiftEvent(GiftRecord record) {
    Event2 event2 = new Event2("SendGiftResponseEvent");
    event2.put("data", record);
    return event2;
  }
}
