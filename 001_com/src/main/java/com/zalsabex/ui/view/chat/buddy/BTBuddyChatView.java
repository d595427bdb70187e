/*
 * Chat screen for a one-to-one conversation with a buddy, built on BTChatView, whose hooks it
 * overrides to build outgoing messages and set up the buddy-specific header. Most send methods
 * build a BBBuddyChat through ChatMessageCodec, usually with a fresh id from CurrentUserIdHolder,
 * hand it to ChatSender for this chatId and then call postLocalChatArrived so the message appears
 * locally. The action-bar title and the status line under it are rebuilt by finishIfRequired from
 * BuddyManager and UserInfoManager data. TimedFlagCache, keyed by the chat id, links the call
 * invitation sent by ensureWhisperPopup to the checks in prepareFooter and showCallBackHint.
 * onInstallBBNotification and onFreeBBNotification must stay paired so each listener field is
 * registered and removed together.
 */
package com.zalsabex.ui.view.chat.buddy;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.zalsabex.appupdate.AppUpdateConfig;
import com.zalsabex.ui.view.chat.BTChatView;
import com.zalsabex.ui.view.chat.ChatInputPanel;
import com.zalsabex.ui.view.chat.cell.view.BBDateItemUIView;
import com.veltenex.app.AppConfig;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.voice.TimedFlagCache;
import com.veltenex.voice.VoiceCallManager;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.config.BBUserChatConfigInfo;
import com.veltenex.data.GameExtraData;
import com.veltenex.data.RequestId;
import com.veltenex.data.share.BuzzShareInfo;
import com.veltenex.data.share.GameFormattedData;
import com.veltenex.data.share.GameImageData;
import com.veltenex.geo.GeoPoint;
import com.veltenex.log.Dimens;
import com.veltenex.log.Logger;
import com.veltenex.log.ProfileUtils;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.TimeUtils;
import com.veltenex.log.ViewUtils;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.ActiveIdHolder;
import com.veltenex.manager.ChatManager;
import com.veltenex.manager.FlakeManager;
import com.veltenex.manager.LocaleHelper;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.StoragePaths;
import com.veltenex.manager.UnreadCountManager;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.manager.file.FileSystemManager;
import com.veltenex.manager.chat.ChatManagerHolder;
import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.chatcodec.ChatMessageCodec;
import com.veltenex.chatcodec.CurrentUserIdHolder;
import com.veltenex.net.AuthRequests;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.permission.PermissionRationaleException;
import com.veltenex.permission.PermissionUtil;
import com.veltenex.chat.ChatSender;
import com.veltenex.chat.ChatStore;
import com.veltenex.ui.base.PopupHelper;
import com.veltenex.ui.control.LikeConfirmBox;
import com.ixtefen.android.widget.BTextView;

import java.io.IOException;

public class BTBuddyChatView extends BTChatView
{
	private BTextView statusText;
	/**
	 * Listeners are held in fields so the exact instances registered in onInstallBBNotification
	 * can be removed again in onFreeBBNotification.
	 */
	private com.veltenex.notify.Listener friendListListener = new ChatFireListener(this);
	private com.veltenex.notify.bus.MainThreadListener buddyListChangeListener = new ChatNonNullEventHandler(this);
	private com.veltenex.notify.bus.MainThreadListener buddyLastSeenListener = new ChatBuddyEventHandler(this);
	private com.veltenex.notify.bus.EventListener buddyOnlineListListener = new ChatRefreshEventHandler(this);

	com.veltenex.notify.bus.MainThreadListener permissionGrantedListener = new ChatResumeEventHandler(this);
	com.veltenex.notify.bus.MainThreadListener permissionDenyListener = new ChatPauseEventHandler(this);
	com.veltenex.notify.bus.MainThreadListener permissionNeverListener = new ChatStopEventHandler(this);
	com.veltenex.notify.bus.MainThreadListener clubInfoLoadListener = new ChatInputEventHandler(this);

	/**
	 * Dismissed and set back to null in onHideView, so no popup outlives the visible chat.
	 */
	LikeConfirmBox overflowPopup;
	final ChatHintBar hintBar = new ChatHintBar(this);
	/**
	 * Millis of the last call-back hint; it starts at 0, so the first eligible check always passes
	 * the time test.
	 */
	long lastCallHintTime;
	/**
	 * Set by prepareFooter when it starts a call or requests the microphone permission.
	 */
	boolean inviteSent = false;

