package com.zalsabex.buddy;

import Auth.Buddy.S2C.RemoteRequestAddBuddy;

import LocalApp.AuthCache.LocalChatUpdateMsgInfo;
import LocalApp.AuthCache.LocalRequestAddBuddyInfo;

import android.content.Intent;
import android.text.TextUtils;

import com.zalsabex.R;
import com.zalsabex.resource.StringRes;
import com.veltenex.app.AppContext;
import com.veltenex.app.NetworkLevels;
import com.veltenex.bean.BBExtraBuddyInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.TimeUtils;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.AppFlags;
import com.veltenex.manager.AppStateManager;
import com.veltenex.manager.ChatManager;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.NonBuddyChatManager;
import com.veltenex.manager.NotificationHelper;
import com.veltenex.manager.NotificationSettings;
import com.veltenex.manager.UnreadCountManager;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.manager.account.BuddyRequestManager;
import com.veltenex.net.AuthRequests;
import com.veltenex.notification.NotificationDataBuilder;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.protocol.ResponseHandler;
import java.io.IOException;

/**
 * Buddy.S2C.RemoteRequestAddBuddy
 */
public final class RemoteRequestAddBuddyHandler extends ResponseHandler{

	@Override
	public final int getCommand() {
		return 114;
	}

	@Override
	public final int getErrorCommand() {
		return 114;
	}

	@Override
	protected final void onTimeoutMessage(String requestId) {
		Logger.info("remote request add buddy failed request_id = %s", requestId);
	}

	/**
	 * Handles an incoming friend request: accepts at once if the sender is already a buddy,
	 * otherwise stores it, counts it as unread and may notify.
	 */
	@Override
	protected final void handleResponse(final byte[] pkg, int offset) throws IOException {
		RemoteRequestAddBuddy requestBuddy = MediaProtocol.wire.parseFrom(pkg, 0, offset, RemoteRequestAddBuddy.class);
		Logger.debug("Buddy RemoteRequestAddBuddy ok:%d %d", requestBuddy.FromId, requestBuddy.Type);

		int remoteUserId = requestBuddy.FromId;
		String requestMessage = requestBuddy.Message;
        float distance = -1f;
        int type;
        // SubType takes precedence over Type.
        if(requestBuddy.SubType != null){
            type = requestBuddy.SubType;
        }else{
            type = requestBuddy.Type;
        }
        /**
         * parse location distance. distance is meter ,but we need km.
         */
        if((type == 2 || type == 6 || type == 11) && requestBuddy.Info != null){
            LocalRequestAddBuddyInfo info = MediaProtocol.wire.parseFrom(requestBuddy.Info.toByteArray(), LocalRequestAddBuddyInfo.class);
            // Dividing by 1000f keeps the fraction: 2500 m gives 2.5 km, not 2. Other types, or a
            // missing Info, keep -1.
            distance = info.distance.intValue() / 1000f;
        }
		// check in my buddy list
        BuddyManager buddyMng = BuddyManager.getInstance();
		// An existing buddy is accepted and the method returns; the local message is added only if
		// acceptBuddyInvitation returns true. If the accept is not sent, normal request handling
		// follows.
		if (buddyMng.isBuddy(remoteUserId)) {
			if (AuthRequests.getInstance().sendAddBuddyAccept(remoteUserId)) {
				if (com.veltenex.manager.BuddyManager.getInstance().acceptBuddyInvitation(remoteUserId, true, type, null)) {
					UserInfoManager userMgr = UserInfoManager.getInstance();
					BBUserInfo userInfo = userMgr.getUserInfo(remoteUserId);
					String systemMessage = String.format(ResourceUtil.getString(R.string.s_you_add_new_buddy), userInfo.getDisplayName());
					ChatManager.getInstance().addLocalChatMessage(remoteUserId, systemMessage, LocalChatUpdateMsgInfo.DEFAULT_GENERATETIME, false);
				}

				return;
			}
		}
		
		// save in chat history
        com.veltenex.manager.BuddyManager.getInstance();
        NonBuddyChatManager nbChatMng = NonBuddyChatManager.getInstance();

        // A null or empty message is replaced by a default text.
        if(TextUtils.isEmpty(requestMessage)){
            nbChatMng.sendAndStore(remoteUserId, ResourceUtil.getString(StringRes.text_I_send_friend_request_default));
        }else{
            nbChatMng.sendAndStore(remoteUserId, requestMessage);
        }
		// When saveRequest returns true no unread is added, so a repeated request from the same
		// user is not counted twice.
		boolean isPresent = UserDatabase.getInstance().buddyStore.addFriendRequest(remoteUserId, requestMessage, type, distance);

		// get user info
		UserInfoManager userMgr = UserInfoManager.getInstance();
		userMgr.requestUserInfo(remoteUserId, null);
		
		// increase unread count
		if (!isPresent) {
			UnreadCountManager.getInstance().incrementUnread("buddy_req" + remoteUserId);
		}

        Intent intent = new Intent(AppContext.getApplication(), AppContext.getMainActivity());
        intent.putExtra("_nav", NetworkLevels.CONTACTS);


		// No notification while a sync is pending; with an unset version it waits for the user
		// info reply through RemoteRequestNotifyTask.
		if (!AppFlags.getInstance().isSyncPending()) {
			if (userMgr.isVersionUnset(remoteUserId)){
				// request user info asynchronously and show notification
				userMgr.requestUserInfo(remoteUserId, new RemoteRequestNotifyTask(this, remoteUserId));
			}else{
			    showFriendRequestNotification(userMgr.getUserInfo(remoteUserId));
			}
		}
		
		AuthRequests.getInstance().sendAddBuddyAccept(remoteUserId);
		
		BusEvent bevent = new BusEvent();
		bevent.data = remoteUserId;
		EventBus2.getNetworkBus().postEvent("remote_invitation_received", bevent);
	}

