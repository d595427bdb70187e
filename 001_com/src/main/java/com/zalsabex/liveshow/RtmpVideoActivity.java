/*
 * Plays an RTMP live stream full screen with a chat-room pager on top, backed by a bound
 * watch-streaming service. onCreate binds the service and loads the player libraries. initLayout
 * builds the LiveShowChatRoomManager, sizes the video view, sets its stream source and registers a
 * connectivity receiver. When the service connects, a session is started and its id is kept.
 * onResume restarts the session when the service reports a different id, and onSessionStopped
 * reacts only to the kept id. A Handler runs two timeouts: an idle one posted on resume until
 * playback has started, and a pause one posted when the offline tip appears.
 */
package com.zalsabex.liveshow;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalsabex.liveshow.broadcast.LiveShowActivityLifeCycleMonitor;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.ixtefen.android.eventbus.EventReceiver;
import com.ixtefen.android.talktalk.plugin.LiveShowChatRoomManager;
import com.ixtefen.android.talktalk.plugin.LiveShowUiCallback;
import com.ixtefen.android.talktalk.plugin.StringRes;
import com.ixtefen.android.talktalk.plugin.SoftInputLayoutFixer;
import com.ixtefen.android.talktalk.plugin.data.GiftInfo;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.service.ServiceBinder;
import com.ixtefen.android.talktalk.plugin.service.SessionListener;
import com.ixtefen.android.talktalk.plugin.service.StreamingBinder;
import com.ixtefen.android.talktalk.plugin.service.WatchStreamingService;
import com.ixtefen.android.talktalk.plugin.util.DialogUtils;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;
import com.ixtefen.android.talktalk.protocol.ForceLeaveChannel;
import com.ixtefen.android.talktalk.protocol.SendGiftResponse.SendGiftErrorType;
import com.ixtefen.android.talktalk.widget.TTEndStreamWatcher;
import com.ixtefen.android.talktalk.widget.TTKeyboardAwareLayout;
import com.ixtefen.android.talktalk.widget.TTMobileStream;
import com.ixtefen.android.talktalk.widget.TTOfflineView;
import com.ixtefen.rtmp.app.widget.GVideoView;
import com.ixtefen.rtmp.app.widget.PlayerListener;
import com.ixtefen.rtmp.app.widget.VideoController;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class RtmpVideoActivity extends AppCompatActivity implements ServiceConnection, SessionListener {

    protected int userId;
    protected String streamUrl;
    protected String channelName;
    protected int channelId;
    protected String singerName;
    protected String avatarUrl;
    protected int subChannelId;
    protected String endPointIp;
    protected int endPointPort;
    protected boolean shareDisabled;
    protected boolean autoStart;
    protected boolean useMobileStream;
    /**
     * Null until onServiceConnected and again after onServiceDisconnected. Every use outside
     * onServiceConnected checks for null first.
     */
    StreamingBinder streamService;
    /**
     * The id returned by startSession. It stays null until the service connects, which is why
     * onResume checks it with isEmpty.
     */
    private String sessionId;
    protected LiveShowChatRoomManager chatRoomManager;
    private VideoController playerController;
    private BroadcastReceiver receiver;
    GVideoView videoView;
    /**
     * Neither width is assigned in this class. At their default of 0, the check 0 <= 0 in
     * initLayout picks fillWidth.
     */
    int screenWidth;
    int videoWidth;
    protected ViewPager viewPager;
    protected ImageView backgroundImage;
    protected TTKeyboardAwareLayout keyboardLayout;
    protected TTEndStreamWatcher endStreamWatcher;
    protected TTOfflineView offlineView;

    /**
     * Passed to chatRoomManager in initLayout.
     */
    private LiveShowUiCallback roomListener = new RtmpUiCallback(this);
    private PlayerListener playerListener = new RtmpPlayerListener(this);
    /**
     * Registered in onCreate and unregistered in onDestroy, using this same instance.
     */
    EventReceiver eventListener = new RtmpEventHandler(this);

    /**
     * Static entry so other classes in the package can reach the private unbindStreamService.
     */
    static void stopStreaming(RtmpVideoActivity activity) {
        activity.unbindStreamService();
    }

    /**
     * Sets hasStarted, which stops later onResume calls from posting the idle timeout. Always
     * returns true.
     */
    static boolean markStarted(RtmpVideoActivity activity, boolean started) {
        activity.hasStarted = true;
        return true;
    }

    // Switches the screen to the end-of-stream summary.
    static void showEndStream(RtmpVideoActivity activity) {
        activity.viewPager.setVisibility(View.INVISIBLE);
        activity.offlineView.setVisibility(View.INVISIBLE);
        activity.endStreamWatcher.setVisibility(View.VISIBLE);
        activity.chatRoomManager.release();
        // Viewer count, singer name and duration come from the service only while it is bound.
        if (activity.streamService != null) {
            activity.endStreamWatcher.setSummary(activity.streamService.getViewerCount(),
                    activity.streamService.getSingerName(), activity.streamService.getDuration());
        }
        // The singer name falls back to the one this activity holds when the service is gone or
        // has no name.
        if (activity.streamService == null || activity.streamService.getSingerName() == null) {
            activity.endStreamWatcher.setSingerName(activity.singerName);
        }
        activity.backgroundImage.setVisibility(View.GONE);
        Participant participant = activity.chatRoomManager.getSinger();
        String avatar;
        // Avatar preference is the chat room's singer participant, then avatarUrl. An empty
        // participant avatar also ends on avatarUrl.
        if (participant != null) {
            avatar = participant.avatarUrl;
        } else {
            avatar = activity.avatarUrl;
        }
        if (!TextUtils.isEmpty(avatar)) {
            activity.endStreamWatcher.setAvatar(avatar);
        } else {
            activity.endStreamWatcher.setAvatar(activity.avatarUrl);
        }
    }

    static void showPauseTip(RtmpVideoActivity activity) {
        // Acts only when the offline view is not already visible, so repeated calls do not restart
        // the timer. Removing before posting keeps at most one pending pauseTimeout, due after
        // 120000 ms, which is two minutes.
        if (activity.offlineView.getVisibility() != View.VISIBLE) {
            activity.offlineView.setVisibility(View.VISIBLE);
            activity.offlineView.setLoadingTip(activity.getString(StringRes.tt_live_show_pause_tip));
            activity.handler.removeCallbacks(activity.pauseTimeout);
            activity.handler.postDelayed(activity.pauseTimeout, 120000L);
        }
    }

    /**
     * Returns true only for an active network that is connected or connecting. A missing
     * ConnectivityManager is logged and counted as offline.
     */
    static boolean isNetworkConnected(RtmpVideoActivity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            Logger.error("ConnectivityManager is null.");
        } else {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Re-enables chat touches, dismisses the offline view and cancels idleTimeout, so the idle
     * handler cannot fire once video is visible.
     */
    static void showVideo(RtmpVideoActivity activity) {
        activity.videoView.setVisibility(View.VISIBLE);
        activity.chatRoomManager.setTouchDisabled(false);
        activity.offlineView.dismiss();
        activity.handler.removeCallbacks(activity.idleTimeout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        EventBus2.register(eventListener);

        // enable fullscreen
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // BIND_AUTO_CREATE creates the service if it is not running. The binder arrives later in
        // onServiceConnected, where the same endpoint intent is built again to start the session.
        // The bind result is only logged.
        boolean success = bindService(WatchStreamingService.createEndpointIntent(this, channelId, subChannelId, endPointIp, endPointPort, avatarUrl), this, BIND_AUTO_CREATE);
        Logger.debug("rtmp-video-activity bind result %b", success);
        // The null argument leaves library loading to the player's default loader. The Once method
        // loads the libraries a single time per process.
        IjkMediaPlayer.loadLibrariesOnce(null);
    }

    /**
     * Must run before the service connects and before onResume. onServiceConnected, onResume,
     * onPause, showEndStream and onDestroy all dereference chatRoomManager, which only this method
     * creates.
     */
    final public void initLayout() {
        // onCreate lays content out under the status bar on API 21 and above, so the pager gets
        // padding and the background image gets a margin for the status bar height.
        if (Build.VERSION.SDK_INT >= 21) {
            SoftInputLayoutFixer.attach(this);
            DialogUtils.applyStatusBarPadding(this, viewPager);
            DialogUtils.applyStatusBarMargin(this, backgroundImage);
        }
        chatRoomManager = new LiveShowChatRoomManager(this, false, userId, keyboardLayout, endStreamWatcher, null);
        chatRoomManager.setListener(roomListener);
        viewPager.setAdapter(chatRoomManager);
        viewPager.setCurrentItem(1);
        viewPager.addOnPageChangeListener(chatRoomManager);
        chatRoomManager.setRoomId(channelName);
        chatRoomManager.disableStreamer(false);
        if (useMobileStream) {
            TTMobileStream.noop();
        }
        endStreamWatcher.setIcon(avatarUrl);
        endStreamWatcher.setOnCloseListener(new RtmpVideoCloseListener(this));
        offlineView.setIcon(avatarUrl);
        chatRoomManager.setChatEnabled(shareDisabled);
        chatRoomManager.setUserClickListener(new ParticipantClickListener(this));
        chatRoomManager.setBannerCallback(new ChatStateBridge(this));
        chatRoomManager.setTopupListener(new TopupLauncher(this));
        // Example: with screenWidth 1080 and videoWidth 720, the check 1080 <= 720 is false, so
        // the video fits its height and moves down 120 dp. With videoWidth 1080 or more, it fills
        // the width.
        if (screenWidth <= videoWidth) {
            videoView.fillWidth();
        } else {
            videoView.fitHeight();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) videoView.getLayoutParams();
            params.topMargin = ScreenUtils.dpToPx(120);
            videoView.setLayoutParams(params);
        }
        playerController = new VideoController();
        videoView.setUpController(playerController);
        playerController.setPlayerListener(playerListener);
        videoView.setOnErrorListener(new ShareConfirmCallback(this));
        videoView.setDataSource(streamUrl);
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        receiver = new ReconnectReceiver(this);
        // Registered here and unregistered in onDestroy, so onDestroy relies on initLayout having
        // run.
        registerReceiver(receiver, filter);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    boolean hasStarted = false;

    @Override
    final public void onSessionStopped(String sessionId) {
        Logger.debug("rtmp-video-activity on session stopped %s %s", sessionId, this.sessionId);
        // Compares the incoming id with the kept one, so a stop for any other session leaves chat
        // and playback running.
        if (sessionId.equals(this.sessionId)) {
            chatRoomManager.setActive(false);
            playerController.stop();
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder iBinder) {
        streamService = (StreamingBinder) iBinder;
        Logger.debug("rtmp-video-activity onServiceConnected %s", streamService);
        Intent intent = WatchStreamingService.createEndpointIntent(this, channelId, subChannelId, endPointIp, endPointPort, avatarUrl);
        chatRoomManager.setService(streamService);
        // The returned id is kept for onResume's comparison, onSessionStopped and stopSession.
        sessionId = streamService.startSession(intent, this);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Logger.debug("rtmp-video-activity onServiceDisconnected %s", streamService);
        streamService = null;
        chatRoomManager.setService((ServiceBinder) null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LiveShowActivityLifeCycleMonitor.updateForegroundStatus(true);
        // Recovery case: if the service is bound, an id was recorded, and the service's current id
        // differs, a new session starts and chat and playback restart. Example: the kept id is "A"
        // and the service reports "B" or null, so "A" is replaced.
        if (streamService != null && !TextUtils.isEmpty(sessionId) && !sessionId.equals(streamService.getSessionId())) {
            Logger.debug("rtmp-video-activity resume recover session %s", sessionId);
            Intent intent = WatchStreamingService.createEndpointIntent(this, channelId, subChannelId, endPointIp, endPointPort, avatarUrl);
            sessionId = streamService.startSession(intent, this);
            chatRoomManager.setActive(true);
            playerController.start();
        }
        chatRoomManager.resume();
        // Until hasStarted is set, each resume posts idleTimeout 15000 ms ahead. onPause and
        // showVideo cancel it.
        if (!hasStarted) {
            handler.postDelayed(idleTimeout, 1000L * 15); // 15 sec
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LiveShowActivityLifeCycleMonitor.updateForegroundStatus(false);
        chatRoomManager.pause();
        offlineView.stop();
        handler.removeCallbacks(idleTimeout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus2.unregister(eventListener);
        // Only pauseTimeout is removed here, because idleTimeout was already removed in onPause,
        // which runs before onDestroy.
        handler.removeCallbacks(pauseTimeout);
        if (streamService != null) {
            streamService.stopSession(sessionId);
        }
        if (streamService != null) {
            // unbindService throws IllegalArgumentException when the connection is not registered.
            // The exception is logged and teardown continues.
            try {
                unbindService(this);
            } catch (IllegalArgumentException e) {
                Logger.error(e);
            }
        }
        videoView.release();
        playerController.release();
        chatRoomManager.destroy();
        unregisterReceiver(receiver);
    }

    private void unbindStreamService() {
        if (streamService != null) {
            streamService.stopSession(sessionId);
            unbindService(this);
        }
    }

    public final void onForceLeave(ForceLeaveChannel forceLeaveChannel) {
        Logger.error("force leave %s %d", forceLeaveChannel, forceLeaveChannel.UserId);
        // Acts only when the forced leave targets this user and carries a non-empty reason. The
        // dialog cannot be cancelled, so it stays until the positive button is pressed.
        if (forceLeaveChannel.UserId.intValue() == userId && !TextUtils.isEmpty(forceLeaveChannel.Reason)) {
            unbindStreamService();
            new AlertDialog.Builder(this).setMessage(forceLeaveChannel.Reason)
                    .setPositiveButton(StringRes.tt_ok, new ExitDialogListener(this))
                    .setCancelable(false)
                    .show()
                    .show();
        }
    }

    /**
     * Same code-to-dialog mapping as PcShowActivity, except that the top-up button uses
     * TopUpClickListener.
     */
    public final void handleSendGiftError(int errorCode, @Nullable GiftInfo giftInfo) {
        if (errorCode == SendGiftErrorType.ReceiverNotInChannel.getValue()) {
            DialogUtils.show(viewPager, StringRes.tt_gift_no_singer, 0);
        } else if (errorCode == SendGiftErrorType.NotEnoughSilverCoins.getValue()
                || errorCode == SendGiftErrorType.NotEnoughShells.getValue()) {

            DialogUtils.show(viewPager, StringRes.tt_gift_insufficient_silver_balance, StringRes.tt_topup, new TopUpClickListener(this));
        } else if (errorCode == SendGiftErrorType.NotEnough.getValue()) {
            if (giftInfo != null) {
                String hint = getString(StringRes.bt_quantity_hint, giftInfo.index, giftInfo.giftName);
                DialogUtils.show(viewPager, hint, -1);
            } else {
                DialogUtils.show(viewPager, StringRes.bt_quantity_exceed);
            }
        } else {
            DialogUtils.show(viewPager, StringRes.tt_network_error_message);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // On API 24 and above, the base context is rebuilt from ResourceUtil's configuration, so
        // resources follow that configuration. Older versions use the context as given.
        if (Build.VERSION.SDK_INT >= 24) {
            super.attachBaseContext(newBase.createConfigurationContext(ResourceUtil.getConfiguration()));
        } else {
            super.attachBaseContext(newBase);
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so both timeouts run on the UI
     * thread.
     */
    Handler handler = new Handler();
    /**
     * pauseTimeout is posted by showPauseTip. idleTimeout is posted by onResume until the first
     * start.
     */
    Runnable pauseTimeout = new VideoTaskRunnable(this);
    Runnable idleTimeout = new LoadingRunnable(this);


}