	/**
	 * Switches the given view's input to voice-note mode.
	 */
	static void switchToVoiceInput(BTBuddyChatView view, int mode)
	{
		view.switchToVoiceNoteMode();
	}

	// shows the call-back hint at most once every 5 seconds
	static void showCallBackHint(BTBuddyChatView view)
	{
		// Both conditions must hold: a pending entry for this chat in TimedFlagCache and enough
		// time since lastCallHintTime. Stamping lastCallHintTime first means a repeat call within
		// the window fails the time test.
		if (TimedFlagCache.getInstance().isPendingValid((int) view.chatId) && TimeUtils.nowMillis() - view.lastCallHintTime > 5000L)
		{
			view.lastCallHintTime = TimeUtils.nowMillis();
			TimedFlagCache.getInstance().markDone((int) view.chatId);
			view.switchToVoiceNoteMode();
			view.hintBar.showHint(R.string.text_voice_call_hint_call_back);
		}
	}

	/**
	 * chatId is used as the buddy's user id; the view reads it back with (int) casts for every
	 * manager call.
	 */
	public BTBuddyChatView(Context context, int chatId)
	{
		super(context, chatId);
	}

	@Override
	public void initViews()
	{
		// Only rebuilds the action bar; the status line comes from finishIfRequired.
		showAttachMenu();
	}

	final void showAttachMenu()
	{
		// Without an action bar nothing is built, including the status line.
		if (m_actionBar != null)
		{
			m_actionBar.clearActions();


			// Only buddies get the menu action and header; for other ids the bar stays empty after
			// clearActions. statusText is reset so finishIfRequired creates and attaches a new
			// status view to the cleared bar.
			if (BuddyManager.getInstance().isBuddy((int)chatId))
			{
				// setup the action item
				statusText = null;
				_addActionButton(new ChatMenuAction(this));

				finishIfRequired();
			}
		}
	}

	@Override
	protected final void prepareFooter()
	{
		// An online buddy is called right away; otherwise an invite popup is offered only when
		// TimedFlagCache reports this buddy's last invitation as stale, and a toast says it was
		// already sent when it is not.
		int uid = (int)chatId;
		boolean online = BuddyManager.getInstance().isOnline(uid);
		if (online)
		{
			try
			{
				VoiceCallManager.getInstance().startOutgoingCall(uid);
				inviteSent = true;
			}
			catch (PermissionRationaleException e)
			{
				Logger.exception(e);
				Activity activity = getActivity();
				String hint = PermissionUtil.microphoneHint;
				PermissionUtil.requestPermissions(activity, PermissionUtil.microphonePermissions);
				inviteSent = true;
			}
			// The stored invitation entry for this buddy is forgotten once a call path has been
			// taken.
			TimedFlagCache.getInstance().forget(uid);			
		}
		else
		{
			if (TimedFlagCache.getInstance().isStale(uid))
			{
				// The name field is filled from ChatManager.getChatDraft for this chat, the same
				// text onShowView uses as caption; both button listeners receive the popup
				// instance.
				ViewGroup content = (ViewGroup)getInflater().inflate(R.layout.bt_chat_voice_call_invite_popup, null, true);
				final PopupHelper popup = new PopupHelper(content);
				ViewUtils.setTextById(content, R.id.user_name, ChatManager.getInstance().getChatDraft((int)chatId));
				ViewUtils.setClickListenerById(content, R.id.invite_btn, new ChatDialogConfirmListener(this, popup));
				ViewUtils.setClickListenerById(content, R.id.cancel_btn, new ChatDialogCancelListener(this, popup));

				popup.show(m_contentView);
			}
			else
			{
				//already sent
				String hint = ResourceUtil.getString(R.string.hud_invite_sent);
				ToastManager.showToast(hint);
			}
		}
	}

	@Override
	protected final void clearInputFocusListener()
	{
		super.clearInputFocusListener();
	}

	@Override
	protected String getEventSessionID()
	{
		return ChatStore.getEventSessionId((int)chatId);
	}

