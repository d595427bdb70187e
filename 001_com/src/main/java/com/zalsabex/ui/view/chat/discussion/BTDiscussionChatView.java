package com.zalsabex.ui.view.chat.discussion;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.zalsabex.ui.view.chat.BTChatView;
import com.zalsabex.ui.view.chat.ChatInputPanel;
import com.veltenex.app.TopicResourceMaps;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBDiscussionChat;
import com.veltenex.bean.BBDiscussionMemberInfo;
import com.veltenex.bean.BBVoteInfo;
import com.veltenex.chat.DiscussionChatManager;
import com.veltenex.discussion.DiscussionManager;
import com.veltenex.chatcodec.ChatMessageCodec;
import com.veltenex.chatcodec.CurrentUserIdHolder;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.config.BBUserChatConfigInfo;
import com.veltenex.data.GameExtraData;
import com.veltenex.data.share.BuzzShareInfo;
import com.veltenex.data.share.GameFormattedData;
import com.veltenex.data.share.GameImageData;
import com.veltenex.geo.GeoPoint;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.SimpleCallback;
import com.veltenex.log.TimeUtils;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.FlakeManager;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.ChatMessageParser;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.notify.Listener;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.notify.bus.events.ChatIdEvent;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.store.DiscussionInfo;
import com.veltenex.ui.control.BBTopicPanelView;
import com.veltenex.ui.control.BTChatEditText;
import com.veltenex.ui.control.TopicPanelCallback;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Chat screen for a discussion (group chat). chatId is the discussion id. Above the messages it
 * shows the topic bar (the topic, or the active vote with its voter count); the title opens the
 * members nearby, '@' in the input picks a member to mention. Messages are built like a buddy
 * chat's and handed to DiscussionChatManager as discussion chats.
 */
public class BTDiscussionChatView extends BTChatView implements OnlineMemberHost
{
	/** Whether discussion chats show a topic bar; info changes update it only then. */
	static boolean shareButton = true;

	/** The topic icons the topic bar offers, by index (10 is the vote's), and their radio buttons. */
	private static final int[] TOPIC_ICONS = { R.drawable.default_topic_icon, R.drawable.emotion_topic_icon,
			R.drawable.food_topic_icon, R.drawable.movie_topic_icon, R.drawable.shopping_topic_icon,
			R.drawable.sports_topic_icon, R.drawable.study_topic_icon, R.drawable.work_topic_icon };
	private static final int[] TOPIC_ICON_BUTTONS = { R.id.topic_icon_0, R.id.topic_icon_1, R.id.topic_icon_2,
			R.id.topic_icon_3, R.id.topic_icon_4, R.id.topic_icon_5, R.id.topic_icon_6, R.id.topic_icon_7 };

	static
	{
		for (int i = 0; i < TOPIC_ICONS.length; i++)
		{
			TopicResourceMaps.topicIconByIndex.put(i, TOPIC_ICONS[i]);
			TopicResourceMaps.altTopicIconByIndex.put(i, TOPIC_ICON_BUTTONS[i]);
			TopicResourceMaps.altTopicIndexByIcon.put(TOPIC_ICON_BUTTONS[i], i);
		}
		TopicResourceMaps.topicIconByIndex.put(10, R.drawable.vote_topic_icon);
		// The vote icon has no button of its own; the palette opens on the default one.
		TopicResourceMaps.altTopicIconByIndex.put(10, TOPIC_ICON_BUTTONS[0]);
	}

	long discussionId;
	DiscussionInfo discussion;
	BBTopicPanelView topicBar;
	OnlineMemberPopup onlineMemberPopup;

	/**
	 * Scheduled while a topic change is applied, under the progress overlay; it hides the overlay
	 * if no info change arrives within 10 seconds. DiscussionInfoEventHandler cancels it.
	 */
	final Runnable giftButton = new Runnable()
	{
		@Override
		public void run()
		{
			_hideOp();
		}
	};

