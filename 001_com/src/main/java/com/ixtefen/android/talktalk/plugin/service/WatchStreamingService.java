/*
 * Android service that joins a channel and sets up its audio and video session. Clients bind to
 * get a StreamingBinder, whose startSession stores the channel ids and endpoint here and starts
 * channel setup; onStreamingReady looks up the channel endpoint when the intent gave none, and
 * onJoinChannelResult then switches the roster, works out media addresses and configures the media
 * engine. The receiver built from WatchStreamingEventHandler is registered on the bus in onCreate
 * and unregistered in onDestroy, and handler2 on the main looper carries the delayed timeout task
 * that the binder also clears when a session stops.
 */
package com.ixtefen.android.talktalk.plugin.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.veltenex.log.Logger;
import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.eventbus.EventReceiver;
import com.ixtefen.android.talktalk.media.av.AvSessionManager;
import com.ixtefen.android.talktalk.media.av.CastPorts;
import com.ixtefen.android.talktalk.plugin.StringRes;
import com.ixtefen.android.talktalk.plugin.data.HostAddress;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.network.request.ChannelEndPointJob;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.protocol.AllowUserS2CAction;
import com.ixtefen.android.talktalk.protocol.ChannelAllInfo;
import com.ixtefen.android.talktalk.protocol.ChannelEndPointInfo;
import com.ixtefen.android.talktalk.protocol.ChannelTextControlInfo;
import com.ixtefen.android.talktalk.protocol.JoinChannelResult;
import com.ixtefen.android.talktalk.protocol.RequestChannelEndPoint;

public class WatchStreamingService extends StreamingBaseService {

  private EventReceiver eventReceiver = new WatchStreamingEventHandler(this);
  AvSessionManager mediaEngine;
  Participant currentParticipant = null;
  /**
   * Media and cast addresses start at -1, meaning unknown; the media engine is configured only
   * once all four are set.
   */
  private int mediaIp = -1;
  private int mediaPort = -1;
  private int castIp = -1;
  private int castPort = -1;

  /**
   * Created on the first join result and reused afterwards, so removeCallbacks can find the
   * pending copy.
   */
  private Runnable timeoutTask;
  String avatarUrl;

  Handler handler2;

  /**
   * Carries no endpoint extras, so the binder leaves channelInfo null and the sub-channel at 0,
   * and the endpoint is looked up in onStreamingReady.
   */
  public static Intent createStartIntent(Context context, int channelId, String avatarUrl) {
    Intent intent = new Intent(context, WatchStreamingService.class);
    intent.putExtra("channel_id", channelId);
    intent.putExtra("avatar_url", avatarUrl);
    return intent;
  }

