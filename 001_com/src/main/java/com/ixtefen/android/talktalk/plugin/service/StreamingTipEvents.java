/*
 * Builds a StreamingRoomTip event that carries the tip text under the key "PARAM_TIP".
 */
package com.ixtefen.android.talktalk.plugin.service;

import com.ixtefen.android.eventbus.Event2;

public final class StreamingTipEvents {
  public static Event2 newStreamingTipEvent(String tip) {
    Event2 event2 = new Event2("StreamingRoomTip");
    event2.put("PARAM_TIP", (Object) tip);
    return event2;
  }
}
