/*
 * Wraps a mission list response in a MissionUpdateEvent under the key "data"; it is visible only
 * within this package.
 */
package com.ixtefen.android.talktalk.plugin.service;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.network.MissionListResponse;

public final class MissionEvents {
  static Event2 newMissionUpdateEvent(MissionListResponse mission) {
    Event2 event2 = new Event2("MissionUpdateEvent");
    event2.put("data", mission);
    return event2;
  }
}