	@Override
	protected ChatInputPanel getViewHost()
	{
		// A new host bound to this buddy id on each call; getDateAt later casts viewHost back to
		// this type.
		BuddyChatViewHost bcv = new BuddyChatViewHost();
		bcv.setBuddyId((int)this.chatId);

		return bcv;
	}

	@Override
	protected String getBackgroundImagePath()
	{
		return BBSettingsConfigManager.getInstance().getUserConfig((int) chatId).background;
	}

	final void finishIfRequired()
	{
		// Service accounts and ids with no buddy record are left untouched.
		int uid = (int)chatId;
		
		if (!BuddyManager.getInstance().isService(uid))
		{
			BBBuddyIdInfo buddyInfo = BuddyManager.getInstance().getBuddy(uid);
			if (buddyInfo != null)
			{
				// override setTitle
				BBUserInfo userInfo = buddyInfo.getUserInfo();
				// userInfo must be non-null here; a verified account gets the verified-style title
				// with its display name.
				if (userInfo.isVerifiedAccount())
				{
					m_actionBar.setTitleVerifiedAccount(buddyInfo.getDisplayName());
				}

				// Created once and reused; showAttachMenu nulls it to force a new view after the
				// bar is cleared.
				if (statusText == null)
				{
					statusText = new BTextView(getContext());
					statusText.setTextAppearance(getContext(), R.style.buddy_status_text_style);
					LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
					LocaleHelper.getInstance();
					textLayoutParams.gravity = Gravity.CENTER_VERTICAL;
					textLayoutParams.leftMargin = Dimens.marginSmall;
					statusText.setLayoutParams(textLayoutParams);
					m_actionBar.setTitleViewOrientation(LinearLayout.VERTICAL);
					m_actionBar.addTitleView(statusText);
				}

				/* add your last seen/status here */
				String profileStatus = ProfileUtils.getOnlineStatusText(buddyInfo.getOnlineStatus());
				// The online status text wins; last seen is considered only when it is empty.
				if (!profileStatus.isEmpty())
				{
					statusText.setText(profileStatus);
					statusText.setVisibility(View.VISIBLE);
					m_actionBar.setTitleViewOrientation(LinearLayout.VERTICAL);
				}
				else
				{
					BBUserInfo buddyUserInfo = UserInfoManager.getInstance().getUserInfo(buddyInfo.getUserId());
					BBUserInfo ownerUserInfo = UserInfoManager.getInstance().getUserInfo(AppConfig.counter.intValue());

					// Last seen is hidden unless both the buddy and the user with id
					// AppConfig.counter have it enabled.
					if (buddyUserInfo.getLastSeenState() != BBUserInfo.LAST_SEEN_STATE.ENABLED ||
							ownerUserInfo.getLastSeenState() != BBUserInfo.LAST_SEEN_STATE.ENABLED)
					{
						setStatusText("");
					}
					else
					{
						// set Last Seen
						int time = buddyInfo.getLastSeenTime();
						// -99 triggers a server request for the time; setting it to 0 means the
						// next refresh takes the time <= 0 branch and keeps the line hidden
						// instead of requesting again.
						if (time == -99)
						{
							AuthRequests requester = AuthRequests.getInstance();
							requester.requestLastSeenTime(new RequestId(), buddyInfo.getUserId());

							buddyInfo.setLastSeen(0);
							setStatusText("");
						}
						else if (time <= 0)
						{
							setStatusText("");
						}
						else
						{
							// A positive time goes through TimeUtils.formatTimeAgo into the
							// label_last_seen format.
							setStatusText(ResourceUtil.getFormattedString(R.string.label_last_seen, TimeUtils.formatTimeAgo(time)));
						}
					}
				}

				// An online status of 1 schedules a VoiceCallRunnable for this buddy on the loop
				// scheduler.
				if (buddyInfo.getOnlineStatus() == 1)
				{
					LoopScheduler.getInstance().post(new VoiceCallRunnable(this, uid));
				}
			}
		}
	}

