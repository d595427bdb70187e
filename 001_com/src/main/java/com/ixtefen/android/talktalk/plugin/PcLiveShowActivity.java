/*
 * Shows a PC live show. In onCreate the activity binds to WatchStreamingService. When the binder
 * arrives in onServiceConnected it starts a streaming session and passes the binder to the
 * LiveShowChatRoomManager that backs the ViewPager. Channel parameters are fields that the
 * subclass fills before onCreate, and saved state or the "notification" bundle then overrides
 * them; createServiceIntent turns them into the service intent. Video is attached to the renderer
 * only after the channel join is reported. Destroy, ban and kick all end in releaseSession, and
 * onResume starts a new session when the service's current session id no longer matches the stored
 * one.
 */
package com.ixtefen.android.talktalk.plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.veltenex.log.Logger;
import com.ixtefen.android.eventbus.EventReceiver;
import com.ixtefen.android.talktalk.media.av.video.VideoRenderer;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.service.SessionListener;
import com.ixtefen.android.talktalk.plugin.service.ServiceBinder;
import com.ixtefen.android.talktalk.plugin.service.StreamingBinder;
import com.ixtefen.android.talktalk.plugin.service.WatchStreamingService;
import com.ixtefen.android.talktalk.plugin.util.DialogUtils;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;
import com.ixtefen.android.talktalk.protocol.FollowStatus;
import com.ixtefen.android.talktalk.protocol.ForceLeaveChannel;
import com.ixtefen.android.talktalk.protocol.JoinChannelResult;
import com.ixtefen.android.talktalk.protocol.KickUserResult;
import com.ixtefen.android.talktalk.widget.TTKeyboardAwareLayout;
import com.ixtefen.android.talktalk.widget.TTMobileStream;

