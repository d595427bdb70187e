/*
 * Callable that StreamingEventHandler submits to the background executor when a singer-info event
 * arrives. It fetches that participant's daily missions over the network and republishes them as a
 * mission update event.
 */
package com.ixtefen.android.talktalk.plugin.service;

import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.network.MissionListResponse;
import com.ixtefen.android.talktalk.plugin.network.NetworkApi;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;

import java.util.concurrent.Callable;

final class ParticipantInfoTask implements Callable {

  final StreamingEventHandler parent;
  final Participant participant;

  ParticipantInfoTask(StreamingEventHandler _parent, Participant _participant) {
    this.parent = _parent;
    this.participant = _participant;
  }

  @Override
  public final Object call() throws Exception {
    MissionListResponse missionListResponse = NetworkApi.getMissionDaily(participant.userId);
    // Only a zero response code with a non-null mission list is posted; any other response is
    // dropped without a log or error.
    if (missionListResponse.code == 0 && missionListResponse.missions != null) {
      EventBus2.post(MissionEvents.newMissionUpdateEvent(missionListResponse));
    }
    return null;
  }
}