	private void setStatusText(String status)
	{
		// Empty text hides the line and lays the title out horizontally; other text shows it in
		// vertical orientation under the title. statusText must already exist, so callers run
		// after finishIfRequired created it.
		if (TextUtils.isEmpty(status))
		{
			statusText.setText(status);
			statusText.setVisibility(View.GONE);
			m_actionBar.setTitleViewOrientation(LinearLayout.HORIZONTAL);
		}
		else
		{
			statusText.setText(status);
			statusText.setVisibility(View.VISIBLE);
			m_actionBar.setTitleViewOrientation(LinearLayout.VERTICAL);
		}
	}

	@Override
	public void onShowView()
	{
		super.onShowView();
		// Background, header and caption are refreshed first, then the per-user state that
		// sendPrivateText saved (draft and whisper default) is restored.
		applyChatBackground();
		finishIfRequired();
		setCaption(ChatManager.getInstance().getChatDraft((int)chatId));
		BBUserChatConfigInfo config = BBSettingsConfigManager.getInstance().getUserConfig((int)chatId);
		String draft = config.textInput;
		// The mute icon shows when BuddyManager reports the buddy muted or the notification mode
		// is 3, the value NotificationModeListener stores for its silent option; -1 clears the
		// icon.
		if (BuddyManager.getInstance().isMuted2((int)chatId) || config.notificationMode == 3)
		{
			m_actionBar.setTitleIcon(R.drawable.mute_icon_white);
		}
		else
		{
			m_actionBar.setTitleIcon(-1);
		}


		if (!TextUtils.isEmpty(draft))
		{
			inputEditText.setText(draft);
			// Focus is requested one second later, after the restored draft is in place.
			LoopScheduler.getInstance().postDelayed(new InputFocusRunnable(this), 1000);
		}

		setWhisperEnabled(config.isWhisperDefault);

		// Marks this chat as active; onHideView clears it only if it still holds this chat.
		ActiveIdHolder.getInstance().setValue((int)chatId);
		viewHost.refresh();
		
		ChatManager.getInstance().unsubscribeChatTopic((int)chatId);
		// The unread key is per buddy, e.g. chatId 42 gives "new_like_buddy.42"; removing it after
		// handling means this runs again only once the count rises.
		if (UnreadCountManager.getInstance().getUnreadCount("new_like_buddy." + chatId) > 0)
		{			
			if (BuddyManager.getInstance().isBuddy((int)chatId))
			{
				post(new LocationPickerRunnable(this));
			}

			UnreadCountManager.getInstance().removeUnread("new_like_buddy." + chatId);


		}
	}

	@Override
	public void onHideView()
	{
		super.onHideView();


		if (overflowPopup != null)
		{
			overflowPopup.dismiss();
			overflowPopup = null;
		}

		// clearIfEquals leaves the holder alone when another chat has already become active.
		ActiveIdHolder.getInstance().clearIfEquals((int) this.chatId);
	}

	@Override
	public final void startChatSession()
	{
		// The refresh is posted only once a content view exists.
		if (m_contentView != null)
		{
			post(new ChatRefreshRunnable(this));
		}
	}

	@Override
	protected final void showMessageAt(int localItemId)
	{
		// Contact chat for localItemId with a fresh local id. Whisper handling, repeated in most
		// senders: the type is set to whisperMode, and only when that yields a whisper type is the
		// timer taken from pageSize.
		BBBuddyChat data = ChatMessageCodec.createContactChat(CurrentUserIdHolder.getInstance().nextId(), localItemId);
		data.setType(whisperMode);
		if (data.isWhisperType())
		{
			data.setWhisperTimer(pageSize);
		}
		ChatSender.getInstance().sendChat((int)this.chatId, data);
		postLocalChatArrived(data);
	}

	@Override
	protected final void onMessageDeleted(long messageId)
	{
		// The deleted message is replaced locally by an empty image chat with the same id, saved
		// in ChatManager and announced on the network bus as local_chat_arrived; nothing goes
		// through ChatSender.
		BBBuddyChat data = ChatMessageCodec.createEmptyImageChat(messageId);
		ChatManager.getInstance().saveChatMessage((int)this.chatId, data);

		BusEvent event = new BusEvent(data);
		EventBus2.getNetworkBus().postEvent("local_chat_arrived", event);

	}

