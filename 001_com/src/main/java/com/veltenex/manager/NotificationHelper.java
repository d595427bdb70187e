/*
 * Turns incoming chat messages, discussion votes and push bundles into NotificationData, and
 * passes each notification it builds to showNotification, which enqueues it on the
 * notification-package helper. The notify methods first pick a display text from the message's
 * metatag and type. They then choose an intent, a silent flag from the per-user or per-chat
 * settings, and a type and metadata for the builder. handlePush does the same for server pushes,
 * choosing by the prefix of their parameter string; some of its branches dispatch a packet or
 * store settings instead of notifying. The lazily built singleton owns the helper and a message
 * formatter, so the application from AppContext must be available before the first getInstance
 * call.
 */
package com.veltenex.manager;

import Discussion.Vote.VoteChanged;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.zalsabex.resource.StringRes;
import com.veltenex.app.AppContext;
import com.veltenex.app.SignatureVerifier;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBDiscussionChat;
import com.veltenex.bean.BBExtraBuddyInfo;
import com.veltenex.bean.BBMyInfo;
import com.veltenex.chat.ChatKeyHolder;
import com.veltenex.chat.ChatStore;
import com.veltenex.chat.ChatItem;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.data.text.StickerDesciption;
import com.veltenex.discussion.DiscussionManager;
import com.veltenex.net.LoginManager2;
import com.veltenex.net.TcpClient;
import com.veltenex.notification.NotificationData;
import com.veltenex.notification.NotificationDataBuilder;
import com.veltenex.notification.NotificationFactory;
import com.veltenex.notification.Notifications;
import com.veltenex.chatcodec.DensityUtil;
import com.veltenex.log.Logger;
import com.veltenex.log.ProfileUtils;
import com.veltenex.log.TimeUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class NotificationHelper {
	private static NotificationHelper instance;

	/**
	 * Creates the single instance lazily under the class lock, so concurrent first callers share
	 * one helper and one notification-package manager.
	 */
	public static synchronized NotificationHelper getInstance() {
		if (instance == null) {
			instance = new NotificationHelper();
		}
		return instance;
	}

	/**
	 * Bit tested against the push bundle's numeric flag in handlePush; when the bit is set, a push
	 * is shown even while the app is in the foreground.
	 */
	private static int flagMask = 0x0001;
	
	/**
	 * Notification-package helper that holds the factory and the channel; showNotification
	 * enqueues on it and clearNotifications cancels through it.
	 */
	private final com.veltenex.notification.NotificationHelper channelManager;
	private final com.veltenex.notification.MessageFormatter messageFormatter = new com.veltenex.notification.MessageFormatter();

	/**
	 * Private so that only getInstance builds it; the helper gets the application context, not an
	 * activity context.
	 */
	private NotificationHelper() {
	    Context context = AppContext.getApplication().getApplicationContext();
	    channelManager = new com.veltenex.notification.NotificationHelper(context);
	}
	
	/**
	 * Synchronized like getChannel, so a factory swap and a read never interleave on the shared
	 * helper.
	 */
	public synchronized void setChannel(final NotificationFactory factory) {
        channelManager.setFactory(factory);
    }
	
	public synchronized NotificationFactory getChannel() {
        return channelManager.getFactory();
    }

	public com.veltenex.notification.MessageFormatter getMessageFormatter() {
		return messageFormatter;
	}
	
	/**
	 * Builds a type-0 notification for a one-to-one chat, with id 0, the user id as metadata and
	 * stacking on; it is silent when the user's notificationMode is 3.
	 */
	public void notifyBuddyChat(final BBBuddyChat chat) {
		// Returns early when the stored notification switch is off; a missing key counts as on.
		if (NotificationSettings.getInstance()._getBoolean("notification", true) == false) {
			return;
		}

		String metaTag = chat.getMetatag();
		String message = null;

		// The v1.text.u.r metatag gets a fixed text rather than one naming the sender: the like
		// text when the buddy's stored source is 9, otherwise the accepted-request text, which
		// also covers a buddy with no stored info.
		if (metaTag.equals("v1.text.u.r") == true) {
			BBExtraBuddyInfo buddyExtra = BuddyManager.getInstance().getBuddyInfo(chat.getUserId());

			boolean isFromLike = (buddyExtra != null && buddyExtra.getSource() == 9);
			if (isFromLike == true) {
				message = com.veltenex.log.ResourceUtil.getString(StringRes.label_like_chat_message);
			}
			else {
				message = com.veltenex.log.ResourceUtil.getString(StringRes.text_i_accept_new_buddy_requests);
			}
		}
		else {
			// Whisper is tested before sticker, so a type-1 chat always uses the whisper text; its
			// metatag then only picks the label resource.
			boolean isWhisper = chat.getType() == 1;
			boolean isSticker = metaTag.equals("text.r");

			if (isWhisper == true) {
			    String label = com.veltenex.log.ResourceUtil.getString(ProfileUtils.getLabelResForKey(chat.getMetatag()));
			    message = String.format(com.veltenex.log.ResourceUtil.getString(StringRes.s_you_got_a_new_whisper), chat.getUserInfo().getDisplayName(), label);
			}
			else
			if (isSticker == true) {
				StickerDesciption description = new StickerDesciption(chat);
				message = description.getDescription();
			}
			else {
				message = String.format(com.veltenex.log.ResourceUtil.getString(StringRes.s_you_got_a_new_message), chat.getUserInfo().getDisplayName());
			}
		}

		String content = message;
		int userId = chat.getUserId();


		Intent intent = Notifications.createChatIntentById(userId);
		// Mode 3 in the per-user config marks the notification silent; any other mode alerts.
		boolean isSilent = BBSettingsConfigManager.getInstance().getUserConfig(userId).notificationMode == 3;

		NotificationDataBuilder builder = NotificationDataBuilder.create()
						.setId(0)
						.setType(0)
						.setMetadata(String.valueOf(userId))
						.setMessageAndContent(content)
						.setSilent(isSilent)
						.setIntent(intent)
						.setStacked(true);

		NotificationData data = builder.build();

		// Send the notification.
		showNotification(data);
	}

	public void notifyDiscussionChat(final BBDiscussionChat chat) {
		if (NotificationSettings.getInstance()._getBoolean("notification", true) == false) {
			return;
		}

		long groupId = chat.getDiscussionid();
		String discName = DiscussionManager.getInstance().getDiscussion(groupId).getName();

		// Long names are cut for the bracketed title. A 10-character name stays whole, while
		// 'Weekend Hiking' (14 characters) keeps its first 9 plus an ellipsis, giving the title
		// '[Weekend H…] ' followed by the message.
		if (discName.length() > 10) {
			discName = discName.substring(0, 9) + "…";
		}

		String title = String.format("[%s] ", discName);
		String content = null;

		boolean isWhisper = chat.getType() == 1;
		boolean isSticker = chat.getMetatag().equals("text.r");

		if (isWhisper == true) {
		    String label = com.veltenex.log.ResourceUtil.getString(ProfileUtils.getLabelResForKey(chat.getMetatag()));
		    content = String.format(com.veltenex.log.ResourceUtil.getString(StringRes.s_you_got_a_new_whisper), chat.getUserInfo().getDisplayName(), label);
		}
		else
		if (isSticker == true) {
			// The sticker description is built from a ChatItem wrapping the discussion chat and
			// prefixed with the sender's display name and a colon.
			StickerDesciption description = new StickerDesciption(new ChatItem(chat));
			content = chat.getUserInfo().getDisplayName() + ": " + description.getDescription();
		}
		else {
			content = String.format(com.veltenex.log.ResourceUtil.getString(StringRes.s_you_got_a_new_message), chat.getUserInfo().getDisplayName());
		}

        title += content;

        Intent intent = Notifications.createChatIntent(chat.getDiscussionid());
        // Silence comes from the discussion's own chat entry in the store, not from a per-user
        // config.
        boolean isSilent = ChatStore.getInstance().getDiscussionChat(chat.getDiscussionid()).isInSilentMode();


        NotificationDataBuilder builder = NotificationDataBuilder.create()
				.setId(0)
				.setType(1)
				.setMetadata(String.valueOf(chat.getDiscussionid()))
				.setMessageAndContent(title)
				.setSilent(isSilent)
				.setIntent(intent)
				.setStacked(true);

		NotificationData data = builder.build();
        showNotification(data);
	}

	/**
	 * Uses the same title layout, intent and silence rule as notifyDiscussionChat, but the text is
	 * formatted from the vote content.
	 */
	public void notifyDiscussionVote(final BBDiscussionChat chat) {
		VoteChanged change = ChatMessageParser.parseVoteChanged(chat.getContent());
		
		// The current user's own vote changes are dropped unless their status is 3; if the content
		// does not parse to a VoteChanged, this check is skipped and the notification is still
		// sent.
		if (change != null && MyInfoManager.getInstance().isMe(chat.getUserId()) && !(change.Status.intValue() == 3)) {
			return;
		}
		
		long groupId = chat.getDiscussionid();
        String discName = DiscussionManager.getInstance().getDiscussion(groupId).getName();

        if (discName.length() > 10) {
            discName = discName.substring(0, 9) + "…";
        }

        String title = String.format("[%s] ", discName);
        String content = ChatMessageParser.formatVoteMessage(chat.getContent());

        title += content;

        Intent intent = Notifications.createChatIntent(chat.getDiscussionid());
        boolean isSilent = ChatStore.getInstance().getDiscussionChat(chat.getDiscussionid()).isInSilentMode();

        NotificationDataBuilder builder = NotificationDataBuilder.create()
                .setId(0)
                .setType(1)
                .setMessageAndContent(title)
                .setSilent(isSilent)
                .setIntent(intent)
                .setMetadata(String.valueOf(chat.getDiscussionid()))
                .setStacked(true);

        NotificationData data = builder.build();
        showNotification(data);
	}

	/**
	 * Handles a server push: after the account and foreground checks, the first branch whose test
	 * matches parameter decides what is shown or done, so branch order matters where the tests
	 * overlap.
	 */
	public void handlePush(final Bundle data) {
	    BBMyInfo myInfo = LocalPrefs.getMyInfo();

		// Pushes are dropped when there is no stored account or when it is not valid.
		if (myInfo == null || myInfo.isValid() == false) {
			return;
		}

		String content = data.getString("content");
		String parameter = data.getString("parameter", "");

		if (SignatureVerifier.debugMode) {
			Logger.debug("push content %s %s", parameter, content);
		}

		// flag is parsed as a decimal int, and a missing flag counts as 0. For example, '1' gives
		// 1 & 1 = 1 and enables the notification, while '2' gives 0. A non-numeric flag throws
		// NumberFormatException out of this method.
		int flag = Integer.parseInt(data.getString("flag", "0"));
		boolean enableOffNotification = (flag & flagMask) > 0;
		boolean inLiveMode = parameter == null ? false : parameter.startsWith("live/") ? true : false;

		// In the foreground a push goes on only if it is a live push or carries the flag bit; in
		// the background every push goes on.
		if (inLiveMode == false && enableOffNotification == false && AppStateManager.getInstance().isBackgrounded() == false) {
			return;
		}

		// For example, 'c/123' parses user 123 from after the two-character prefix and builds a
		// type-0 chat notification like notifyBuddyChat's, with the pushed text as content.
		if (parameter != null && parameter.startsWith("c/")) {
			int userId = Integer.parseInt(parameter.substring(2));
			String metadata = String.valueOf(userId);
			Intent intent = Notifications.createChatIntentById(userId);
			boolean isSilent = BBSettingsConfigManager.getInstance().getUserConfig(userId).notificationMode == 3;

			NotificationDataBuilder builder = NotificationDataBuilder.create()
							.setId(0)
							.setType(0)
							.setMetadata(metadata)
							.setIntent(intent)
							.setContent(content)
							.setSilent(isSilent)
							.setStacked(true);

			NotificationData notification = builder.build();
			showNotification(notification);

			// The c/, g/, la/, lc/ and n/ branches each follow their notification with
			// tryOfflineLogin(false); the other branches do not.
			LoginManager2.getInstance().tryOfflineLogin(false);
		}
		else
		if (parameter != null && parameter.startsWith("g/") == true) {
			// g/ parses a long group id and uses notifyDiscussionChat's type, intent and silence
			// rule.
			long groupId = Long.parseLong(parameter.substring(2));
			String metadata = String.valueOf(groupId);
			Intent intent = Notifications.createChatIntent(groupId);
			boolean isSilent = ChatStore.getInstance().getDiscussionChat(groupId).isInSilentMode();

	        NotificationDataBuilder builder = NotificationDataBuilder.create()
					.setId(0)
					.setType(1)
					.setMetadata(metadata)
					.setIntent(intent)
					.setContent(content)
					.setSilent(isSilent)
					.setStacked(true);

	        NotificationData notification = builder.build();
			showNotification(notification);

			LoginManager2.getInstance().tryOfflineLogin(false);
		}
		else
		if (parameter != null && parameter.startsWith("la/")) {
			// The address id also becomes the notification id, cast to int, and stacking is off,
			// so each address id gets its own notification id.
			long addressId = Long.parseLong(parameter.substring(3));
			String metadata = String.valueOf(addressId);
			Intent intent = Notifications.createLiveIntent();
			boolean isSilent = false;

	        NotificationDataBuilder builder = NotificationDataBuilder.create()
					.setId((int)addressId)
					.setType(10)
					.setMetadata(metadata)
					.setIntent(intent)
					.setContent(content)
					.setSilent(isSilent)
					.setStacked(false);

			NotificationData notification = builder.build();
			showNotification(notification);

			LoginManager2.getInstance().tryOfflineLogin(false);
		}
		else
		if (parameter != null && parameter.startsWith("lc/"))
		{
			long groupId = Long.parseLong(parameter.substring(3));
			String metadata = String.valueOf(groupId);
			// lc/ uses type 10, like notifyChatMessage, and takes silence from the club's entry in
			// the store; the group id is cast to int for the intent.
			Intent intent = Notifications.createChatIntentForGroup((int)groupId);
			boolean isSilent = ChatStore.getInstance().getClub(groupId).isInSilentMode();

			NotificationDataBuilder builder = NotificationDataBuilder.create()
											.setId(0)
											.setType(10)
											.setMetadata(metadata)
											.setIntent(intent)
											.setContent(content)
											.setSilent(isSilent)
											.setStacked(true);

			NotificationData notification = builder.build();

			showNotification(notification);
			LoginManager2.getInstance().tryOfflineLogin(false);
		}
		else
		if (parameter != null && parameter.startsWith("w/") == true) {
			// w/ shows a notification with the fixed id 32 that is never silent and not stacked,
			// and opens the default intent.
			Intent intent = Notifications.createDefaultIntent();

            NotificationDataBuilder builder = NotificationDataBuilder.create()
					.setId(32)
					.setType(3)
					.setContent(content)
					.setIntent(intent)
					.setSilent(false)
					.setStacked(false);

			NotificationData notification = builder.build();

			showNotification(notification);
		}
		else
		if (parameter != null && parameter.startsWith("n/")) {
			// The current time becomes the metadata, so each n/ push carries different metadata
			// under the fixed id 3.
			String metadata = String.valueOf(TimeUtils.nowMillis());
			Intent intent = new Intent("com.ixtefen.android.zalsabex.contacts");

            NotificationDataBuilder builder = NotificationDataBuilder.create()
                    .setId(3)
                    .setType(3)
                    .setContent(content)
                    .setMetadata(metadata)
                    .setIntent(intent)
                    .setSilent(false)
                    .setStacked(true);

            NotificationData notification = builder.build();

			showNotification(notification);

			LoginManager2.getInstance().tryOfflineLogin(false);
		}
		else
		if (parameter != null && parameter.startsWith("e/splash")) {
			// The JSON starts after the 8-character e/splash prefix. Its event, body and banner
			// strings are stored comma-joined under ads_params, the ads flag is set, and no
			// notification is shown. A missing key or malformed JSON is logged before anything is
			// stored.
			String jsonStr = parameter.substring(8);

			try {
				JSONObject json = new JSONObject(jsonStr);
				String url = json.getString("event");
				String image = json.getString("body");
				String thumbnail = json.getString("banner");

				StringBuilder imgBuilder = new StringBuilder("http://cdn.example/client/android/ads/");
	            imgBuilder.append(image).append("-");
	            imgBuilder.append(DensityUtil.init().getVersion()).append(".png");

	            StringBuilder thumbBuilder = new StringBuilder("http://cdn.example/client/android/ads/");
	            thumbBuilder.append(thumbnail).append("-");
	            thumbBuilder.append(DensityUtil.init().getVersion()).append(".png");

	            NotificationSettings.getInstance()._setBoolean("ads", true);
	            NotificationSettings.getInstance()._setString("ads_params", url + "," + image + "," + thumbnail);
			}
			catch (JSONException error) {
				Logger.error(error);
			}
		}
		else
		if (parameter != null && parameter.contains("live/w/a"))
		{
			// This branch is tested before the general live/ branch, which would also match this
			// parameter; a notification is shown only when the bundle's content is non-empty.
			Logger.debug("receive dj application response %s", data);
		    Intent intent = new Intent(AppContext.getApplication(), AppContext.getLoginActivity());
		    intent.putExtra("type", "application");
	        String title = com.veltenex.log.ResourceUtil.getString(StringRes.bt_live);
	        String includeContent = data.getString("content", "");
	        NotificationDataBuilder builder;

	        if (!TextUtils.isEmpty(includeContent))
	        {
				builder = NotificationDataBuilder.create()
	                .setId(12)
	                .setType(12)
	                .setTitle(title)
	                .setContent(includeContent)
	                .setIntent(intent)
	                .setSilent(false)
	                .setStacked(false);

	            NotificationData notification = builder.build();
		        showNotification(notification);
	        }
		}
		else
		if (parameter != null && parameter.contains("live/"))
		{
			Logger.debug("receive live push %s", data);

			NotificationDataBuilder builder;
			String type = data.getString("type");
	        String userName;
		    Intent intent;

		    // Only pushes of type '1' that carry both uid and nickname are shown; the intent
		    // passes both to the login activity with type liveshow.
		    if (!"1".equals(type) || !data.containsKey("uid") || !data.containsKey("nickname"))
		    {
			    return;
		    }

		    intent = new Intent(AppContext.getApplication(), AppContext.getLoginActivity());
		    intent.putExtra("type", "liveshow");
		    intent.putExtra("uid", data.getString("uid"));
		    intent.putExtra("name", data.getString("nickname"));

		    userName = data.getString("nickname");

	        String title = com.veltenex.log.ResourceUtil.getFormattedString(StringRes.bt_live_streaming_available_for_someone, userName);

			builder = NotificationDataBuilder.create()
	                .setId(12)
	                .setType(12)
	                .setTitle(title)
	                .setContent(content)
	                .setIntent(intent)
	                .setSilent(false)
	                .setStacked(false);

            NotificationData notification = builder.build();
            showNotification(notification);
		}
		else
		if (parameter != null && parameter.startsWith("forum"))
		{
			// The whole parameter is appended to the app-link prefix and opened with ACTION_VIEW;
			// the title comes from the bundle and is empty when absent.
			String link = "zalsabex://applink/" + parameter;
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(link));
			String title = data.getString("title", "");

			NotificationDataBuilder builder = NotificationDataBuilder.create()
					.setId(13)
					.setType(13)
			        .setTitle(title)
			        .setContent(content)
			        .setIntent(intent)
			        .setSilent(false)
			        .setStacked(false);

			NotificationData notification = builder.build();
			showNotification(notification);
		}
		else
		if (parameter != null && parameter.startsWith("video/") && content != null)
		{
			// For example, 'video/5' with content 'ab' yields the buffer {5, 'a', 'b'} of length
			// 3, which is fed to the dispatcher as packet 175. A non-numeric size, or one outside
			// -128..127, is logged and becomes 0, and a size of 0 or below dispatches nothing.
			byte[] origin = content.getBytes();
			byte[] buffer = new byte[origin.length + 1];
			byte size = 0;

			try
			{
				size = Byte.parseByte(parameter.substring(6));
			}
			catch (NumberFormatException error)
			{
				Logger.error(error);
				size = 0;
			}

			if (size > 0)
			{
				// The packet is the parsed prefix byte followed by the content bytes.
				buffer[0] = size;
				System.arraycopy(origin, 0, buffer, 1, origin.length);
				TcpClient.getInstance().getDispatcher().onReceivePacket(175, buffer, buffer.length);
			}
		}
		else
		if (parameter == null)
		{
			// A null parameter shows a fixed, silent text with id 16 in place of the pushed
			// content.
			Intent intent = Notifications.createDefaultIntent();

            NotificationDataBuilder builder = NotificationDataBuilder.create()
            		.setId(16)
					.setType(3)
					.setContent(com.veltenex.log.ResourceUtil.getString(StringRes.label_you_have_new_messages))
					.setIntent(intent)
					.setSilent(true)
					.setStacked(false);

            NotificationData notification = builder.build();

            showNotification(notification);
		}
		else
		{
			Intent intent = Notifications.createDefaultIntent();

			// Any other parameter gets the current Unix second as its id, so pushes arriving in
			// different seconds get different ids; silence is left at the builder's default.
			NotificationDataBuilder builder = NotificationDataBuilder.create()
                    .setId(TimeUtils.currentUnixSeconds())
                    .setType(3)
                    .setContent(content)
                    .setIntent(intent)
                    .setStacked(false);

            NotificationData notification = builder.build();
            showNotification(notification);
        }
	}

	/**
	 * NotificationSettings.applyNotificationSettings calls this when the switch is off.
	 */
	public void clearNotifications() {
		channelManager.cancelAll();
	}
	
	/**
	 * Every notification built in this class passes through here, so a change to delivery needs
	 * only this call changed.
	 */
	public void showNotification(NotificationData notification) {
        channelManager.enqueue(notification);
    }

	/**
	 * Reads the same key, with the same default of on, as the inline checks in notifyBuddyChat and
	 * notifyDiscussionChat.
	 */
	private static boolean isNotificationEnabled() {
		return NotificationSettings.getInstance()._getBoolean("notification", true);
	}

	/**
	 * Builds the '[name] ' title with the same 10-character cut as for discussions, appends
	 * content chosen by type and metatag, and sends it as type 10 with the holder's id as
	 * metadata.
	 */
	public void notifyChatMessage(ChatKeyHolder chatKeyHolder) {
        if (isNotificationEnabled() == false) {
            return;
        }

        String title = null, content = null;
        int msgType = 0;
        boolean isSilent = false;
        Intent intent = null;

        String name = ChatStore.getInstance().get(chatKeyHolder.getKey()).getName();

        if (name.length() > 10) {
            name = name.substring(0, 9) + "…";
        }

        title = String.format("[%s] ", name);

        // Whisper, sticker, invite, buzz and quick check-in are tested in that order, so the first
        // match wins; anything else gets the generic new-message text.
        boolean isWhisper = chatKeyHolder.getType() == 1;
        boolean isSticker = chatKeyHolder.getMetaTag().equals("text.r");
        boolean isClubInvite = chatKeyHolder.getMetaTag().equals("club.invite.r");
        boolean isClubBuzz = chatKeyHolder.getMetaTag().equals("club.buzz.r");
        boolean isClubQuickCheckin = chatKeyHolder.getMetaTag().startsWith("QuickCheckIn");

        if (isWhisper == true) {
            String label = com.veltenex.log.ResourceUtil.getString(ProfileUtils.getLabelResForKey(chatKeyHolder.getMetaTag()));
            content = String.format(com.veltenex.log.ResourceUtil.getString(StringRes.s_you_got_a_new_whisper), chatKeyHolder.getUserInfo().getDisplayName(), label);
        }
        else
        if (isSticker == true) {
            content = chatKeyHolder.getUserInfo().getDisplayName() + ": " + new StickerDesciption(chatKeyHolder).getDescription();
        }
        else
        if (isClubInvite == true)
        {
            // For set.admin and set.owner the content is text of the form '<userId>;...', so
            // '42;...' targets user 42. The current user gets a text addressed to them; anyone
            // else is named by display name. A non-numeric first field throws
            // NumberFormatException.
            if (chatKeyHolder.getSubMetaTag().equals("set.admin"))
            {
                String _content = new String(chatKeyHolder.getContent());
                String[] __parsedMsg = _content.split(";");
                int _targetedUserId = Integer.parseInt(__parsedMsg[0]);
                if (_targetedUserId == com.veltenex.manager.MyInfoManager.getInstance().getUserId2()) {
                    content = com.veltenex.log.ResourceUtil.getString(StringRes.text_club_appoint_admin_you);
                } else {
                    content = UserInfoManager.getInstance().getUserInfo(_targetedUserId).getDisplayName() + " " + com.veltenex.log.ResourceUtil.getString(StringRes.label_club_post_admin_appoint);
                }
            }
            else
            if (chatKeyHolder.getSubMetaTag().equals("set.owner"))
            {
                String _content = new String(chatKeyHolder.getContent());
                String[] __parsedMsg = _content.split(";");
                int _targetedUserId = Integer.parseInt(__parsedMsg[0]);

                if (_targetedUserId == com.veltenex.manager.MyInfoManager.getInstance().getUserId2()) {
                    content = com.veltenex.log.ResourceUtil.getString(StringRes.text_club_owner_change_you);
                } else {
                    content = com.veltenex.log.ResourceUtil.getFormattedString(
                            StringRes.text_club_owner_change_android,
                            UserInfoManager.getInstance().getUserInfo(_targetedUserId).getDisplayName());
                }
            }
            else
            {
                // Any other invite sub-tag uses the sender's display name followed by the
                // club-join label.
                content = chatKeyHolder.getUserInfo().getDisplayName() + " " + com.veltenex.log.ResourceUtil.getString(StringRes.label_club_msg_club_join);
            }
        }
        else
        if (isClubBuzz) {
            int userId = chatKeyHolder.getUserId();
            // new.post names the poster through getUserInfoOrLoad by user id; other buzz sub-tags
            // fall back to the generic text.
            if (chatKeyHolder.getSubMetaTag().equals("new.post")) {
                String userName = UserInfoManager.getInstance().getUserInfoOrLoad(userId).getName();
                content = com.veltenex.log.ResourceUtil.getFormattedString(StringRes.label_post_new_club_buzz, userName);
            } else {
                content = String.format(com.veltenex.log.ResourceUtil.getString(StringRes.s_you_got_a_new_message), chatKeyHolder.getUserInfo().getDisplayName());
            }
        }
        else
        if (isClubQuickCheckin) {
            int checkInuserId = chatKeyHolder.getUserId();
            // A check-in by the current user gets its own text; a check-in by anyone else is
            // prefixed with the sender's display name.
            if (MyInfoManager.getInstance().isMe(checkInuserId)) {
                content = com.veltenex.log.ResourceUtil.getString(StringRes.label_club_checkin_you);
            } else {
                content = chatKeyHolder.getUserInfo().getDisplayName() + " " + com.veltenex.log.ResourceUtil.getString(StringRes.text_club_checkin_someone);
            }
        }
        else {
            content = String.format(com.veltenex.log.ResourceUtil.getString(StringRes.s_you_got_a_new_message), chatKeyHolder.getUserInfo().getDisplayName());
        }

        title += content;
        msgType = 10;

        // The holder's long id is cast to int for the group intent.
        intent = Notifications.createChatIntentForGroup((int) chatKeyHolder.getId());
        isSilent = ChatStore.getInstance().get(chatKeyHolder.getKey()).isInSilentMode();
		
		// Club invitations always alert, even in silent mode.
		boolean shouldAlert = chatKeyHolder.getMetaTag().equals("club.invite.r");
	    NotificationDataBuilder builder = NotificationDataBuilder.create()
				.setId(0)
				.setType(msgType)
				.setMetadata(String.valueOf(chatKeyHolder.getId()))
				.setSilent((shouldAlert ? false : isSilent))
				.setMessageAndContent(title)
				.setIntent(intent)
				.setStacked(true);

		NotificationData data = builder.build();
		showNotification(data);
        
    }

	/**
	 * On API 26 and up the builder needs a channel id, taken from the helper's current channel;
	 * older versions use the constructor without a channel.
	 */
	public NotificationCompat.Builder createBuilder(Context context) {
	    if (Build.VERSION.SDK_INT >= 26) {
	        NotificationCompat.Builder compatBuilder = new NotificationCompat.Builder(context, channelManager.getChannel().getId());
	        return compatBuilder;
        }
		
		NotificationCompat.Builder compatBuilder = new NotificationCompat.Builder(context);
        return compatBuilder;
	}
	
}
