/*
 * Voice call screen whose layout and sounds follow an integer call status set through
 * setCallState. Network-bus events, connection notifiers and button clicks each map to a status
 * change or to declineCall and endCall, which tell VoiceCallManager and then move to status 5 or
 * 6. Statuses 5 to 8 stop the tones and close the activity through finishCall; status 7 first
 * waits 5 seconds if the call was connected. onInstallBBNotification registers the listeners and
 * onFreeBBNotification removes them. Status 4 starts a once-per-second duration ticker on
 * LoopScheduler, and finishCall removes it.
 */
package com.zalsabex.ui.view.calling.voice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.data.RequestId;
import com.veltenex.log.DisplayFormat;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.TimeUtils;
import com.veltenex.log.ViewUtils;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.Listener;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.EventListener;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.permission.PermissionUtil;
import com.veltenex.service.CallingService;
import com.veltenex.sound.PlaySoundHandler;
import com.veltenex.ui.base.BBBaseActivityView;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.voice.AudioRouting;
import com.veltenex.voice.PhoneCallMonitor;
import com.veltenex.voice.VoiceCallManager;
import com.ixtefen.android.widget.BTextView;

public class BTCallingVoiceView extends BBBaseActivityView {

	/**
	 * The user id is fixed at construction, while callStatus stays 0 until setCallState runs; the
	 * activity reads both to save its state.
	 */
	public int	getUserId() { return userId; }
	public int getCallStatus() {return callStatus;}
	public BTCallingVoiceView(Context context, int userId) {
		super(context);
		this.userId = userId;
	}
	/**
	 * Ringing animations created by initAnimations; setCallState nulls the two frame drawables
	 * again when it leaves an animating state, so they exist only between startAnimations and the
	 * next state change.
	 */
	AnimationDrawable leftAnimation;
	AnimationDrawable rightAnimation;
	RotateAnimation leftRotate;
	RotateAnimation rightRotate;
	int callStatus;
	int userId;
	/**
	 * Created the first time showBlacklistConfirmDialog runs and reused by later dialogs.
	 */
	ConfirmBoxCallback blockDialogCallback;
	/**
	 * Added to the connection closed notifier; it closes the screen through finishCall.
	 */
	private Listener hangupListener = new HangupEventListener (this);
	/**
	 * Registered for PERMISSION_RECORD_DENY on the network bus; it ends the call through endCall.
	 */
	MainThreadListener permissionDenyListener =  new RemoteHangupEventHandler (this);
	boolean speakerOn = false;
	boolean muted = false;

	private EventListener buddyOnlineListener = new BuddyOnlineEventHandler (this);

	private EventListener acceptListener = new ConnectedEventHandler (this);

	private EventListener remoteHangupListener = new CallEndedEventHandler (this);

	private EventListener remoteRejectListener = new CallRejectedEventHandler (this);

	private EventListener remoteAcceptListener =  new RemoteAcceptEventHandler (this);

	private EventListener remoteBusyListener =  new RemoteBusyEventHandler (this);

	/**
	 * Added to the connection online notifier; it rejects an outgoing call or declines any other
	 * call.
	 */
	private Listener networkListener = new IncomingCallHandler (this);

	/**
	 * Id of the pending blacklist request, set by BlockConfirmCallback; BlacklistAddEventHandler
	 * ignores event_acked results whose id does not match it.
	 */
	RequestId requestId;

	/**
	 * Handles event_acked results for the pending blacklist request.
	 */
	private MainThreadListener eventAckedListener = new BlacklistAddEventHandler (this);

	/**
	 * Shows a confirm popup centered on the content view; its callback decides whether to send the
	 * blacklist request.
	 */
	void showBlacklistConfirmDialog() {
		ConfirmPopup confirmPopup = new ConfirmPopup(getContext(), ResourceUtil.getString(R.string.text_dialog_ban_user_message));
		if (blockDialogCallback == null) {
			blockDialogCallback = new BlockConfirmCallback(this);
		}
		confirmPopup.setCallback(blockDialogCallback);
		confirmPopup.showAtCenter(m_contentView);
	}