	@Override
    protected final void sendChatMessage(long localItemId, boolean isFlakePanelVisible, String user, String fileName, String caption, String shareFrom)
	{
		Logger.debug("send image message:%s", localItemId + "");

		// A failed read is only logged; data stays null, so no message is sent and the else branch
		// logs an error.
		byte[] data = null;
		String imgFile = StoragePaths.getInstance().getThumbPath(fileName);
		try
		{
			data= FileSystemManager.getInstance().readBytes(imgFile);
		}
		catch (Exception e)
		{
			Logger.exception(e);
		}
		
		// A non-empty shareFrom is logged as an event together with the sender's user id.
		if (!TextUtils.isEmpty(shareFrom))
		{
			Logger.event(shareFrom, "share_chat_img_from_partner_app", MyInfoManager.getMyUserId());
		}

		if(!TextUtils.isEmpty(fileName) && data!=null)
		{
			String filepath = fileName;

			// Unlike the other senders this uses the caller's localItemId rather than drawing a
			// new one.
			BBBuddyChat chat = ChatMessageCodec.createImageChat(localItemId,data,user,filepath,caption, shareFrom);
			chat.setType(whisperMode);
			if (chat.isWhisperType())
			{
				chat.setWhisperTimer(pageSize);
			}


			ChatSender.getInstance().sendImage(isFlakePanelVisible, (int)this.chatId, chat, false);
			this.postLocalChatArrived(chat);
		}
		else
		{
			Logger.error("thumbName is empty");
		}
	}



	@Override
	protected final void refreshMessages()
	{
		//add date item view
		if(dateItemView == null)
		{
			FrameLayout parent;
			dateItemView = new BBDateItemUIView(getContext());

			// The parent must be a FrameLayout or null; if it is null or there is no action bar
			// the view is created but not attached, and since dateItemView is then set, later
			// calls do not retry.
			parent = (FrameLayout)this.getParent();
			if(parent != null&&m_actionBar!=null)
			{
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
				params.topMargin = this.m_actionBar.getMeasuredHeight();
				params.gravity = Gravity.TOP;
				parent.addView(dateItemView, params);
			}

			dateItemView.setVisibility(View.GONE);
		}
	}

	@Override
	protected final void updateMessageStatus(String fileName, int duration)
	{

		Long localItemId = CurrentUserIdHolder.getInstance().nextId();
		Logger.debug("send voice note message:%s", localItemId.toString());

		// Voice note chat from the recorded file name and duration, with a fresh id.
		BBBuddyChat chat = ChatMessageCodec.createVoiceNoteChat(localItemId,fileName,duration);
		chat.setType(whisperMode);
		if (chat.isWhisperType())
		{
			chat.setWhisperTimer(pageSize);
		}

		ChatSender.getInstance().sendChat((int)this.chatId, chat);
		this.postLocalChatArrived(chat);
	}

	@Override
	protected final void sendStickerMessage(BuzzShareInfo shareInfo)
	{
		// Share chats skip the whisper step and go through sendForumShare.
		BBBuddyChat chat = ChatMessageCodec.createChatByType(CurrentUserIdHolder.getInstance().nextId(),shareInfo);
		ChatSender.getInstance().sendForumShare((int)this.chatId, chat, false);
		this.postLocalChatArrived(chat);
	}

	@Override
	protected final void sendLocationMessage(GameFormattedData pin)
	{
		BBBuddyChat chat = ChatMessageCodec.createGameFormattedChat(CurrentUserIdHolder.getInstance().nextId(), pin);
		chat.setType(whisperMode);
		if (chat.isWhisperType())
		{
			chat.setWhisperTimer(pageSize);
		}

		// The pin's payload is sent with the chat; any sub-metadata follows as a separate text
		// message, which gets its own id, whisper handling and flake matching.
		ChatSender.getInstance().sendGameFormatted((int) this.chatId, chat, pin.getPayload(), false);
		this.postLocalChatArrived(chat);

		String subMetadata = pin.getSubMetadata();
		if (!TextUtils.isEmpty(subMetadata))
		{
			sendTextMessage(subMetadata);
		}
	}