	private final MainThreadListener discussionInfoListener = new DiscussionInfoEventHandler(this);
	private final MainThreadListener discussionIdListener = new DiscussionIdEventHandler(this);
	private final MainThreadListener voteInfoResponseListener = new VoteInfoResponseHandler(this);
	private final MainThreadListener voteInfoUpdateListener = new VoteInfoUpdateHandler(this);
	private final Listener userMentionListener = new UserMentionListener(this);
	private final SimpleCallback topicRefreshCallback = new ChatViewRefreshCallback(this);

	/** Reloads the shown vote into the topic bar: vote mode while a vote is shown, else the topic. */
	static void refreshVote(BTDiscussionChatView view)
	{
		if (view.topicBar == null)
		{
			return;
		}
		BBVoteInfo voteInfo = UserDatabase.getVoteInfoDao().getShownInDiscussion(view.discussionId);
		view.topicBar.setupVoteModeUI(voteInfo);
		if (!view.topicBar.isVoteMode())
		{
			view.topicBar.setInitialText(view.discussion.getTopic(), view.discussion.getTopicIcon());
		}
	}

	public BTDiscussionChatView(Context context, long chatId)
	{
		super(context, chatId);
		discussionId = chatId;
		discussion = new DiscussionInfo(chatId);
	}

	@Override
	public void initViews()
	{
		m_actionBar.clearActions();
		_addActionButton(new ConfigMenuItem(this));
		m_actionBar.setTitleClickListener(new ActionBarClickListener(this));
		onlineMemberPopup = new OnlineMemberPopup(getActivity(), this);

		if (shareButton && topicBar == null)
		{
			topicBar = new BBTopicPanelView(getContext(), discussion.getTopicIcon());
			topicBar.setVoteClickListener(new VoteItemClickListener(this, discussion));
			topicBar.setOnVoteButtonListener(new VoteClickListener(this, discussion));
			topicBar.setTopicPanelCallBack(new TopicPanelCallback()
			{
				@Override
				public void onTopicChanged(String topic, int iconIndex)
				{
					changeTopic(topic, iconIndex);
				}
			});
			// The bar goes right under the action bar, above the content.
			addView(topicBar, 1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		updateDiscussionView();
	}

	@Override
	public void onViewInit()
	{
		super.onViewInit();
		if (inputEditText instanceof BTChatEditText)
		{
			((BTChatEditText) inputEditText).setOnMentionListener(new BTChatEditText.OnMentionListener()
			{
				@Override
				public void onMentionStart()
				{
					showMentionPicker();
				}

				@Override
				public void onMentionFilter(String filter)
				{
				}
			});
		}
	}

	/** Saves the new topic and icon, then tells the screens of this discussion. */
	final void changeTopic(String topic, int iconIndex)
	{
		_displayOp(ResourceUtil.getString(R.string.hud_loading), false);
		LoopScheduler.getInstance().postDelayed(giftButton, 10000);
		discussion.setTopic(topic, iconIndex);
		EventBus2.getNetworkBus().postEvent("discussion_info_changed", new ChatIdEvent(discussionId));
	}

	/** Lists the members; the one picked replaces the typed '@' by a mention. */
	final void showMentionPicker()
	{
		final List<Integer> members = getMemberList();
		members.remove(Integer.valueOf(MyInfoManager.getMyUserId()));
		if (members.isEmpty())
		{
			return;
		}
		String[] names = new String[members.size()];
		for (int i = 0; i < names.length; i++)
		{
			names[i] = UserInfoManager.getInstance().getUserInfo(members.get(i)).getDisplayName();
		}
		new AlertDialog.Builder(getContext()).setItems(names, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				userMentionListener.fire(members.get(which));
			}
		}).show();
	}

	/** A vote created or changed in this discussion is shown in the topic bar. */
	@Override
	protected void showVoteInfo(BBVoteInfo voteInfo)
	{
		if (voteInfo.getDiscussionID() == discussionId)
		{
			refreshVote(this);
		}
	}

