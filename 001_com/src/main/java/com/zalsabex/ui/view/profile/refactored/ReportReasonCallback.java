/*
 * Builds and sends a user report once the reason text is entered. It gathers a chat transcript,
 * cuts it to 1000 characters and puts the typed reason in front. It then resolves a source code
 * and calls AuthRequests.reportUser with a fresh RequestId, which is recorded in requestStates.
 */
package com.zalsabex.ui.view.profile.refactored;

import com.zalsabex.chathistory.ChatHistoryExporter;
import com.veltenex.bean.BBExtraBuddyInfo;
import com.veltenex.bean.BBNonBuddyChatMsgInfo;
import com.veltenex.data.RequestId;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.BuddyManager;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.chatcodec.ChatMessageCodec;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.net.AuthRequests;
import com.veltenex.ui.control.InputCallback;

import java.util.List;

final class ReportReasonCallback implements InputCallback {
    final BBUserProfileView profileView;
    final int reportReason;

    ReportReasonCallback(BBUserProfileView view, int reason) {
        profileView = view;
        reportReason = reason;
    }

    @Override
    public final void onFinish(String reportMsg) {
        profileView._displayOp(com.veltenex.log.ResourceUtil.getString(com.zalsabex.R.string.label_please_wait), false);

        String s = "";

        // Both pending-request states and NON_BUDDY_USER read their messages from nonBuddyChatDao;
        // every other state, including blacklisted and shake profiles, uses ChatHistoryExporter.
        if (profileView.profileState != ProfileViewType.BUDDY_PENDING_REQUEST_RECEIVED &&
                profileView.profileState != ProfileViewType.BUDDY_PENDING_REQUEST_SENT &&
                profileView.profileState != ProfileViewType.NON_BUDDY_USER) {
            s = ChatHistoryExporter.exportChatHistory(profileView.userId);
        } else {
            List<BBNonBuddyChatMsgInfo> chatMsgInfoList = UserDatabase.getInstance().nonBuddyChatDao.getMessages(profileView.userId, Long.valueOf(-1L));
            String lastDate = "";
            s = "";
            if (chatMsgInfoList != null) {
                for (BBNonBuddyChatMsgInfo msgInfo : chatMsgInfoList) {
                    String date = TimeUtils.formatWithPatternMillis("EEE, dd/MM/yyyy", msgInfo.getTimestamp());
                    // a date header starts each new day of messages
                    if (!date.equals(lastDate)) {
                        s = s + "\n" + date + "\r\n";
                    } else {
                        date = lastDate;
                    }
                    // A fromId of 0 is labelled with the signed-in user's nickname; any other
                    // message uses the sender's display name.
                    String sender = msgInfo.getFromId() == 0 ? MyInfoManager.getInstance().getNickname2() : msgInfo.getUserInfo().getDisplayName();
                    String content = ChatMessageCodec.extractPlainText(msgInfo.getContent());
                    // Each line pads the time to 8 characters and the sender to 16, right-aligned,
                    // followed by a tab and the plain-text content.
                    s = s + String.format("[non-buddy chat]  %8s %16s \t%s\r\n",
                            TimeUtils.formatTimeOfDay(msgInfo.getTimestamp()), sender, content);
                    lastDate = date;
                }
            }
        }

        // Only the transcript is cut, before the reason prefix is added, so a 1500-character
        // transcript keeps its first 1000 characters.
        s = s.substring(0, Math.min(s.length(), 1000));
        profileView.unusedRequest = new RequestId();
        String reportContent = "User input reasons:" + reportMsg + "\n" + s;
        int source = profileView.source;
        // A source of -1 is replaced by the stored buddy's source whenever buddy info exists, even
        // if that source is also -1.
        if (profileView.source == -1) {
            BuddyManager.getInstance();
            BBExtraBuddyInfo buddyInfo = BuddyManager.getBuddyInfo(profileView.userId);
            if (buddyInfo != null) {
                source = buddyInfo.getSource();
            }
        }

        AuthRequests.getInstance();
        // reportUser's return value is kept in source. A return of -1 shows a network error, but
        // the request id is still recorded in requestStates.
        source = AuthRequests.reportUser(profileView.userId, reportReason, reportContent, source, profileView.unusedRequest);
        if (source == -1) {
            profileView.showNetworkError();
        }
        profileView.requestStates.put(profileView.unusedRequest.getId(), true);
    }

    @Override
    public final void onCancel() {
    }
}