	@Override
	protected final void sendImageMessage(GameImageData gameImage)
	{
		BBBuddyChat chat = ChatMessageCodec.createGameImageChat(CurrentUserIdHolder.getInstance().nextId(), gameImage);
		chat.setType(whisperMode);
		if (chat.isWhisperType())
		{
			chat.setWhisperTimer(pageSize);
		}


		// Image and thumbnail are passed alongside the chat; a non-empty message follows as its
		// own text message.
		ChatSender.getInstance().sendGameImage((int)this.chatId, chat, gameImage.getImage(), gameImage.getThumbnail(), false);
		this.postLocalChatArrived(chat);
		String msg = gameImage.getMessage();
		if (!TextUtils.isEmpty(msg)) {
			sendTextMessage(msg);
		}
	}

	@Override
	protected final void sendLinkMessage(String userId,String caption,String directLink,String fallbackLink,int brandID,boolean isReply)
	{

		Long localItemId = CurrentUserIdHolder.getInstance().nextId();
		Logger.debug("send message:%s", localItemId.toString()+userId+caption+directLink+fallbackLink);

		// Link and share chats skip the whisper step.
		BBBuddyChat data = ChatMessageCodec.createUrlChat(localItemId,userId,caption,directLink,fallbackLink,brandID,isReply);

		ChatSender.getInstance().sendChat((int)this.chatId, data);
		this.postLocalChatArrived(data);
	}
	@Override
	protected final void sendShareMessage(String userId, String caption, String directLink, String fallbackLink, int brandID, GameExtraData channelMessage)
	{
		Long localItemId = CurrentUserIdHolder.getInstance().nextId();
		Logger.debug("send message:%s", localItemId.toString() + userId + caption + directLink + fallbackLink);

		BBBuddyChat data = ChatMessageCodec.createGameUrlChat(localItemId, userId, caption, directLink, fallbackLink, brandID, channelMessage);

		ChatSender.getInstance().sendChat((int) this.chatId, data);
		this.postLocalChatArrived(data);
	}

	@Override
    protected final void sendTextMessage(String metaTags)
    {
        Long localItemId = CurrentUserIdHolder.getInstance().nextId();
        Logger.debug("send message:%s", localItemId.toString());

        BBBuddyChat data = ChatMessageCodec.createTextChat(localItemId, metaTags);
        data.setType(whisperMode);
        if (data.isWhisperType())
        {
            data.setWhisperTimer(pageSize);
        }

        // Matching uses trimmed, lowercased text, e.g. "  Hi " is checked as "hi"; a matched name
        // is tagged on the message and added to the flake history only after sending.
        String trimmRecord=metaTags.trim().toLowerCase();
        String name= FlakeManager.getInstance().matchFlake(trimmRecord);
        if (!TextUtils.isEmpty(name))
        {
            data.setSubMetaTag(name);
        }


        ChatSender.getInstance().sendChat((int) this.chatId, data);
        this.postLocalChatArrived(data);
        if (!TextUtils.isEmpty(name))
        {
            ManagerHub.getInstance().getFlakeHistory().add(name);
        }
    }

    protected final void ensureWhisperPopup()
    {
        Long localItemId = CurrentUserIdHolder.getInstance().nextId();
        Logger.debug("send message:%s", localItemId.toString());

        // Sends a localized call-invitation message, then records the current Unix seconds in
        // TimedFlagCache under this chat id, the entry prepareFooter and showCallBackHint check.
        String msg = ResourceUtil.getString(R.string.text_voice_call_invitation);
        BBBuddyChat data = ChatMessageCodec.createVideoInviteChat(localItemId, msg);
        ChatSender.getInstance().sendChat((int)this.chatId, data);
        postLocalChatArrived(data);

        TimedFlagCache.getInstance().recordExpiring((int)chatId, TimeUtils.currentUnixSeconds());
    }


	@Override
	protected final void sendFileMessage(GeoPoint point)
	{
		// Coordinates are narrowed from double to float, which keeps about seven significant
		// digits.
		BBBuddyChat chat = ChatMessageCodec.createLocationChat(CurrentUserIdHolder.getInstance().nextId(), point.address, (float) point.latitude, (float) point.longitude);
		chat.setType(whisperMode);
		if (chat.isWhisperType())
		{
			chat.setWhisperTimer(pageSize);
		}

		ChatSender.getInstance().sendChat((int)this.chatId, chat);
		this.postLocalChatArrived(chat);
	}