public class PcLiveShowActivity extends BaseActivity
        implements ServiceConnection, SessionListener {

  public TTKeyboardAwareLayout liveShowLayout;

  protected VideoRenderer videoRenderer;

  protected ImageView backgroundImage;

  protected ViewPager viewPager;

  protected ImageView closeButton;

  protected int channelId;

  protected int subChannelId;

  protected String endPointIp;

  protected int endPointPort;

  protected String avatarUrl;

  protected String channelName;

  protected boolean disableFacebookShare;

  protected StreamingBinder streamService;

  public LiveShowChatRoomManager chatRoomManager;

  /**
   * -1 means the singer is unknown; onChannelJoined sets the volume only when a real id was given.
   */
  protected int singerId = -1;
  private Participant participant = null;
  private String singerName = null;

  /**
   * Holds the id returned by startSession. It stays empty until the service connects, so onResume
   * never tries to recover a session that was never started.
   */
  String sessionId = "";
  private Handler handler;
  private Runnable refreshRunnable;
  private int followNumber = -1;
  private FollowStatus followStatus;
  /**
   * Registered with EventBus2 in onCreate and unregistered in onDestroy.
   */
  private EventReceiver serviceEventListener = new PcLiveShowEventReceiver(this);
  private int retryLimit = 90;
  /**
   * Holds the result of bindService, so releaseSession unbinds only a binding that succeeded. It
   * stays true across onServiceDisconnected.
   */
  private boolean serviceBound = false;

  /**
   * Turns stream audio off or on through the bound binder. While no binder is connected the call
   * does nothing.
   */
  static void applyMute(PcLiveShowActivity activity, boolean mute) {
    if (activity.streamService != null) {
      if (mute) {
        activity.streamService.setAudioEnabled(false);
      } else {
        activity.streamService.setAudioEnabled(true);
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    if (Build.VERSION.SDK_INT >= 21) {
      getWindow().getDecorView().setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
      );
      getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    // With no saved state, state packed into the "notification" extra is used the same way, so a
    // launch from a notification restores the same channel.
    if (savedInstanceState == null) {
      savedInstanceState = getIntent().getBundleExtra("notification");
    }
    if (savedInstanceState != null) {
      // Values are read only when "channel_id" is present, and they overwrite what the subclass
      // read from the intent extras before calling this method. avatarUrl, channelName and
      // disableFacebookShare are never saved, so they always come from the intent.
      if (savedInstanceState.containsKey("channel_id")) {
        channelId = savedInstanceState.getInt("channel_id", -1);
        subChannelId = savedInstanceState.getInt("sub_channel_id", -1);
        endPointIp = savedInstanceState.getString("end_point_ip");
        endPointPort = savedInstanceState.getInt("end_point_port", -1);
        singerName = savedInstanceState.getString("singer_name");
        singerId = savedInstanceState.getInt("singer_id", -1);
        int followStatusIndex = savedInstanceState.getInt("follow_status", -1);
        // Guards the ordinal lookup. A missing entry gives -1 and an out-of-range index leaves
        // followStatus null instead of throwing.
        if (followStatusIndex >= 0 && followStatusIndex < FollowStatus.values().length) {
          followStatus = FollowStatus.values()[followStatusIndex];
        }
        followNumber = savedInstanceState.getInt("follow_number", -1);
      }
    }
    // Bound to the calling thread's looper. onCreate runs on the main thread, so refreshRunnable
    // runs there too.
    handler = new Handler(Looper.myLooper());
    refreshRunnable = new PcLiveShowEmptyRunnable(this);
    EventBus2.register(serviceEventListener);
    // The service intent is built from the fields set above, so they must be filled before this
    // call.
    serviceBound = bindService(createServiceIntent(), this, Context.BIND_AUTO_CREATE);
  }

  /**
   * Runs once the views exist and creates chatRoomManager. The service callbacks and lifecycle
   * methods dereference chatRoomManager, so they rely on this having run first.
   */
  public final void initViews() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      SoftInputLayoutFixer.attach(this);
      DialogUtils.applyStatusBarPadding(this, viewPager);
      DialogUtils.applyStatusBarMargin(this, closeButton);
    }
    chatRoomManager = new LiveShowChatRoomManager(
        this
        , false
        , singerId
        , liveShowLayout
        , null
        , null
    );
    viewPager.setAdapter(chatRoomManager);
    // Opens the pager on the adapter's second page.
    viewPager.setCurrentItem(1);
    chatRoomManager.disableStreamer(false);
    if (disableFacebookShare) {
      TTMobileStream.noop();
    }
    backgroundImage.setImageResource(DrawableRes.pc_bg);
    backgroundImage.setLayoutParams(
        new FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(),
            ScreenUtils.getScreenHeight()));
    // Removing the callback first keeps only one refresh pending if initViews runs again; the
    // runnable fires after 5000 ms.
    handler.removeCallbacks(refreshRunnable);
    handler.postDelayed(refreshRunnable, 5000);
    videoRenderer.setOfflineImageUrl(avatarUrl);
    chatRoomManager.setBannerCallback(new PcLiveShowRoomProvider(this));
  }

  private Intent createServiceIntent() {
    // Without an endpoint IP, or with the port still at -1, the plain start intent is used;
    // otherwise the endpoint intent carries sub-channel, IP and port. For example, an empty IP
    // with port 9000 still gives the start intent.
    if (TextUtils.isEmpty(endPointIp) || endPointPort == -1) {
      return WatchStreamingService.createStartIntent(this, channelId, avatarUrl);
    } else {
      return WatchStreamingService
          .createEndpointIntent(
              this,
              channelId,
              subChannelId,
              endPointIp,
              endPointPort,
              avatarUrl
          );
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The activity is visible again, so the service no longer needs to run in the foreground.
    if (streamService != null) {
      streamService.stopForeground();
    }
    ViewGroup.LayoutParams params = videoRenderer.getLayoutParams();
    params.width = ScreenUtils.getScreenWidth();
    // Gives a fixed 4:3 frame at full screen width: a 1080 px width yields an 810 px height.
    params.height = params.width * 3 / 4;
    videoRenderer.setLayoutParams(params);
    // If the service now holds a different session from the one this activity started, a new
    // session is started with the same intent and the chat room is reactivated. An empty sessionId
    // skips this.
    if (streamService != null &&
        !TextUtils.isEmpty(sessionId) &&
        !sessionId.equals(streamService.getSessionId())) {
      Logger.debug("WatchStreamingService1 resume recover session %s", sessionId);
      Intent intent = createServiceIntent();
      sessionId = streamService.startSession(intent, this);
      chatRoomManager.setActive(true);
    }
    chatRoomManager.resume();
  }

  @Override
  protected void onPause() {
    super.onPause();
    saveStateToBundle(new Bundle(10));
    chatRoomManager.pause();
  }

  @Override
  protected void onUserLeaveHint() {
    super.onUserLeaveHint();
  }

  @Override
  public void onBackPressed() {
    exitActivity();
  }

  private void exitActivity() {
    // As the last activity in its task it just finishes; otherwise the default back handling runs.
    if (isTaskRoot()) {
      finish();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    chatRoomManager.destroy();
    EventBus2.unregister(serviceEventListener);
    // Stops the session and unbinds whatever a ban or kick has not already released.
    releaseSession();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    saveStateToBundle(outState);
    super.onSaveInstanceState(outState);
  }

  private void saveStateToBundle(Bundle outState) {
    // The keys mirror those read in onCreate. followStatus is written only when set, so a restore
    // finds no entry and leaves it null.
    outState.putInt("channel_id", channelId);
    outState.putInt("sub_channel_id", subChannelId);
    outState.putString("end_point_ip", endPointIp);
    outState.putInt("end_point_port", endPointPort);
    outState.putString("singer_name", singerName);
    outState.putInt("singer_id", singerId);
    if (followStatus != null) {
      outState.putInt("follow_status", followStatus.getValue());
    }
    outState.putInt("follow_number", followNumber);
  }

  /**
   * Releases the session and the binding before leaving, so the session is stopped before the
   * activity goes away.
   */
  public final void exitAndCleanup() {
    releaseSession();
    exitActivity();
  }

  public final void onChannelJoined(JoinChannelResult result) {
    // Join results that arrive while the activity is finishing, or after it is destroyed, are
    // dropped. isDestroyed exists only from API 17, so older devices check finishing alone.
    if (isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
        && isDestroyed())) {
      return;
    }
    Logger.info("pc live show: joined %s", result);
    // The renderer is handed to the binder only after the join. The volume is set only when there
    // is both a binder and a known singer id.
    if (streamService != null) {
      streamService.setVideoRenderer(videoRenderer);
    }
    if (singerId != -1 && streamService != null) {
      streamService.setVolume(singerId);
    }
  }

  public final void onForceLeave(ForceLeaveChannel forceLeave) {
    // Only a force-leave aimed at the current user releases the session and shows the ban message;
    // events for other users are ignored.
    if (forceLeave.UserId.intValue() == chatRoomManager.dataStore.getId()) {
      releaseSession();
      DialogUtils
          .showSnackbar(
              viewPager
              , StringRes.tt_banned_message
              , StringRes.tt_ok
              , -2
              , new PcLiveShowBannedClickListener(this)
          );
    }
  }

  public final void onUserKicked(KickUserResult result) {
    // Both the user id and this activity's sub-channel must match, so a kick from another
    // sub-channel leaves the session running.
    if (result.UserId.intValue() == chatRoomManager.dataStore.getId()
        && result.SubChannelId.intValue() == subChannelId) {
      releaseSession();
      DialogUtils
          .showSnackbar(
              viewPager
              , StringRes.tt_kicked_message
              , StringRes.tt_ok
              , -2
              , new PcLiveShowCloseClickListener(this)
          );
    }
  }

  /**
   * Unlike onUserKicked, this releases the session and shows the kick message without checking any
   * ids.
   */
  public final void showKickedDialog() {
    releaseSession();
    DialogUtils
        .showSnackbar(
            viewPager
            , StringRes.tt_kicked_message
            , StringRes.tt_ok
            , -2
            , new PcLiveShowExitClickListener(this)
        );
  }

  /**
   * Does not release the session; the click listener decides what happens after the message.
   */
  public final void showJoinErrorDialog() {
    DialogUtils
        .showSnackbar(
            viewPager
            , StringRes.tt_join_channel_error
            , StringRes.tt_ok
            , -2
            , new PcLiveShowDoneClickListener(this)
        );
  }

  /**
   * Safe to call more than once. streamService and serviceBound are cleared first, so stopSession
   * and unbindService run at most once per binding. Calling unbindService twice would throw.
   */
  protected void releaseSession() {
    if (streamService != null) {
      streamService.stopSession(sessionId);
      streamService = null;
    }
    if (serviceBound) {
      serviceBound = false;
      unbindService(this);
    }
    chatRoomManager.release();
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder binder) {
    // The binder must be a StreamingBinder or the cast throws. The returned session id is the one
    // that onResume and onSessionStopped compare against.
    streamService = (StreamingBinder) binder;
    sessionId = streamService.startSession(
        createServiceIntent(),
        this
    );
    chatRoomManager.setService(streamService);
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
    streamService = null;
    // Only the binder reference is cleared. serviceBound stays set, so releaseSession still
    // unbinds later.
    chatRoomManager.setService((ServiceBinder) null);
  }

  @Override
  public final void onSessionStopped(String id) {
    // Stop notices for earlier sessions are ignored; only the stored session deactivates the chat
    // room.
    if (id.equals(sessionId)) {
      chatRoomManager.setActive(false);
    }
  }
}
