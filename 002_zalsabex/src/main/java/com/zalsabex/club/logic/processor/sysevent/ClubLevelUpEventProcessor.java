/*
 * Records a club level-up locally from a club id and a new level. It builds a system event and a
 * matching club chat entry, saves both, then refreshes the badge and the club list. It then pushes
 * the chat entry into its chat session and to the chat proxy manager. The two protocol overloads
 * only pull clubid and ClubLevel out of their objects and call the int version.
 */
package com.zalsabex.club.logic.processor.sysevent;

import bee.club.cmd.ClubInfo;
import bee.club.cmd.PoiClubInfo;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubChatItem;
import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.orm.bean.DBSystemEvent;
import com.zalsabex.club.util.ClubNotification;
import com.veltenex.chat.ChatItem;
import com.veltenex.chat.ChatSession;
import com.veltenex.chat.ChatStore;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtil;
import com.veltenex.manager.UserAccount;
import com.veltenex.manager.refresh.ClubRefreshManager;
import com.veltenex.sequence.MessageIdGenerator;

import java.util.ArrayList;

public class ClubLevelUpEventProcessor {
    public static void process(PoiClubInfo poiClubInfo) {
        process(poiClubInfo.Club.clubid, poiClubInfo.ClubLevel);
    }

    public static void process(ClubInfo clubInfo) {
        process(clubInfo.Club.clubid, clubInfo.ClubLevel);
    }

    public static void process(int clubId, int level) {
        int uid = UserAccount.getInstance().getUserId();

        // The event gets a fresh id from MessageIdGenerator, and the chat entry below reuses it as
        // its msgid, tying the two records together. The operator is the current user and the user
        // list is empty.
        DBSystemEvent systemEvent = new DBSystemEvent(MessageIdGenerator.getInstance().nextId());
        systemEvent.setClubId(clubId);
        systemEvent.setOpId(uid);
        systemEvent.setUserIds(new ArrayList<Integer>());
        systemEvent.setTimeStamp(TimeUtil.getTimestamp());
        systemEvent.setComment(ResourceHelper.formatString(R.string.label_club_notif_levelup, new Object[]{level}));
        systemEvent.setEnabled(true);
        // Code -1 marks this locally built level-up event; ClubOptChangedEventProcessor uses -2
        // for its own.
        systemEvent.setEventCode(-1);
        DatabaseManager.getInstance().getClubSysEventDao().save(systemEvent);

        ClubNotification.showBadge(false);
        ClubRefreshManager.getInstance().getRefresher().refresh(null);

        DBClubChatInfo clubChatInfo = new DBClubChatInfo();
        clubChatInfo.setClubid(systemEvent.getClubId());
        clubChatInfo.setCreateTime(TimeUtil.getCurrentTime());
        clubChatInfo.setMsgid(systemEvent.getMsgId());
        // The chat entry has sender id 0 and the club_update metatag. Its timestamp is copied from
        // the event, so both records carry the same time.
        clubChatInfo.setFromId(0);
        clubChatInfo.setMetatag("club_update");

        String content = ResourceHelper.formatString(R.string.label_club_event_levelup, new Object[]{level});
        // The text becomes bytes in the platform default charset, and the same bytes fill both
        // content and send content.
        clubChatInfo.setContent(content.getBytes());
        clubChatInfo.setSendContent(content.getBytes());
        clubChatInfo.setType(0);
        clubChatInfo.setState(6);
        clubChatInfo.setTimestamp(systemEvent.getTimeStamp());
        clubChatInfo.setSubMetaTag("");
        DatabaseManager.getInstance().getClubChatInfoDao().save(clubChatInfo);

        ChatItem item = new BTClubChatItem(clubChatInfo);
        ((ChatSession) ChatStore.getInstance().get(item.getKey())).addChat(item);
        BBClubChatProxyManager.getInstance().onClubChatArrived(item);
    }
}