	/**
	 * Notifies only when both the global and the new-friend switches are on; both default to true.
	 */
	void showFriendRequestNotification(BBUserInfo user) {

        if (NotificationSettings.getInstance()._getBoolean("notification", true)) {
            if (NotificationSettings.getInstance()._getBoolean("new_friend_notification", true)) {
                // the spam reminder comes back 172800 s (two days) after it was dismissed
                boolean showSpamPopup = MyInfoManager.getInstance().getGender2() == 1
                        && NotificationSettings.getInstance()._getBoolean("new_friend_notification", true)
                        && !NotificationSettings.getInstance()._getBoolean("spam_reminder_dismiss_forever", false)
                        && NotificationSettings.getInstance()._getInt("spam_reminder_dismiss_time", 0) < TimeUtils.currentUnixSeconds() - 172800
                        && !AppStateManager.getInstance().isBackgrounded()
                        && (NotificationSettings.getInstance()._getBoolean("sound", true) || NotificationSettings.getInstance()._getBoolean("vibration", true));
                // The spam popup also requires the requester source to be 8, 2 or 12, and too many
                // pending requests.
                if (showSpamPopup) {
                    com.veltenex.manager.BuddyManager.getInstance();
                    BBExtraBuddyInfo requester = com.veltenex.manager.BuddyManager.getBuddyInfo(user.getUserId().intValue());
                    showSpamPopup = (requester.getSource() == 8 || requester.getSource() == 2 || requester.getSource() == 12)
                            && BuddyRequestManager.getInstance().isRateLimited();
                }
                if (showSpamPopup) {
                    // The dismissed flag is cleared before the popup is posted to LoopScheduler.
                    NotificationSettings.getInstance().setSpamReminderDismissed(false);
                    LoopScheduler.getInstance().post((new SpamInvitationPopupTask(this)));
                }

                int newRequestCount = UnreadCountManager.getInstance().getUnreadTotalByPrefix("buddy_req");
                // A count of 0 or 1 shows the sender's name, 2 shows a generic text, and above 2
                // no notification is shown.
                if (newRequestCount <= 2) {
                    String notificationContent;
                    if (newRequestCount == 2) {
                        notificationContent = ResourceUtil.getString(R.string.text_field_multiple_requests_notification);
                    } else {
                        notificationContent = ResourceUtil.formatString(R.string.s_text_want_to_add_you_as_friend, user.getDisplayName());
                    }

                    NotificationHelper notificationHelper = NotificationHelper.getInstance();
                    int userId = user.getUserId();
                    // Fixed id 6 with stacking, so repeated requests share one notification; the
                    // user id goes in as metadata.
                    notificationHelper.showNotification(
                            NotificationDataBuilder.create()
                                    .setId(6)
                                    .setType(6)
                                    .setTitle(ResourceUtil.getString(StringRes.label_friend_requests))
                                    .setContent(notificationContent)
                                    .setIntent(new Intent("com.ixtefen.android.zalsabex.contacts"))
                                    .setStacked(true)
                                    .setMetadata(String.valueOf(userId)).build());
                }
            }
        }
	}
	
}