	/**
	 * Flips the flag, the microphone state and the button's selection together, and marks the
	 * button selected when muted; when the button is missing from the layout nothing changes, so
	 * the flag never drifts from the button.
	 */
	void toggleMute() {
		LinearLayout muteButton = (LinearLayout)m_contentView.findViewById(R.id.btn_call_mute);
		if (muteButton != null) {
			if (muted) {
				muted = false;
				AudioRouting.unmuteMicrophone();
				ToastManager.showToast(ResourceUtil.getString(R.string.hud_voice_unmuted));
				muteButton.setSelected(false);
			} else {
				muted = true;
				AudioRouting.muteMicrophone();
				ToastManager.showToast(ResourceUtil.getString(R.string.hud_voice_muted));
				muteButton.setSelected(true);
			}
		}
	}

	/**
	 * Works like toggleMute but for speakerphone routing; the flag, audio route, toast and
	 * selection change only when the speaker button exists.
	 */
	void toggleSpeaker() {
		LinearLayout speakerButton = (LinearLayout)m_contentView.findViewById(R.id.btn_call_speaker);
		if (speakerButton != null) {
			if (speakerOn) {
				speakerOn = false;
				AudioRouting.disableSpeakerphone();
				ToastManager.showToast(ResourceUtil.getString(R.string.label_speaker_off));
				speakerButton.setSelected(false);
			} else {
				speakerOn = true;
				AudioRouting.enableSpeakerphone();
				ToastManager.showToast(ResourceUtil.getString(R.string.label_speaker_on));
				speakerButton.setSelected(true);
			}
		}
	}

	@Override
	protected int _getContentViewId() {
		return R.layout.bt_voice_call;
	}

	/**
	 * Starts phone call monitoring and subscribes every call listener; onFreeBBNotification undoes
	 * each of these registrations, so any listener added here must also be removed there.
	 */
	@Override
	public void onInstallBBNotification() {
		super.onInstallBBNotification();
		PhoneCallMonitor.getInstance().startListening(getContext());
		register("on_me_accept_voice_call", acceptListener, BusType.NETWORK_BUS);
		register("on_remote_hang_voice_call", remoteHangupListener, BusType.NETWORK_BUS);
		register("on_remote_reject_voice_call", remoteRejectListener, BusType.NETWORK_BUS);
		register("buddy_online_list", buddyOnlineListener, BusType.NETWORK_BUS);
		register("on_remote_accept_voice_call", remoteAcceptListener, BusType.NETWORK_BUS);
		register("on_remote_buzy_voice_call", remoteBusyListener, BusType.NETWORK_BUS);
		ManagerHub.getInstance().connectionManager.getOnlineNotifier().addListener(networkListener);
		ManagerHub.getInstance().connectionManager.getClosedNotifier().addListener(hangupListener);
		register("event_acked", eventAckedListener, BusType.NETWORK_BUS);
		EventBus2.getNetworkBus().registerListener("PERMISSION_RECORD_DENY", permissionDenyListener);
	}