	/** Reads the discussion's info again. */
	final void reloadDiscussion()
	{
		discussion = new DiscussionInfo(discussionId);
	}

	/** Title and topic bar from the discussion's info. */
	final void updateDiscussionView()
	{
		setCaption(discussion.getName());
		// The arrow beside the title opens the members nearby; ActionBarClickListener turns it.
		m_actionBar.setTitleIcon(R.drawable.list_menu_arrow_down);
		refreshVote(this);
	}

	/** Redraws the message list and the topic bar. */
	final void refreshView()
	{
		if (viewHost != null)
		{
			viewHost.refresh();
		}
		topicRefreshCallback.onCallback();
	}

	@Override
	public List<Integer> getMemberList()
	{
		// The members known here: the user, those the discussion's arrival named, and those who wrote in it.
		Set<Integer> ids = new LinkedHashSet<Integer>();
		ids.add(MyInfoManager.getMyUserId());
		for (BBDiscussionMemberInfo member : DiscussionManager.getInstance().getMembers(discussionId))
		{
			ids.add(member.getMemberid());
		}
		for (BBDiscussionChat chat : UserDatabase.getDiscussionChatDao().getChatsInDiscussion(discussionId))
		{
			if (chat.getUserId() != 0)
			{
				ids.add(chat.getUserId());
			}
		}
		return new ArrayList<Integer>(ids);
	}

	@Override
	public String getNoMemberTxt()
	{
		return ResourceUtil.getString(R.string.txt_online_pop_up_no_member);
	}

	@Override
	public void onPopupDismiss()
	{
		if (m_actionBar != null)
		{
			m_actionBar.rotateTitleIcon(0.0f);
		}
	}

	@Override
	public void onViewAllMembersClick()
	{
		onlineMemberPopup.forceDismiss();
		BTDiscussionConfigActivity.start(getActivity(), discussionId, getEventSessionID());
	}

	@Override
	protected String getEventSessionID()
	{
		return "discussion." + discussionId;
	}

	@Override
	protected ChatInputPanel getViewHost()
	{
		// Runs from BTChatView's constructor, before discussionId is set.
		DiscussionChatViewHost host = new DiscussionChatViewHost();
		host.setDiscussionId(chatId);
		return host;
	}

	@Override
	protected String getBackgroundImagePath()
	{
		return BBSettingsConfigManager.getInstance().getDiscussionConfig(chatId).background;
	}

	@Override
	public void onShowView()
	{
		super.onShowView();
		applyChatBackground();
		reloadDiscussion();
		updateDiscussionView();
		BBUserChatConfigInfo config = BBSettingsConfigManager.getInstance().getDiscussionConfig(discussionId);
		if (!TextUtils.isEmpty(config.textInput))
		{
			inputEditText.setText(config.textInput);
		}
		setWhisperEnabled(config.isWhisperDefault);
		viewHost.refresh();
	}

	@Override
	public void onHideView()
	{
		super.onHideView();
		if (onlineMemberPopup != null)
		{
			onlineMemberPopup.forceDismiss();
		}
	}

	@Override
	public final void startChatSession()
	{
		if (m_contentView != null)
		{
			post(new ChatReloadRunnable(this));
		}
	}

	@Override
	protected final void sendPrivateText(String value, boolean state)
	{
		// Persists the draft text and whisper default that onShowView restores.
		BBUserChatConfigInfo config = BBSettingsConfigManager.getInstance().getDiscussionConfig(discussionId);
		config.textInput = value;
		config.isWhisperDefault = state;
		BBSettingsConfigManager.getInstance().saveDiscussionConfig(discussionId, config);
	}