  /**
   * Supplies the channel server address directly, so no endpoint request is made for this session.
   */
  public static Intent createEndpointIntent(
      Context context, int channelId, int subChannelId, String channelIp,
      int channelPort, String avatarUrl) {
    Intent intent = new Intent(context, WatchStreamingService.class);
    intent.putExtra("channel_id", channelId);
    intent.putExtra("sub_channel_id", subChannelId);
    intent.putExtra("channel_endpoint_ip", channelIp);
    intent.putExtra("channel_endpoint_port", channelPort);
    intent.putExtra("avatar_url", avatarUrl);
    return intent;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    Logger.debug("streaming-service onStartCommand %s %s", this, intent);
    // Only the stop_media action is acted on, by posting StopMediaEvent; START_STICKY asks the
    // system to recreate the service after it is killed.
    if (intent != null && intent.getAction() != null) {
      if (intent.getAction().equals("stop_media")) {
        EventBus2.post(new Event2("StopMediaEvent"));
      }
    }
    return Service.START_STICKY;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    mediaEngine = new AvSessionManager(profileProvider.getId());
    // A main-looper handler, so the timeout task runs on the main thread and the binder's
    // removeCallbacksAndMessages clears the same queue.
    handler2 = new Handler(Looper.getMainLooper());
    Logger.info("streaming-service onCreate %s", this);
    EventBus2.register(eventReceiver);
  }

  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    Logger.debug("streaming-service onBind");
    // A new binder per bind call, each with its own session id and listener.
    return new StreamingBinder(this);
  }

  @Override
  protected final void onStreamingReady() {
    // channelInfo is null only when the start intent carried no endpoint; a failed lookup is only
    // logged and channelInfo stays null.
    if (channelInfo == null) {
      RequestChannelEndPoint channelEndPoint = new RequestChannelEndPoint.Builder()
          .ChannelId(channelId)
          .NeedExtra(false).build();
      ChannelEndPointJob job = new ChannelEndPointJob(channelEndPoint);
      ChannelEndPointInfo endPointJob = job.getEndPoint();
      if (null != endPointJob) {
        channelInfo = new HostAddress(endPointJob.TcpIP, endPointJob.TcpPort);
        Logger.info("streaming-service: get channel Endpoint %s", channelInfo.getAddress());
      } else {
        Logger.error(
            "streaming-service: fail to get channel Endpoint can not find channel server");
      }
    }
  }

  public final void onJoinChannelResult(JoinChannelResult result) {
    Logger.info("mobile stream joined");
    // The server's sub-channel id replaces whatever the intent gave, including the 0 or -1
    // defaults.
    subChannelId = result.JoinSubChannelResult.SubChannelId;
    Logger.debug("streaming-service find sub channel Id %d", subChannelId);
    channelRoster.switchChannel(channelId, subChannelId, null, null);

    //show input config
    ChannelTextControlInfo textControlInfo = channelRoster.getTextControlInfo();
    if (textControlInfo != null) {
      Event2 textConfigEvent = new Event2("UiReceiveInputConfigEvent");
      textConfigEvent.put("data", textControlInfo);
      EventBus2.post(textConfigEvent);
    }

    // channelInfo must be set by now, since its host is parsed here and its host and port are
    // passed to configure.
    initMediaParams(result.IP, result.Port, result.videoCastServIp, result.videoCastServPort);
    // Configure runs at most once per engine start: it is skipped, with the values logged, when
    // the engine is already started or any id or address is still -1.
    if (!mediaEngine.isStarted() && channelId != -1 && subChannelId != -1
        && mediaIp != -1 && mediaPort != -1
        && castIp != -1 && castPort != -1) {
      mediaEngine.configure(
          channelId, subChannelId,
          channelInfo.getHost(), channelInfo.getPort(),
          mediaIp, mediaPort, castIp, castPort, result.UdpToken);
    } else {
      Logger.info("streaming-service: Cannot init, " + mediaEngine.isStarted()
          + " " + channelId + " " + subChannelId + " " + mediaIp + " " + mediaPort + " "
          + castIp + " " + castPort);
    }
    if (timeoutTask == null) {
      timeoutTask = new WatchStreamingTask(this);
    }
    if (handler2 != null) {
      // Removing before posting keeps a single pending timeout, so each new join result pushes it
      // 5000 ms ahead instead of stacking copies.
      handler2.removeCallbacks(timeoutTask);
      handler2.postDelayed(timeoutTask, 5000);
    }
    Event2 event2 = new Event2("UiJoinChannelResultEvent");
    event2.put("data", result);
    EventBus2.post(event2);
  }

  public final void onChannelConfig(ChannelAllInfo config) {
    Logger.info("mobile stream channel config %s", config);
    if (config != null) {
      channelRoster.setChannelInfo(config);
    }
  }

  public final void onAllowUserAction(AllowUserS2CAction info) {
    // Actions aimed at any user other than the signed-in profile are logged and ignored.
    if (info == null || info.UserId == null || info.UserId != profileProvider.getId()) {
      Logger.error("streaming-service: not the current user ignore " + info);
      return;
    }
    // Either permission being true counts as unblocked; e.g. CanTextChat false with CanVoice null
    // adds the user to statusResolver for this channel and shows the blocked tip.
    if ((info.CanTextChat != null && info.CanTextChat) || (info.CanVoice != null && info.CanVoice)) {
      statusResolver.remove(channelId, info.UserId);
      EventBus2.post(
          StreamingTipEvents.newStreamingTipEvent(getString(StringRes.tt_tip_unblock)));
    } else {
      statusResolver.add(channelId, info.UserId);
      EventBus2.post(
          StreamingTipEvents.newStreamingTipEvent(getString(StringRes.tt_tip_blocked)));
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The network channel is stopped here whether or not the session was first ended through the
    // binder.
    if (networkManager.isChannelConnected()) {
      networkManager.stopChannel();
    }
    Logger.debug("streaming-service: onDestroy %s", this);
    EventBus2.unregister(eventReceiver);
    // A queued timeout is removed so it cannot run after the service is destroyed.
    if (handler2 != null && timeoutTask != null) {
      handler2.removeCallbacks(timeoutTask);
    }
  }

  /**
   * Turns the channel host into a 32-bit address so that null IPs from the join result fall back
   * to the channel server, while null ports fall back to the CastPorts defaults.
   */
  private void initMediaParams(Integer mediaIp, Integer mediaPort, Integer castIp,
      Integer castPort) {
    int globalMediaIp = 0;
    try {
      // parse the dotted IPv4 host into a single int
      String channelHost = channelInfo.getHost();
      int ip = 0;
      int temp = 0;
      for (int i = 0; i < channelHost.length(); i++) {
        int c = channelHost.charAt( i );
        if( c >= '0' && c <= '9' ) {
          ip = 10*ip + (c-'0');
        } else if( c == '.' ) {
          temp = temp*256 + ip;
          ip = 0;
        } else {
          // Any other character, as in a host name, aborts the parse and globalMediaIp stays 0.
          throw new NumberFormatException();
        }
      }
      globalMediaIp = temp*256 + ip;
    } catch (NumberFormatException e) {
      Logger.error("Cannot convert Ip string to int: %s", channelInfo.getHost());
    }

    this.mediaIp = mediaIp == null ? globalMediaIp: mediaIp;
    this.mediaPort = mediaPort == null ? CastPorts.audioPort : mediaPort;
    this.castIp = castIp == null ? globalMediaIp: castIp;
    this.castPort = castPort == null ? CastPorts.videoPort : castPort;
  }

}