	/**
	 * Fills in the name and both avatars from the cached user info, wires the buttons and requests
	 * microphone permission before the base init. The name label is capped at 80% of the screen
	 * width; for example, a 1080 px screen gives an 864 px maximum.
	 */
	@Override
	public void onViewInit() {
		final BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(userId);
		ViewUtils.setTextById(m_contentView, R.id.labname, DisplayFormat.formatDisplayName(userInfo.getDisplayName()));
		final int nameLabelMaxWidth = Double.valueOf(ResourceUtil.getScreenWidth() * 0.8).intValue();
		final View headerComp = m_contentView.findViewById(R.id.labname);
		if (headerComp != null && headerComp instanceof TextView) {
			TextView labName = (TextView)headerComp;
			labName.setMaxWidth(nameLabelMaxWidth);
		}
		ViewUtils.setAvatarIdById(m_contentView, R.id.avatarui, userInfo.getAvatar());
        ViewUtils.setAvatarIdById(m_contentView, R.id.avatarui_talking, userInfo.getAvatar());
		ViewUtils.setClickListenerById(m_contentView, R.id.btn_accept, new AcceptClickListener(this));
		ViewUtils.setClickListenerById(m_contentView, R.id.btn_reject, new RejectClickListener(this));
		BTextView blockButton = (BTextView)m_contentView.findViewById(R.id.add_black_list);
		VoiceCallManager voiceCallManager = VoiceCallManager.getInstance();
		// The block link appears only when VoiceCallManager reports the call as locally ended; it
		// is then underlined and given a BlacklistAddClickListener.
		if (voiceCallManager.isLocallyEnded()) {
			blockButton.setVisibility(VISIBLE);
			blockButton.setPaintFlags(blockButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
			blockButton.setOnClickListener(new BlacklistAddClickListener(this));
		} else {
			blockButton.setVisibility(GONE);
		}
		ViewUtils.setClickListenerById(m_contentView, R.id.btn_hangup, new HangupClickListener(this));
		ViewUtils.setClickListenerById(m_contentView, R.id.btn_video, new VideoClickListener(this));
		ViewUtils.setClickListenerById(m_contentView, R.id.btn_call_mute, new MuteClickListener(this));
		ViewUtils.setClickListenerById(m_contentView, R.id.btn_call_speaker, new SpeakerClickListener(this));
		Activity activity = getActivity();
		String hint = PermissionUtil.microphoneHint;
		PermissionUtil.requestPermissions(activity, PermissionUtil.microphonePermissions);
		super.onViewInit();
	}
	
	@Override
	public void onFreeBBNotification() {
		super.onFreeBBNotification();
		PhoneCallMonitor.getInstance().stopListening();
		unregister("on_remote_accept_voice_call", remoteAcceptListener, BusType.NETWORK_BUS);
		unregister("buddy_online_list", buddyOnlineListener, BusType.NETWORK_BUS);
		unregister("on_remote_hang_voice_call", remoteHangupListener, BusType.NETWORK_BUS);
		unregister("on_remote_reject_voice_call", remoteRejectListener, BusType.NETWORK_BUS);
		unregister("on_me_accept_voice_call", acceptListener, BusType.NETWORK_BUS);
		unregister("on_remote_buzy_voice_call", remoteBusyListener, BusType.NETWORK_BUS);
		ManagerHub.getInstance().connectionManager.getOnlineNotifier().removeListener(networkListener);
		ManagerHub.getInstance().connectionManager.getClosedNotifier().removeListener(hangupListener);
		unregister("event_acked", eventAckedListener, BusType.NETWORK_BUS);
		EventBus2.getNetworkBus().unregisterListener("PERMISSION_RECORD_DENY", permissionDenyListener);
	}

	/**
	 * Tells VoiceCallManager to finish the call, then moves to status 5, which stops the tones and
	 * closes the screen.
	 */
	final void declineCall () {
		VoiceCallManager.getInstance().finishCall();
		setCallState(5);
	}
	
	/**
	 * Tells VoiceCallManager to decline the call, then moves to status 6, which closes the screen
	 * in the same way as status 5.
	 */
	final void endCall () {
		VoiceCallManager.getInstance().declineCall();
		setCallState(6);
	}
	
	/**
	 * Builds two looping three-frame drawables at 200 ms per frame, so one cycle lasts 600 ms. It
	 * also builds two endless 300 ms rotations about the view center, one from 10 to 50 degrees
	 * and one from 50 to 10.
	 */
	private void initAnimations () {
		leftAnimation = new AnimationDrawable();
		leftAnimation.addFrame(getContext().getResources().getDrawable(R.drawable.calling_l_1), 200);
		leftAnimation.addFrame(getContext().getResources().getDrawable(R.drawable.calling_l_2), 200);
		leftAnimation.addFrame(getContext().getResources().getDrawable(R.drawable.calling_l_3), 200);
		leftAnimation.setOneShot(false);
		rightAnimation = new AnimationDrawable();
		rightAnimation.addFrame(getContext().getResources().getDrawable(R.drawable.calling_r_1), 200);
		rightAnimation.addFrame(getContext().getResources().getDrawable(R.drawable.calling_r_2), 200);
		rightAnimation.addFrame(getContext().getResources().getDrawable(R.drawable.calling_r_3), 200);
		rightAnimation.setOneShot(false);
		leftRotate = new RotateAnimation(10, 50, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
		leftRotate.setInterpolator(new LinearInterpolator());
		leftRotate.setRepeatCount(Animation.INFINITE);
		leftRotate.setDuration(300L);
		rightRotate = new RotateAnimation(50, 10, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
		rightRotate.setInterpolator(new LinearInterpolator());
		rightRotate.setDuration(300L);
		rightRotate.setRepeatCount(Animation.INFINITE);
	}

	/**
	 * Must follow initAnimations, because it attaches and starts the drawables that method
	 * created; it also shakes the avatar and sets animating so that the next setCallState tears
	 * everything down.
	 */
	private void startAnimations () {
		ImageView leftImage = (ImageView)findViewById(R.id.anim_left_img);
		ImageView rightImage = (ImageView)findViewById(R.id.anim_right_img);
		leftImage.setBackgroundDrawable(leftAnimation);
		rightImage.setBackgroundDrawable(rightAnimation);
		ImageView avatarImage = (ImageView)findViewById(R.id.avatarui);
		leftAnimation.start();
		rightAnimation.start();
		Animation avatarAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.call_avatar_shake);
		avatarImage.startAnimation(avatarAnimation);
		animating = true;
	}

	private boolean animating = false;

	/**
	 * Status 1 rings with the calling tone and a calling label, and 2 rings with the ringtone;
	 * both animate. Status 4 starts the timer, 5, 6 and 8 close at once, 7 closes after the hangup
	 * tone if the call was connected, and 9 shows the busy message. Any other value only updates
	 * the panels.
	 */
	public final void setCallState(int status) {
		// stop the ringing animations left from the previous state
		if (animating) {
			animating = false;
			leftAnimation.stop();
			rightAnimation.stop();
			ImageView avatarImage = (ImageView)findViewById(R.id.avatarui);
			avatarImage.clearAnimation();
			leftAnimation = null;
			rightAnimation = null;
			ImageView leftImage = (ImageView)findViewById(R.id.anim_left_img);
			ImageView rightImage = (ImageView)findViewById(R.id.anim_right_img);
			leftImage.setBackgroundDrawable(null);
			rightImage.setBackgroundDrawable(null);
			animating = false;
		}
		// Kept so that status 7 can tell whether the call was connected (status 4) when it ended.
		int previousStatus = callStatus;
		callStatus = status;
		boolean showInfo = false;
		switch (status) {
			case 1 : {
				initAnimations();
				startAnimations();
				PlaySoundHandler.getInstance().player.playCallingTone();
				ViewUtils.setTextById(m_contentView, R.id.labmessage, ResourceUtil.getString(R.string.label_calling));
				break;
			}
			case 2: {
				PlaySoundHandler.getInstance().player.playRingtone();
				initAnimations();
				startAnimations();
				break;
			}
			case 4: {
				// The counter starts from the seconds elapsed since the manager's connect time.
				// For example, a connect time of 1000 and a current time of 1030 gives 30; the
				// ticker, posted at once, raises it to 31 before showing it and then adds one per
				// second.
				int connectTime = VoiceCallManager.getInstance().getConnectTime();
				durationSeconds = TimeUtils.currentUnixSeconds() - connectTime;
				LoopScheduler.getInstance().post(durationTicker);
				PlaySoundHandler.getInstance().player.stopRingtone();
				PlaySoundHandler.getInstance().player.stopCallingTone();
				break;
			}
			// Returns before the panel updates because finishCall is already closing the activity.
			case 5:
			case 6:
			case 8: {
				PlaySoundHandler.getInstance().player.stopRingtone();
				PlaySoundHandler.getInstance().player.stopCallingTone();
				callStatus = status;
				finishCall();
				return;
			}
			case 7: {
				PlaySoundHandler.getInstance().player.stopRingtone();
				PlaySoundHandler.getInstance().player.stopCallingTone();
				int userStatus = previousStatus;
				callStatus = status;
				// Only a connected call gets the hangup tone and a 5000 ms delay before
				// DelayedFinishRunnable closes the screen; any other previous status closes at
				// once.
				if (userStatus == 4) {
					LoopScheduler.getInstance().removeCallbacks(durationTicker);
					PlaySoundHandler.getInstance().player.playHangupTone();
					// let the hang-up tone play before closing
					LoopScheduler.getInstance().postDelayed(new DelayedFinishRunnable(this), 5000);
					return;
				}
				finishCall();
				return;
			}
			// The screen stays open for status 9, showing the remote user's name in the busy
			// message.
			case 9: {
				PlaySoundHandler.getInstance().player.stopCallingTone();
				PlaySoundHandler.getInstance().player.playBusyTone();
				final BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(userId);
				String hint = String.format(ResourceUtil.getString(R.string.s_remote_side_is_busy), userInfo.getDisplayName());
				ViewUtils.setTextById(m_contentView, R.id.labmessage, hint);
				break;
			}
		}
		callStatus = status;
		if (status == 4) {
			showInfo = true;
		}
		// showInfo ends up true for statuses 1, 4 and 9, so the talking panel replaces the request
		// panel.
		if (!showInfo && (1 == status || 9 == status)) {
            showInfo = true;
		}
		// For example, status 2 shows the ringing and request panels and the message label, hides
		// the talking avatar, the talking panel and the duration, and leaves the call buttons
		// invisible.
		int RINGING_PANEL_VISIBILITY = status == 1 || status == 2? VISIBLE : GONE;
		int AVATAR_TALKING_VISIBILITY = status == 1 || status == 2? GONE : VISIBLE;
		int LABEL_MSG_VISIBILITY = status == 4? INVISIBLE : VISIBLE;
		int REQUEST_PANEL_VISIBILITY = showInfo? GONE : VISIBLE;
		int TALKING_PANEL_VISIBILITY = showInfo? VISIBLE : GONE;
		int BUTTONS_PANEL_VISIBILITY = status == 4? VISIBLE : INVISIBLE;
		int DURATION_VISIBILITY = status == 4? VISIBLE : GONE;
		ViewUtils.setVisibilityById(m_contentView, R.id.ringing_panel, RINGING_PANEL_VISIBILITY);
		ViewUtils.setVisibilityById(m_contentView, R.id.avatarui_talking, AVATAR_TALKING_VISIBILITY);
		ViewUtils.setVisibilityById(m_contentView, R.id.labmessage, LABEL_MSG_VISIBILITY);
		ViewUtils.setVisibilityById(m_contentView, R.id.panel_request, REQUEST_PANEL_VISIBILITY);
		ViewUtils.setVisibilityById(m_contentView, R.id.panel_talking, TALKING_PANEL_VISIBILITY);
		ViewUtils.setVisibilityById(m_contentView, R.id.panel_call_buttons, BUTTONS_PANEL_VISIBILITY);
		ViewUtils.setVisibilityById(m_contentView, R.id.lb_duration, DURATION_VISIBILITY);
	}
	
	/**
	 * Seconds shown in lb_duration; set when status 4 begins and advanced by DurationTickRunnable.
	 */
	int durationSeconds = 0;
    /**
     * A single shared instance, so the removeCallbacks calls in finishCall and status 7 can cancel
     * the pending tick.
     */
    Runnable durationTicker = new DurationTickRunnable (this);

	/**
	 * Asks CallingService to cancel the call notification while the screen is visible.
	 */
	@Override
	public void onShowView() {
		super.onShowView();
		Context context = getContext();
		Intent intent = new Intent(context, CallingService.class);
		intent.setAction("voice.call.notification.cancel");
		getActivity().startService(intent);
	}

	/**
	 * When the screen is hidden during a connected call (status 4), sends CallingService the
	 * foreground notification action; any other status sends nothing.
	 */
	@Override
	public void onHideView() {
		if (callStatus == 4) {
			Context context = getContext();
			Intent intent = new Intent(context, CallingService.class);
			intent.setAction("voice.call.notification.foreground");
			getActivity().startService(intent);
		}
	}

	/**
	 * Stops the ticker and the calling tone, tells VoiceCallManager to finish only if the status
	 * is still 4, then closes the activity. The callers in statuses 5 to 8 set callStatus first,
	 * so they skip the manager call, while the closed-connection listener reaches it with the live
	 * status.
	 */
	final void finishCall () {
		LoopScheduler.getInstance().removeCallbacks(durationTicker);
		PlaySoundHandler.getInstance().player.stopCallingTone();
		
		if (callStatus == 4) {
			VoiceCallManager.getInstance().finishCall();
		}
		getActivity().finish();
	}

	/**
	 * Lets the call screen show over the lock screen and dismiss the keyguard.
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
	}

	/**
	 * Used by the activity's second back press; it behaves exactly like declineCall.
	 */
	public final void cancelCall() {
		declineCall();
	}

	/**
	 * Used by the activity's permission callbacks; it behaves exactly like endCall.
	 */
	public final void terminateCall() {
		endCall();
	}
}