	/**
	 * The discussion chat carrying a chat built by ChatMessageCodec: same message id, tags,
	 * content and time, in this discussion, from the user. Whisper sends set the type and timer.
	 */
	private BBDiscussionChat toDiscussionChat(BBBuddyChat chat, boolean whisperCapable)
	{
		BBDiscussionChat discussionChat = new BBDiscussionChat();
		discussionChat.setMsgid(chat.getMsgid());
		discussionChat.setDiscussionid(discussionId);
		discussionChat.setUserId(0);
		discussionChat.setState(0);
		discussionChat.setMetatag(chat.getMetatag());
		discussionChat.setSubMetaTag(chat.getSubMetaTag());
		discussionChat.setContent(chat.getContent());
		discussionChat.setTimestamp(chat.getTimestamp() != 0 ? chat.getTimestamp() : TimeUtils.currentUnixSeconds());
		discussionChat.setCreatetime(TimeUtils.nowMillis());
		if (whisperCapable)
		{
			discussionChat.setType(whisperMode);
		}
		return discussionChat;
	}

	private void send(BBDiscussionChat chat)
	{
		DiscussionChatManager.getInstance().saveChatMessage(chat);
		viewHost.refresh();
	}

	@Override
	protected final void showMessageAt(int localItemId)
	{
		// A contact card of the user with this id.
		send(toDiscussionChat(ChatMessageCodec.createContactChat(CurrentUserIdHolder.getInstance().nextId(), localItemId), true));
	}

	@Override
	protected final void onMessageDeleted(long messageId)
	{
		com.veltenex.chat.ChatStore.getInstance().getDiscussion(discussionId).delete(messageId);
		viewHost.refresh();
	}

	@Override
	protected final void sendChatMessage(long localItemId, boolean isFlakePanelVisible, String user, String fileName, String caption, String shareFrom)
	{
		Logger.debug("send image message:%s", localItemId + "");
		byte[] data = null;
		try
		{
			data = com.veltenex.manager.file.FileSystemManager.getInstance().readBytes(com.veltenex.manager.StoragePaths.getInstance().getThumbPath(fileName));
		}
		catch (Exception e)
		{
			Logger.exception(e);
		}
		if (!TextUtils.isEmpty(shareFrom))
		{
			Logger.event(shareFrom, "share_chat_img_from_partner_app", MyInfoManager.getMyUserId());
		}
		if (TextUtils.isEmpty(fileName) || data == null)
		{
			Logger.error("thumbName is empty");
			return;
		}
		BBDiscussionChat chat = toDiscussionChat(ChatMessageCodec.createImageChat(localItemId, data, user, fileName, caption, shareFrom), true);
		// The thumbnail and the full image are both stored under the image's name.
		DiscussionChatManager.getInstance().sendImageMessage(chat, fileName, fileName, true);
		viewHost.refresh();
	}

	@Override
	protected final void refreshMessages()
	{
		// Discussion chats have no floating date strip.
	}

	@Override
	protected final void updateMessageStatus(String fileName, int duration)
	{
		send(toDiscussionChat(ChatMessageCodec.createVoiceNoteChat(CurrentUserIdHolder.getInstance().nextId(), fileName, duration), true));
	}

	@Override
	protected final void sendStickerMessage(BuzzShareInfo shareInfo)
	{
		send(toDiscussionChat(ChatMessageCodec.createChatByType(CurrentUserIdHolder.getInstance().nextId(), shareInfo), false));
	}

	@Override
	protected final void sendLocationMessage(GameFormattedData pin)
	{
		BBDiscussionChat chat = toDiscussionChat(ChatMessageCodec.createGameFormattedChat(CurrentUserIdHolder.getInstance().nextId(), pin), true);
		DiscussionChatManager.getInstance().sendGameMessage(chat, pin.getPayload());
		viewHost.refresh();
		if (!TextUtils.isEmpty(pin.getSubMetadata()))
		{
			sendTextMessage(pin.getSubMetadata());
		}
	}

