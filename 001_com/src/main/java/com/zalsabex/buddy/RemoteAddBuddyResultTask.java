/*
 * Processes a remote user's add-buddy result. An Action of 2 only acknowledges the message to the
 * server. Any other action makes the sender a local buddy: it clears their non-buddy chat rows,
 * copies a contact alias, records a pending entry whose last argument depends on the buddy's state
 * and flags, and may add a local system chat message. It then removes request unread counters,
 * posts buddy_list_change, acknowledges, and requests the buddy list again.
 */
package com.zalsabex.buddy;

import Auth.Buddy.S2C.RemoteAddBuddyResult;

import LocalApp.AuthCache.LocalChatUpdateMsgInfo;

import android.text.TextUtils;

import com.zalsabex.R;
import com.zalsabex.flip.FlipManager;
import com.veltenex.bean.BBAccountInfo;
import com.veltenex.bean.BBExtraBuddyInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.ChatManager;
import com.veltenex.manager.NonBuddyChatManager;
import com.veltenex.manager.UnreadCountManager;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.account.AccountBindingManager;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.manager.account.BuddyRequestManager;
import com.veltenex.manager.event.BuddyListChange;
import com.veltenex.net.AuthRequests;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.orm.main.UserDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

final class RemoteAddBuddyResultTask implements Callable<Object>
{
    final RemoteAddBuddyResultHandler handler;
    final byte data[];
    final int length;

    RemoteAddBuddyResultTask(RemoteAddBuddyResultHandler handler, byte data[], int count)
    {
        this.handler = handler;
        this.data = data;
        this.length = count;
    }

