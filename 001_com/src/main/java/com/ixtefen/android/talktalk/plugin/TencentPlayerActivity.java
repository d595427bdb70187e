/*
 * Plays a live stream in a Tencent TXCloudVideoView through TencentPlayerController. Meanwhile it
 * binds WatchStreamingService for the channel session that the chat room manager uses. Playback
 * starts on every onStart behind a loading overlay and stops on onStop; onResume resumes the
 * player and shows the video. Binding and session recovery follow the PC live-show activity, but
 * all parameters come from intent extras. Static helpers that take the activity mute the player,
 * show a pause tip with a two-minute timeout, and replace the player with an end-of-stream
 * summary.
 */
package com.ixtefen.android.talktalk.plugin;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.veltenex.log.Logger;
import com.ixtefen.android.eventbus.EventReceiver;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.service.ServiceBinder;
import com.ixtefen.android.talktalk.plugin.service.SessionListener;
import com.ixtefen.android.talktalk.plugin.service.StreamingBinder;
import com.ixtefen.android.talktalk.plugin.service.WatchStreamingService;
import com.ixtefen.android.talktalk.plugin.util.DialogUtils;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;
import com.ixtefen.android.talktalk.widget.TTEndStreamWatcher;
import com.ixtefen.android.talktalk.widget.TTKeyboardAwareLayout;
import com.ixtefen.android.talktalk.widget.TTMobileStream;
import com.ixtefen.android.talktalk.widget.TTOfflineView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TencentPlayerActivity extends BaseActivity
    implements ServiceConnection, SessionListener {

  protected boolean isRtmp;

  protected int videoWidth;

  protected int videoHeight;

  protected String rtmpUrl;

  protected int singerId;

  protected String roomId;

  protected int channelId;

  protected String singerName;

  protected String icon;

  protected int subChannelId;

  protected String endpointIp;

  protected int endpointPort;

  protected boolean canChat;

  protected boolean canSendGift;

  protected boolean disableFacebookShare;

  protected TXCloudVideoView videoView;

  protected ViewPager viewPager;

  protected TTKeyboardAwareLayout liveShowLayout;

  protected TTEndStreamWatcher endStreamWatcher;

  protected TTOfflineView offlineView;

  protected ImageView closeButton;

  protected TencentPlayerController playerController = new TencentPlayerController();

  /**
   * Binder from onServiceConnected; null until the service connects and after a disconnect.
   */
  StreamingBinder streamService;
  private boolean serviceBound = false;

  protected LiveShowChatRoomManager chatRoomManager;

  EventReceiver serviceEventListener = new PhoneCallEventReceiver(this);

  Handler handler = new Handler();
  Runnable pauseTimeoutRunnable = new PlayerUpdateRunnable(this);

  private String sessionId;
  private LiveShowUiCallback chatRoomListener = new TencentPlayerControlHandler(this);

  // Replaces the player with the end-of-stream screen.
  static void showStreamEnded(TencentPlayerActivity activity) {
    activity.videoView.setVisibility(View.INVISIBLE);
    activity.viewPager.setVisibility(View.INVISIBLE);
    activity.offlineView.setVisibility(View.INVISIBLE);
    activity.endStreamWatcher.setVisibility(View.VISIBLE);
    activity.chatRoomManager.release();
    // Viewer count, singer name and duration come from the binder only while it is connected.
    if (activity.streamService != null) {
      activity.endStreamWatcher.setSummary(
          activity.streamService.getViewerCount(),
          activity.streamService.getSingerName(),
          activity.streamService.getDuration());
    }
    // The singer name from the intent is the fallback when there is no binder or the binder has no
    // name.
    if (activity.streamService == null || activity.streamService.getSingerName() == null) {
      activity.endStreamWatcher.setSingerName(activity.singerName);
    }
    activity.closeButton.setVisibility(View.GONE);
    Participant host = activity.chatRoomManager.getSinger();
    String avatar;
    // The host participant's avatar is used when known, else icon; an empty host avatar also falls
    // back to icon.
    if (host != null) {
      avatar = host.avatarUrl;
    } else {
      avatar = activity.icon;
    }
    if (!TextUtils.isEmpty(avatar)) {
      activity.endStreamWatcher.setAvatar(avatar);
    } else {
      activity.endStreamWatcher.setAvatar(activity.icon);
    }
  }

  static void applyMute(TencentPlayerActivity activity, boolean mute) {
    if (mute) {
      activity.playerController.setMuted(true);
    } else {
      activity.playerController.setMuted(false);
    }
  }

  static void showPauseTip(TencentPlayerActivity activity) {
    // The tip is shown and the timer restarted only while the overlay is hidden, so repeated calls
    // during a pause don't push the timeout back. Removing first keeps at most one runnable
    // pending, and it fires after 120000 ms, which is two minutes.
    if (activity.offlineView.getVisibility() != View.VISIBLE) {
      activity.offlineView.setVisibility(View.VISIBLE);
      activity.offlineView.setLoadingTip(activity.getString(StringRes.tt_live_show_pause_tip));
      activity.handler.removeCallbacks(activity.pauseTimeoutRunnable);
      activity.handler.postDelayed(activity.pauseTimeoutRunnable, 120000L);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    // No saved state is read here; all parameters come from the fields filled before this call.
    EventBus2.register(serviceEventListener);
    if (Build.VERSION.SDK_INT >= 21) {
      getWindow().getDecorView().setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
      );
      getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    // Records whether binding succeeded, so onDestroy unbinds only in that case.
    serviceBound = bindService(createServiceIntent(), this, Context.BIND_AUTO_CREATE);
  }

  private Intent createServiceIntent() {
    // Always uses the endpoint form, even when no endpoint IP was supplied.
    return WatchStreamingService
        .createEndpointIntent(
            this,
            channelId,
            subChannelId,
            endpointIp,
            endpointPort,
            icon
        );
  }

  public final void initViews() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      SoftInputLayoutFixer.attach(this);
      DialogUtils.applyStatusBarPadding(this, viewPager);
      DialogUtils.applyStatusBarMargin(this, closeButton);
    }
    // Only landscape video is resized: it spans the screen width, keeps its aspect ratio and sits
    // 120 dp from the top. For example, a 1080 px width and a 1280x720 video give 1080 * 0.5625 =
    // 607.5, cut to 607 px. Square or portrait video keeps the layout's own size.
    if (videoWidth > videoHeight) {
      int width = ScreenUtils.getScreenWidth();
      int height = (int) (width * ((float) videoHeight / videoWidth));
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
      layoutParams.topMargin = ScreenUtils.dpToPx(120);
      videoView.setLayoutParams(layoutParams);
    }
    playerController.setup(videoView, new TencentPlayListener(this));

    videoView.disableLog(true);

    chatRoomManager = new LiveShowChatRoomManager(
        this
        , false
        , singerId
        , liveShowLayout
        , endStreamWatcher
        , null
    );
    chatRoomManager.setListener(chatRoomListener);
    viewPager.setAdapter(chatRoomManager);
    viewPager.setCurrentItem(1);
    // The manager is both adapter and page-change listener, so it sees page switches.
    viewPager.addOnPageChangeListener(chatRoomManager);
    chatRoomManager.setRoomId(roomId);
    chatRoomManager.disableStreamer(false);
    if (disableFacebookShare) {
      TTMobileStream.noop();
    }

    endStreamWatcher.setIcon(icon);
    endStreamWatcher.setOnCloseListener(new ActivityCloseClickListener(this));
    offlineView.setIcon(icon);

    if (Build.VERSION.SDK_INT >= 23) {

      boolean hasPhoneStatePermission = hasPermission(Manifest.permission.READ_PHONE_STATE);
      boolean hasStoragePermission = hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);

      // On API 23 and above, the request is made when either phone-state or storage access is
      // missing. All five permissions are requested under code 1003, in the order
      // onRequestPermissionsResult reads them.
      if (!hasPhoneStatePermission || !hasStoragePermission) {
        requestPermissions(
            new String[] {
                Manifest.permission.BLUETOOTH
                , Manifest.permission.BLUETOOTH_ADMIN
                , Manifest.permission.ACCESS_COARSE_LOCATION
                , Manifest.permission.READ_PHONE_STATE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
            },
            1003
        );
      }
    }

    chatRoomManager.setChatEnabled(canChat);
    chatRoomManager.setBannerCallback(new PlayerDataBridge(this));
  }

  private boolean hasPermission(String permission) {
    return ContextCompat.checkSelfPermission(this, permission)
        == PackageManager.PERMISSION_GRANTED;
  }

  @Override
  protected void onUserLeaveHint() {
    super.onUserLeaveHint();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == 1003) {
      // An empty result means the request was interrupted, and the activity finishes as if access
      // were denied.
      if (permissions.length == 0) {
        DialogUtils.showToast(this,
            getString(StringRes.tt_need_device_feature_for_show));
        finish();
      } else {
        // grantResults follow the requested order: Bluetooth, Bluetooth admin, coarse location,
        // phone state, storage. Any denial shows the toast and finishes.
        boolean hasAccessPermission = grantResults[0]
            == PackageManager.PERMISSION_GRANTED;
        boolean hasAdminPermission = grantResults[1]
            == PackageManager.PERMISSION_GRANTED;
        boolean hasLocationPermission = grantResults[2]
            == PackageManager.PERMISSION_GRANTED;
        boolean hasPhoneStatePermission = grantResults[3]
            == PackageManager.PERMISSION_GRANTED;
        boolean hasStoragePermission = grantResults[4]
            == PackageManager.PERMISSION_GRANTED;
        if (!hasAccessPermission || !hasAdminPermission
            || !hasLocationPermission
            || !hasPhoneStatePermission
            || !hasStoragePermission) {
          DialogUtils.showToast(this,
              getString(StringRes.tt_need_device_feature_for_show));
          finish();
        }
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Recovers a replaced session as the PC activity does, but here the foreground stop comes
    // after recovery.
    if (streamService != null &&
        !TextUtils.isEmpty(sessionId) &&
        !sessionId.equals(streamService.getSessionId())) {
      Logger.debug("tencent-player-activity resume recover session %s", sessionId);
      Intent intent = createServiceIntent();
      sessionId = streamService.startSession(intent, this);
      chatRoomManager.setActive(true);
    }
    if (streamService != null) {
      streamService.stopForeground();
    }
    chatRoomManager.resume();
    // The player resumes and the video is shown at once, ending the loading state that onStart
    // set.
    playerController.resume();
    showVideo();
  }

  @Override
  protected void onPause() {
    super.onPause();
    chatRoomManager.pause();
    playerController.pause();
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Each start hides the video, blocks chat touches and shows the loading overlay before
    // playback begins; onStop stops the player again.
    videoView.setVisibility(View.INVISIBLE);
    chatRoomManager.setTouchDisabled(true);
    offlineView.setVisibility(View.VISIBLE);
    offlineView.startLoading();
    Logger.info("play rtmpUrl %s", rtmpUrl);
    playerController.startPlay(rtmpUrl, videoWidth, videoHeight, isRtmp);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus2.unregister(serviceEventListener);
    // Removes the pending pause timeout so it cannot run after destroy.
    handler.removeCallbacks(pauseTimeoutRunnable);
    chatRoomManager.destroy();
    // The session is stopped while the binder is still held, then the binding is released once.
    if (streamService != null) {
      streamService.stopSession(sessionId);
    }
    if (serviceBound) {
      serviceBound = false;
      unbindService(this);
    }
    playerController.destroy();
  }

  @Override
  protected void onStop() {
    super.onStop();
    playerController.stop();
  }

  @Override
  public void onBackPressed() {
    // Leaves directly, without the task-root check used by the PC activity.
    finish();
  }

  final void showVideo() {
    videoView.setVisibility(View.VISIBLE);
    chatRoomManager.setTouchDisabled(false);
    offlineView.stopLoading();
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder binder) {
    streamService = (StreamingBinder) binder;
    sessionId = streamService.startSession(createServiceIntent(), this);
    chatRoomManager.setService(streamService);
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
    streamService = null;
    chatRoomManager.setService((ServiceBinder) null);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 1002 refreshes the chat room; other results are ignored here.
    if (requestCode == 1002) {
      chatRoomManager.refresh();
    }
  }

  @Override
  public final void onSessionStopped(String id) {
    // Only the current session stops the chat and pauses the player.
    if (id.equals(sessionId)) {
      chatRoomManager.setActive(false);
      playerController.pause();
    }
  }
}
