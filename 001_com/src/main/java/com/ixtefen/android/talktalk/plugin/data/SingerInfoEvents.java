/*
 * Builds and reads DataSingerInfoEvent events, which carry the singer's Participant under one key;
 * ChannelManager posts one with a null singer when the mic queue empties.
 */
package com.ixtefen.android.talktalk.plugin.data;

import com.ixtefen.android.eventbus.Event2;

public final class SingerInfoEvents {

  public static Participant getSingerInfo(Event2 event) {
    return (Participant) event.get("PARAM_SINGER_INFO");
  }

  public static Event2 createSingerInfoEvent(Participant user) {
    Event2 event = new Event2("DataSingerInfoEvent");
    event.put("PARAM_SINGER_INFO", user);
    return event;
  }
}