    @Override
    public final Object call() throws Exception
    {
        RemoteAddBuddyResult pkg = MediaProtocol.wire.parseFrom(data, 0, length, RemoteAddBuddyResult.class);

        Logger.debug("Buddy RemoteAddBuddyResult ok:%s", pkg);
        int action = RemoteAddBuddyResult.DEFAULT_ACTION;
        if (pkg.Action != null) action = pkg.Action;
        // Action falls back to DEFAULT_ACTION when absent, and with 2 nothing below runs except
        // the ack.
        if (action == 2){
            // just send server ack.
            AuthRequests.getInstance().sendAddBuddyResultAck(pkg);
            return null;
        }
        
        // FromId is later unboxed with intValue, so any action other than 2 requires it.
        Integer remoteUserId = pkg.FromId;

        BuddyManager.getInstance().ensureBuddy(pkg.FromId);

        AuthRequests.getInstance().requestBuddyInfo(pkg.FromId);
        com.veltenex.manager.BuddyManager bm = com.veltenex.manager.BuddyManager.getInstance();
        int type = 0;
        BBExtraBuddyInfo buddyInfo = bm.getBuddyInfo(pkg.FromId);

        NonBuddyChatManager.getInstance();

        UserDatabase.getInstance().nonBuddyChatDao.deleteByUserId(remoteUserId);
        AccountBindingManager.getInstance();
        BBAccountInfo account = AccountBindingManager.getAccount(remoteUserId, BBAccountInfo.ACCOUNT_TYPE_MOBILE);
        // Only a bound mobile account supplies an alias, looked up by account name in the contact
        // table.
        if (account != null) {
            String alias = UserDatabase.getContactDao().getAlias(account.getAccountName(), 0);
            BuddyManager.getInstance().saveAlias(remoteUserId, alias, 1);
        }

        // SubType wins over Type, and DEFAULT_TYPE applies only when both are missing. For
        // example, SubType 9 with Type 1 gives 9, and SubType null with Type 1 gives 1.
        if(pkg.SubType != null){
            type = pkg.SubType;
        }else if(pkg.Type == null){
            type = RemoteAddBuddyResult.DEFAULT_TYPE;
        }else{
            type = pkg.Type;
        }
        boolean priorityUser = false;
        // With no stored entry one is created. Types 0, 1 and 13 pass 0 and set priorityUser,
        // which routes them to the plain pending path below, and other types pass 2.
        if (buddyInfo == null) {
            if(type == 0 || type == 1 || type == 13){
                buddyInfo = bm.getExtraBuddyInfo(pkg.FromId.intValue(), type, 0);
                priorityUser = true;
            }else{
                buddyInfo = bm.getExtraBuddyInfo(pkg.FromId.intValue(), type, 2);
            }
        }
        
        String systemMessage = null;
        boolean bPopup = false;
        int timeStamp = LocalChatUpdateMsgInfo.DEFAULT_GENERATETIME;
        if (buddyInfo != null && !priorityUser) {
            // States 3, 5 and 6, and state 2 without acceptingInvitation, take the else branch,
            // which posts remote_user_accept and pops up a message. State 2 with
            // acceptingInvitation true stays here and adds a message only for invited entries.
            if (buddyInfo.getState() != 3
                    && buddyInfo.getState() != 6
                    && buddyInfo.getState() != 5
                    && (buddyInfo.getState() != 2 || buddyInfo.acceptingInvitation)) {
                if (buddyInfo.isInvited()) {
                    BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(remoteUserId);
                    systemMessage = String.format(ResourceUtil.getString(R.string.s_you_add_new_buddy), userInfo.getDisplayName());
                    bPopup = false;
                }
            } else {
                BusEvent bevent = new BusEvent();
                EventBus2.getNetworkBus().postEvent("remote_user_accept", bevent);
                UnreadCountManager.getInstance().incrementUnread("new_added_buddy.");
                systemMessage = ResourceUtil.getString(R.string.text_i_accept_new_buddy_requests);
                // Cleared so that the same entry, if still in state 2, takes the first branch next
                // time.
                buddyInfo.acceptingInvitation = false;
                bPopup = true;
            }

            // Type 9 overrides any message chosen above. Its timestamp comes from the packet only
            // for a FlipManager priority user. When the else branch also ran, new_added_buddy. is
            // incremented twice in one call.
            if (type == 9) {
                UserInfoManager.getInstance().invalidateUserCache(remoteUserId);
                systemMessage = ResourceUtil.getString(R.string.label_like_chat_message);
                bPopup = true;
                if(FlipManager.getInstance().isPriorityUser(remoteUserId)){
                    timeStamp = pkg.Timestamp;
                }
                UnreadCountManager.getInstance().incrementUnread("new_like_buddy." + remoteUserId);
                UnreadCountManager.getInstance().incrementUnread("new_added_buddy.");
            }

            // Recommended is checked before invited, so an entry that is both is recorded with 5.
            if (buddyInfo.isRecommended()) {
                bm.addPendingBuddy(remoteUserId, type, 5);
            } else if (buddyInfo.isInvited()) {
                bm.addPendingBuddy(remoteUserId, type, 4);
            } else {
                bm.addPendingBuddy(remoteUserId, type, 2);
            }

            // isEmpty also covers null, so paths that set no message add nothing to the chat.
            if (!TextUtils.isEmpty(systemMessage)) {

                ChatManager.getInstance().addLocalChatMessage(remoteUserId, systemMessage, timeStamp, bPopup);
            }
        } else {
            bm.addPendingBuddy(remoteUserId, type, 2);
        }

        // From here on, every action other than 2 runs the same steps, whichever branch was taken
        // above.
        if (!BuddyManager.getInstance().isBuddy(remoteUserId)) {
            BuddyManager.getInstance().addBuddy(remoteUserId);
        }

        // Keys are a prefix plus the id, so user 42 gives buddy_req42 and non_buddy_msg.42.
        UnreadCountManager.getInstance().removeUnread("buddy_req" + remoteUserId);
        UnreadCountManager.getInstance().removeUnread("non_buddy_msg." + remoteUserId);
        BuddyRequestManager.getInstance().removeRequest(remoteUserId);

        ArrayList<Integer> list = new ArrayList<Integer>(1);
        list.add(remoteUserId);
        BuddyListChange changeEvent = new BuddyListChange(list, BuddyListChange.TYPE_ADDED);
        BusEvent bevent = new BusEvent(changeEvent);
        EventBus2.getNetworkBus().postEvent("buddy_list_change", bevent);

        AuthRequests.getInstance().sendAddBuddyResultAck(pkg);

        BuddyManager.getInstance().requestBuddyList(true);

        return null;
    }
}
