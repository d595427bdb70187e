/*
 * Builds and reads PhoneCallEvent events that carry a single boolean, whether a call is in
 * progress, under the "data" key.
 */
package com.ixtefen.android.talktalk.plugin.service;

import com.ixtefen.android.eventbus.Event2;

public final class PhoneCallEvents {

  public static Event2 createPhoneCallEvent(boolean isCalling)
  {
    Event2 event2 = new Event2("PhoneCallEvent");
    event2.put("data", isCalling);
    return event2;
  }

  public static boolean getPhoneCallState(Event2 event)
  {
    return (boolean)event.get("data");
  }
}
