/*
 * Receives five named events for a watch-streaming service and routes each one to the matching
 * service method or field. getFilter declares which names reach onEvent, and onEvent switches on
 * the same names. A new event must be added in both places.
 */
package com.ixtefen.android.talktalk.plugin.service;

import android.content.Context;

import com.veltenex.log.Logger;
import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.eventbus.EventFilter;
import com.ixtefen.android.eventbus.EventReceiver;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.data.SingerInfoEvents;
import com.ixtefen.android.talktalk.plugin.network.request.packet.AllowUserS2CExtractor;
import com.ixtefen.android.talktalk.plugin.network.request.packet.JoinChannelResultExtractor;
import com.ixtefen.android.talktalk.protocol.AllowUserS2CAction;
import com.ixtefen.android.talktalk.protocol.ChannelAllInfo;
import com.ixtefen.android.talktalk.protocol.VideoBroadcastState;

final class WatchStreamingEventHandler extends EventReceiver {
  final WatchStreamingService service;

  WatchStreamingEventHandler(WatchStreamingService service) {
    super();
    this.service = service;
  }

  @Override
  protected final void onEvent(Context context, Event2 bus2Event) {
    // The switch matches exact event-name strings, so a name missing from this switch is silently
    // ignored even if the filter accepts it.
    switch (bus2Event.getName()) {
      case "JoinChannelResultEvent":
        service.onJoinChannelResult(JoinChannelResultExtractor.extract(bus2Event));
        return;
      case "VideoBroadcastStateEvent":
        // The broadcast state goes straight to the service's mediaEngine rather than through a
        // service method.
        VideoBroadcastState broadcastState = (VideoBroadcastState) bus2Event.get("data");
        service.mediaEngine.onBroadcastState(broadcastState);
        return;
      case "ReceiveChannelConfigEvent":
        ChannelAllInfo channelAllInfo = (ChannelAllInfo) bus2Event.get("data");
        service.onChannelConfig(channelAllInfo);
        return;
      case "EVENT_ALLOW_USER":
        AllowUserS2CAction action = AllowUserS2CExtractor.extract(bus2Event);
        service.onAllowUserAction(action);
        return;
      case "DataSingerInfoEvent":
        Participant djInfo = SingerInfoEvents.getSingerInfo(bus2Event);
        // A null singer leaves the previous currentParticipant in place and only logs an error.
        if (djInfo != null) {
          service.currentParticipant = djInfo;
          Logger.debug(service.currentParticipant.toString());
        } else {
          Logger.error("DJInfo == null");
        }
    }
  }

  @Override
  protected final EventFilter getFilter() {
    // Each action added here must match a case label in onEvent; a name added only here reaches
    // onEvent but does nothing.
    EventFilter filter = new EventFilter();
    filter.addAction("DataSingerInfoEvent");
    filter.addAction("JoinChannelResultEvent");
    filter.addAction("ReceiveChannelConfigEvent");
    filter.addAction("VideoBroadcastStateEvent");
    filter.addAction("EVENT_ALLOW_USER");
    return filter;
  }
}