	@Override
	protected final void sendPhotoPath(String name)
	{
		BBBuddyChat chat = ChatMessageCodec.createStickerChat(CurrentUserIdHolder.getInstance().nextId(), name);
		chat.setType(whisperMode);
		if (chat.isWhisperType())
		{
			chat.setWhisperTimer(pageSize);
		}

		ChatSender.getInstance().sendChat((int)this.chatId, chat);

		// The send_sticker event is logged unless AppUpdateConfig sets bee_analytics_enabled to
		// false; it defaults to true.
		if (AppUpdateConfig.getInstance()._getBoolean("bee_analytics_enabled", true))
		{
			Logger.event(name, "send_sticker", MyInfoManager.getMyUserId());
		}

		this.postLocalChatArrived(chat);
	}

	@Override
	protected final void loadMessages()
	{
		// Sent to the buddy only; no local arrival is posted for this chat.
		BBBuddyChat chat = ChatMessageCodec.createScreenshotChat();
		ChatSender.getInstance().sendChat((int)this.chatId, chat);
	}

	@Override
	public void onDestroy()
	{
		// statusText is released after base teardown; finishIfRequired would create a new one if
		// called again.
		super.onDestroy();
		// clear references
		statusText = null;
	}

	@Override
	protected final void sendPrivateText(String value, boolean state)
	{
		// Saves draft and whisper default in the per-user config; onShowView restores both.
		BBUserChatConfigInfo config = BBSettingsConfigManager.getInstance().getUserConfig((int)chatId);
		config.textInput = value;
		config.isWhisperDefault = state;
		BBSettingsConfigManager.getInstance().saveUserConfig((int)chatId, config);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		super.onLayout(changed, left, top, right, bottom);
		// The host's visibility follows each layout pass's changed flag, so a pass with no change
		// sets it to false.
		viewHost.setVisible(changed);
	}

	@Override
	protected final String getDateAt(int visibleIndex)
	{
		// viewHost must be the BuddyChatViewHost type that getViewHost builds; any other type
		// makes this cast throw ClassCastException.
		return ((BuddyChatViewHost)viewHost).getTimestampTextAt(visibleIndex);
	}

	@Override
	public void onInstallBBNotification()
	{
		super.onInstallBBNotification();

		// Each registration here has a matching removal in onFreeBBNotification: buddy events via
		// register on NETWORK_BUS, permission and club events directly on EventBus2's network bus,
		// the friend list through its notifier.
		register("buddy_online_list", buddyOnlineListListener, BusType.NETWORK_BUS);

		ChatManagerHolder.getInstance().getFriendListNotifier().addListener(friendListListener);

		register("buddy_list_change", buddyListChangeListener, BusType.NETWORK_BUS);
		register("buddy_last_seen_update", buddyLastSeenListener, BusType.NETWORK_BUS);

		EventBus2.getNetworkBus().registerListener("PERMISSION_RECORD_GRANTED", permissionGrantedListener);
		EventBus2.getNetworkBus().registerListener("PERMISSION_RECORD_DENY", permissionDenyListener);
		EventBus2.getNetworkBus().registerListener("PERMISSION_RECORD_NEVER", permissionNeverListener);
		EventBus2.getNetworkBus().registerListener("CLUB_INFO_LOAD", clubInfoLoadListener);
	}

	@Override
	public void onFreeBBNotification()
	{
		super.onFreeBBNotification();

		// Mirrors onInstallBBNotification listener by listener; any new registration needs its
		// removal here.
		unregister("buddy_online_list", buddyOnlineListListener, BusType.NETWORK_BUS);

		ChatManagerHolder.getInstance().getFriendListNotifier().removeListener(friendListListener);

		unregister("buddy_list_change", buddyListChangeListener, BusType.NETWORK_BUS);
		unregister("buddy_last_seen_update", buddyLastSeenListener, BusType.NETWORK_BUS);

		EventBus2.getNetworkBus().unregisterListener("PERMISSION_RECORD_GRANTED", permissionGrantedListener);
		EventBus2.getNetworkBus().unregisterListener("PERMISSION_RECORD_DENY", permissionDenyListener);
		EventBus2.getNetworkBus().unregisterListener("PERMISSION_RECORD_NEVER", permissionNeverListener);
		EventBus2.getNetworkBus().unregisterListener("CLUB_INFO_LOAD", clubInfoLoadListener);
	}
}