	@Override
	protected final void sendImageMessage(GameImageData gameImage)
	{
		BBDiscussionChat chat = toDiscussionChat(ChatMessageCodec.createGameImageChat(CurrentUserIdHolder.getInstance().nextId(), gameImage), true);
		DiscussionChatManager.getInstance().sendGameImage(chat, gameImage.getImage(), gameImage.getThumbnail());
		viewHost.refresh();
		if (!TextUtils.isEmpty(gameImage.getMessage()))
		{
			sendTextMessage(gameImage.getMessage());
		}
	}

	@Override
	protected final void sendLinkMessage(String userId, String caption, String directLink, String fallbackLink, int brandID, boolean isReply)
	{
		send(ChatMessageParser.createUrlChat(discussionId, userId, caption, directLink, fallbackLink, brandID, isReply));
	}

	@Override
	protected final void sendShareMessage(String userId, String caption, String directLink, String fallbackLink, int brandID, GameExtraData channelMessage)
	{
		send(toDiscussionChat(ChatMessageCodec.createGameUrlChat(CurrentUserIdHolder.getInstance().nextId(), userId, caption, directLink, fallbackLink, brandID, channelMessage), false));
	}

	@Override
	protected final void sendTextMessage(String text)
	{
		BBDiscussionChat chat = ChatMessageParser.createTextChat(discussionId, text);
		chat.setType(whisperMode);
		// As in buddy chats, a text naming a flake carries it as sub-meta tag.
		String name = FlakeManager.getInstance().matchFlake(text.trim().toLowerCase());
		if (!TextUtils.isEmpty(name))
		{
			chat.setSubMetaTag(name);
		}
		send(chat);
		if (!TextUtils.isEmpty(name))
		{
			ManagerHub.getInstance().getFlakeHistory().add(name);
		}
	}

	@Override
	protected final void sendFileMessage(GeoPoint point)
	{
		send(toDiscussionChat(ChatMessageCodec.createLocationChat(CurrentUserIdHolder.getInstance().nextId(), point.address, (float) point.latitude, (float) point.longitude), true));
	}

	@Override
	protected final void sendPhotoPath(String name)
	{
		send(toDiscussionChat(ChatMessageCodec.createStickerChat(CurrentUserIdHolder.getInstance().nextId(), name), true));
	}

	@Override
	protected final void loadMessages()
	{
		// A screenshot notice; DiscussionChatManager only pushes it.
		send(toDiscussionChat(ChatMessageCodec.createScreenshotChat(), false));
	}

	@Override
	protected final String getDateAt(int visibleIndex)
	{
		return ((DiscussionChatViewHost) viewHost).getTimestampTextAt(visibleIndex);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		if (onlineMemberPopup != null)
		{
			onlineMemberPopup.forceDismiss();
			onlineMemberPopup = null;
		}
		LoopScheduler.getInstance().cancel(giftButton);
		if (topicBar != null)
		{
			topicBar.clearViews();
			topicBar = null;
		}
	}

	/**
	 * Each registration here has its removal in onFreeBBNotification, on the same bus and key.
	 */
	@Override
	public void onInstallBBNotification()
	{
		super.onInstallBBNotification();
		register("discussion_info_changed", discussionInfoListener, BusType.NETWORK_BUS);
		register("discussion_info_refreshed", discussionIdListener, BusType.NETWORK_BUS);
		register("discussion_vote_info_arrival", voteInfoResponseListener, BusType.NETWORK_BUS);
		register("discussion_vote_status_changed", voteInfoUpdateListener, BusType.NETWORK_BUS);
	}

	@Override
	public void onFreeBBNotification()
	{
		super.onFreeBBNotification();
		unregister("discussion_info_changed", discussionInfoListener, BusType.NETWORK_BUS);
		unregister("discussion_info_refreshed", discussionIdListener, BusType.NETWORK_BUS);
		unregister("discussion_vote_info_arrival", voteInfoResponseListener, BusType.NETWORK_BUS);
		unregister("discussion_vote_status_changed", voteInfoUpdateListener, BusType.NETWORK_BUS);
	}
}
