package com.veltenex.discussion;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.renvemex.network.tcp.SubCommandPacket;
import com.sellevel.discussion.C2S.CreateDiscussion;
import com.veltenex.app.AppContext;
import com.veltenex.bean.BBDiscussionChat;
import com.veltenex.bean.BBDiscussionMemberInfo;
import com.veltenex.chat.ChatStore;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.veltenex.net.TcpClient;
import com.veltenex.orm.main.UserDatabase;
import com.sellevel.discussion.S2C.ChatInfo;
import com.sellevel.discussion.S2C.Info;
import com.sellevel.discussion.local.ChatItemInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The discussions (group chats) the user is a member of. Their ids are kept in the "discussion"
 * preferences and read back by load; each discussion's session (name, mute state, messages) is
 * the GroupChatInfo that ChatStore keeps under "discussion.<id>".
 */
public final class DiscussionManager {
    private static final String PREFS_NAME = "discussion";
    private static final String KEY_JOINED = "joined";
    private static final int CMD_DISCUSSION = 160;
    /** the sub-command NewDiscussionProcessor takes the server's answer under */
    private static final int SUB_CMD_CREATE = 1;

    private static volatile DiscussionManager instance;

    /**
     * The highest display order given to a discussion chat so far; processors pre-increment it
     * for each chat they place.
     */
    public long displayOrder;

    private final Set<Long> joined = new LinkedHashSet<Long>();
    /** The members of each discussion, by id, as its arrival told them. */
    private final Map<Long, List<BBDiscussionMemberInfo>> members = new HashMap<Long, List<BBDiscussionMemberInfo>>();

    private DiscussionManager() {
    }

    public static DiscussionManager getInstance() {
        if (instance == null) {
            synchronized (DiscussionManager.class) {
                if (instance == null) {
                    instance = new DiscussionManager();
                }
            }
        }
        return instance;
    }

    /** Makes the manager, so that its discussions can be loaded. */
    public static void init() {
        getInstance();
    }

    /**
     * Reads the ids of the discussions joined from the preferences, and carries the display order
     * on from the latest stored chat of each; then runs done, when given.
     */
    public void load(Runnable done) {
        SharedPreferences prefs = AppContext.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        synchronized (this) {
            joined.clear();
            for (String id : prefs.getStringSet(KEY_JOINED, new LinkedHashSet<String>())) {
                joined.add(Long.valueOf(id));
            }
            for (Long id : joined) {
                BBDiscussionChat latest = UserDatabase.getDiscussionChatDao().getLatest(id);
                if (latest != null && latest.getDisplayOrder() > displayOrder) {
                    displayOrder = latest.getDisplayOrder();
                }
            }
        }
        if (done != null) {
            done.run();
        }
    }

    /** After a login: loads the discussions, then runs done (one of the completions the login counts). */
    public void loadDiscussions(Runnable done) {
        load(done);
    }

    public synchronized boolean isJoined(Long discussionId) {
        return joined.contains(discussionId);
    }

    public synchronized boolean hasDiscussion(Long discussionId) {
        return joined.contains(discussionId);
    }

    /** The discussion is joined (the user created it or was invited); the preferences keep it. */
    public synchronized void addDiscussion(Long discussionId) {
        joined.add(discussionId);
        Set<String> ids = new LinkedHashSet<String>();
        for (Long id : joined) {
            ids.add(String.valueOf(id));
        }
        AppContext.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putStringSet(KEY_JOINED, ids).apply();
    }

    /** The discussion is no longer joined (the user left it); the preferences forget it. */
    public synchronized void removeDiscussion(Long discussionId) {
        joined.remove(discussionId);
        Set<String> ids = new LinkedHashSet<String>();
        for (Long id : joined) {
            ids.add(String.valueOf(id));
        }
        AppContext.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putStringSet(KEY_JOINED, ids).apply();
    }

    /**
     * Asks the server for a new discussion of the user and the members invited (no title yet);
     * it announces the discussion to each member, this user first (NewDiscussionProcessor).
     */
    public boolean createDiscussion(List<Integer> invited) {
        CreateDiscussion request = new CreateDiscussion(null, "", null, invited);
        return TcpClient.getInstance().sendPacket(new SubCommandPacket(CMD_DISCUSSION, SUB_CMD_CREATE, request.toByteArray()));
    }

    public synchronized void setMembers(long discussionId, List<Integer> userIds) {
        List<BBDiscussionMemberInfo> list = new ArrayList<BBDiscussionMemberInfo>();
        for (Integer userId : userIds) {
            list.add(new BBDiscussionMemberInfo(userId));
        }
        members.put(discussionId, list);
    }

