/*
 * Binder handed to clients of WatchStreamingService that keeps the session bookkeeping and
 * forwards queries to the service's channel roster and media engine. startSession copies channel
 * details from the start intent into the service, tears down an earlier session bound to a
 * different channel, builds the new session id and calls initChannel; stopSession undoes this only
 * for the matching id. Session id, start time and listener live in this binder, and the service
 * creates a fresh binder on every onBind, so each binder tracks its own session.
 */
package com.ixtefen.android.talktalk.plugin.service;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Pair;

import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.media.av.video.VideoRenderer;
import com.ixtefen.android.talktalk.plugin.data.HostAddress;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.protocol.ChannelWeeklyTopGuardians;
import com.ixtefen.android.talktalk.protocol.FollowStatus;

import java.util.Locale;

public final class StreamingBinder extends ServiceBinder {

  /**
   * An empty string means no active session; both startSession and stopSession test against it.
   */
  private String sessionId = "";
  private long sessionStart;
  private SessionListener listener;
  /**
   * Channel and sub-channel ids joined by an underscore, e.g. channel 42 with sub-channel 3 gives
   * "42_3".
   */
  private final String sessionIdFormat = "%1$d_%2$d";
  final WatchStreamingService service;

  public StreamingBinder(WatchStreamingService serv) {
    super(serv);
    service = serv;
  }

  public final String getSessionId() {
    return sessionId;
  }

  public final String startSession(Intent intent, SessionListener listener) {

    int channelId = intent.getIntExtra("channel_id", 0);
    service.avatarUrl = intent.getStringExtra("avatar_url");
    HostAddress channelInfo = null;
    // Stays 0 unless endpoint extras are present, so an intent from createStartIntent for channel
    // 42 yields the session id "42_0".
    int subChannelId = 0;
    String channelEndpointIp = null;

    // Endpoint extras give the service a channel address up front, so onStreamingReady skips its
    // lookup; here a missing sub_channel_id becomes -1 rather than 0.
    if (intent.hasExtra("channel_endpoint_ip")) {
      channelEndpointIp = intent.getStringExtra("channel_endpoint_ip");
      int channelEndpointPort = intent.getIntExtra("channel_endpoint_port", 0);
      channelInfo = new HostAddress(channelEndpointIp, channelEndpointPort);
      subChannelId = intent.getIntExtra("sub_channel_id", -1);
    }

    Logger.debug("streaming-service initialize data %d %d", channelId, subChannelId);

    //Stop previous session if exists
    if (!TextUtils.isEmpty(sessionId)
        && (channelId != service.channelId || subChannelId != service.subChannelId))  {
      // Teardown runs only when a session exists and the channel or sub-channel changes; starting
      // again with the same pair keeps the running media engine.
      Logger.debug("streaming-service stopSession session %s", sessionId);
      service.mediaEngine.release();
      if (service.handler2 != null) {
        service.handler2.removeCallbacksAndMessages(null);
      }
      service.unregisterPhoneCallReceiver();

      // The old listener is told the old id before both are replaced below.
      if (this.listener != null) {
        this.listener.onSessionStopped(sessionId);
      }
    }
    service.channelId = channelId;
    service.subChannelId = subChannelId;
    service.channelInfo = channelInfo;

    // Locale.ENGLISH keeps the digits ASCII whatever the device locale, so the id compares equal
    // when handed back to stopSession.
    sessionId = String.format(Locale.ENGLISH, sessionIdFormat, service.channelId, service.subChannelId);
    // Reset on every call, including a restart for the same channel, so getDuration counts from
    // the latest start.
    sessionStart = System.currentTimeMillis();
    this.listener = listener;

    service.initChannel();

    return sessionId;
  }

  public final void stopSession(@NonNull String sessionId) {
    // A stale or foreign id is ignored, so a late stop from a replaced session cannot end the new
    // one. Unlike the channel switch in startSession, this also stops a connected network channel,
    // and clearing the listener means no onSessionStopped call follows.
    if (sessionId.equals(this.sessionId)) {
      Logger.debug("streaming-service stopSession session directly %s", this.sessionId);
      service.mediaEngine.release();
      if (service.handler2 != null) {
        service.handler2.removeCallbacksAndMessages(null);
      }
      if (service.networkManager.isChannelConnected()) {
        service.networkManager.stopChannel();
      }
      service.unregisterPhoneCallReceiver();
      this.sessionId = "";
      listener = null;
    }
  }

  public final void stopForeground() {
    service.stopForeground(true);
  }

  @Override
  public final ChannelWeeklyTopGuardians getWeeklyTopGuardians() {
    return service.channelRoster.getWeeklyTopGuardians();
  }

  @Override
  public final int getChannelId() {
    return service.channelId;
  }

  @Override
  public final int getSubChannelId() {
    return service.subChannelId;
  }

  @Override
  public final int getSingerId() {
    return service.channelRoster.getCurrentUserId();
  }

  @Override
  public final Participant getParticipant(int pos) {
    return service.channelRoster.getParticipant(pos);
  }

  @Override
  public final Pair<FollowStatus, Integer> getFollowStatus() {
    // Both the follow status and the Integer value are looked up for the roster's current user, so
    // the pair always describes the same singer.
    int singerId = service.channelRoster.getCurrentUserId();
    FollowStatus followStatus = service.channelRoster.getFollowStatus(singerId);
    Integer numRes = service.channelRoster.getUserValue(singerId);
    return new Pair<>(followStatus, numRes);
  }

  @Override
  public final void refresh() {
    service.refreshParticipants();
  }

  /** The singer's name, or null while no singer is known. */
  public final String getSingerName() {
    return service.currentParticipant == null ? null : service.currentParticipant.displayName;
  }

  /** How long the current session has run, in milliseconds. */
  public final long getDuration() {
    return System.currentTimeMillis() - sessionStart;
  }

  public final Participant getCurrentParticipant() {
    return service.currentParticipant;
  }

  @Nullable
  public final FollowStatus getCurrentFollowStatus() {
    return service.channelRoster.getFollowStatus(service.channelRoster.getCurrentUserId());
  }

  public final int getViewerCount() {
    return service.channelRoster.getAudienceCount();
  }

  public final void setVideoRenderer(VideoRenderer renderer) {
    service.mediaEngine.setRenderer(renderer);
  }

  public final void setAudioEnabled(boolean enable) {
    // The engine takes a mute flag, so enabling audio passes false.
    service.mediaEngine.setMuted(!enable);
  }

  public final void setVolume(int uid) {
    service.mediaEngine.switchUser(uid);
  }

}