    public synchronized List<BBDiscussionMemberInfo> getMembers(long discussionId) {
        List<BBDiscussionMemberInfo> list = members.get(discussionId);
        return list == null ? new ArrayList<BBDiscussionMemberInfo>() : new ArrayList<BBDiscussionMemberInfo>(list);
    }

    /** Loads the discussions kept (their members are those told so far), then runs done. */
    public void loadDiscussionInfo(long discussionId, Runnable done) {
        load(done);
    }

    public synchronized List<Long> getDiscussionIds() {
        return new ArrayList<Long>(joined);
    }

    /** The sessions of the discussions joined, in the order they were joined. */
    public List<GroupChatInfo> getList() {
        List<GroupChatInfo> list = new ArrayList<GroupChatInfo>();
        for (Long id : getDiscussionIds()) {
            list.add(getDiscussion(id));
        }
        return list;
    }

    public GroupChatInfo getDiscussion(long discussionId) {
        return ChatStore.getInstance().getDiscussion(discussionId);
    }

    public GroupChatInfo getChat(long discussionId) {
        return getDiscussion(discussionId);
    }

    public GroupChatInfo getChatInfo(long discussionId) {
        return getDiscussion(discussionId);
    }

    public DiscussionInfo getDiscussionInfo(long discussionId) {
        return (DiscussionInfo) getDiscussion(discussionId);
    }

    /**
     * Runs done on the main thread once the discussion's details are read again; they are all
     * kept on this device, so at once.
     */
    public void scheduleRefresh(long discussionId, Runnable done) {
        com.veltenex.loop.LoopScheduler.getInstance().post(done);
    }

    public GroupChatInfo getInfo(long discussionId) {
        return getDiscussion(discussionId);
    }

    /** The vote side of a discussion. */
    public BBChatInfo getDiscussionChat(long discussionId) {
        return new BBChatInfo(discussionId);
    }

    /** Loads the discussion's details (loadDiscussionInfo), then runs done. */
    public void requestInfo(long discussionId, Runnable done) {
        loadDiscussionInfo(discussionId, done);
    }

    public GroupChatInfo getLoadedInfo(long discussionId) {
        return getDiscussion(discussionId);
    }
    /**
     * Fills a stored placeholder (a chat whose id arrived first) from the message's content: a
     * ChatItemInfo whose Tag is the meta tag ("text" when absent). The chat keeps its display
     * order and gets the received state 6, as received buddy chats do. Null when the content
     * can't be parsed.
     */
    public static BBDiscussionChat fromChatInfo(ChatInfo chatInfo, BBDiscussionChat storedChat) {
        byte[] content = chatInfo.Content == null ? new byte[0] : chatInfo.Content.toByteArray();
        ChatItemInfo item;
        try {
            item = MediaProtocol.wire.parseFrom(content, ChatItemInfo.class);
        } catch (IOException e) {
            Logger.logException(e);
            return null;
        }
        storedChat.setDiscussionid(chatInfo.DiscussionId);
        storedChat.setUserId(chatInfo.UserId);
        storedChat.setMetatag(TextUtils.isEmpty(item.Tag) ? "text" : item.Tag);
        storedChat.setSubMetaTag(TextUtils.isEmpty(item.SubTag) ? "" : item.SubTag);
        storedChat.setContent(content);
        storedChat.setTimestamp(chatInfo.TimeStamp == null ? TimeUtils.currentUnixSeconds() : chatInfo.TimeStamp);
        storedChat.setCreatetime(TimeUtils.nowMillis());
        storedChat.setType(chatInfo.type == null ? 0 : chatInfo.type);
        storedChat.setState(6);
        return storedChat;
    }

    /**
     * A discussion system message (members added or left, new name, ...): an "update" chat whose
     * content is the Info itself, as ChatMessageParser.formatSystemMessage reads it back. It is
     * placed after the discussion's latest chat.
     */
    public static BBDiscussionChat fromInfo(Info info) {
        BBDiscussionChat chat = new BBDiscussionChat();
        chat.setMsgid(info.MsgId);
        chat.setDiscussionid(info.DiscussionId);
        chat.setUserId(info.FromId == null ? 0 : info.FromId);
        chat.setMetatag("update");
        chat.setSubMetaTag("");
        chat.setContent(info.toByteArray());
        chat.setTimestamp(info.TimeStamp == null ? TimeUtils.currentUnixSeconds() : info.TimeStamp);
        chat.setCreatetime(TimeUtils.nowMillis());
        chat.setState(6);
        chat.setDisplayOrder(++getInstance().displayOrder);
        return chat;
    }
}
