/*
 * Keeps the message list of a one-to-one chat in step with ChatManager. reloadChatCells rebuilds
 * every row of chatAdapter from the buddy's chat list, adding date rows, an unread marker and a
 * reminder row, and show() pushes the change through adapterUpdater, the adapter actually set on
 * the ListView. setBuddyId must come before setListView, which registers the listeners built in
 * the constructor, handles unread messages and does the first load for that id. hide() undoes
 * this: it unregisters each of those listeners, cancels a queued scroll, detaches the list and
 * releases the voice queue. The listeners call back into reloadChatCells, refresh, show or the
 * static helpers below.
 */
package com.zalsabex.ui.view.chat.buddy;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ListView;

import com.zalsabex.features.VoicePlayQueue;
import com.zalsabex.ui.view.chat.ChatInputPanel;
import com.zalsabex.ui.view.chat.cell.buddy.BBChatBuddyHost;
import com.zalsabex.ui.view.chat.cell.buddy.system.BBChatUnreadMessageItemHost;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.loop.DelayedRunner;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.ChatItem;
import com.veltenex.manager.ChatManager;
import com.veltenex.manager.UnreadCountManager;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.manager.event.StickerSender;
import com.veltenex.notify.Listener;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.ui.base.SectionAdapter;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;

import java.util.List;

public final class BuddyChatViewHost
    implements ChatInputPanel
{
    private Listener buddyListHandler;
    int buddyId;
    private Listener chatInvalidateListener;
    private Listener chatListener;
    private Listener blockListener;
    VoicePlayQueue dataLoader;
    private MainThreadListener sendStatusHandler;
    private MainThreadListener userChatHandler;
    private Listener localChatListener;
    ListView listView;
    private Listener whisperHandler;
    private Listener onlineStatusListener;
    private MainThreadListener userInfoHandler;
    private Listener statusListener;
    private MainThreadListener buddyListChangeHandler;
    /**
     * Set by setListView when the buddy had unread messages. While it is set, reloadChatCells adds
     * no unread marker row, and the reload that ends on a message clears it and posts that
     * message's read tag.
     */
    private boolean hasUnreadMarker;
    /**
     * Last reminder row added. removeReminderCell removes only this row and leaves the field set.
     */
    private BBChatBuddyHost reminderCell;
    /**
     * Set by reset(). The next show() consumes it and scrolls to the bottom.
     */
    private boolean pendingRefresh;
    /**
     * Unread messages at the tail of the list. reloadChatCells grows it by the marker and date
     * rows it inserts from the first unread message on.
     */
    int unreadCount;
    /**
     * Holds the rows, but the ListView gets adapterUpdater, so changes appear only after show()
     * notifies it.
     */
    BuddyChatAdapter chatAdapter;
    private SectionAdapter adapterUpdater;
    int unreadStart;
    DelayedRunner refreshLoop;
    Runnable refreshRunnable;
    /**
     * Consumed and cleared by refresh().
     */
    BBBuddyChat quotedChat;
    private Runnable delayedRefresh;
    private Bitmap avatarBitmap;

    /**
     * Zeroes unreadCount and returns 0 whatever value is passed.
     */
    static int setScrollState(BuddyChatViewHost host, int value)
    {
        host.unreadCount = 0;
        return 0;
    }

    /**
     * Zeroes unreadStart and returns 0 whatever value is passed.
     */
    static int setRefreshState(BuddyChatViewHost host, int value)
    {
        host.unreadStart = 0;
        return 0;
    }

    /**
     * Runs refreshRunnable on refreshLoop after 200 ms.
     */
    static void refreshChatView(BuddyChatViewHost host)
    {
        host.refreshLoop.postDelayed(host.refreshRunnable, 200);
    }

    /**
     * With a queue present, this plays the next queued voice note. The first call only creates the
     * queue bound to chatAdapter and plays nothing.
     */
    static void access$9100(BuddyChatViewHost host)
    {
        if(host.dataLoader != null)
        {
            host.dataLoader.playNext();
        } else
        {
            host.dataLoader = VoicePlayQueue.getInstance();
            host.dataLoader.setListView(host.chatAdapter);
        }
    }

    /**
     * Drops the voice notes still queued for auto-play; on first use it makes the queue, attached
     * to chatAdapter.
     */
    static void stopAutoPlay(BuddyChatViewHost host)
    {
        if(host.dataLoader != null)
        {
            host.dataLoader.clear();
        } else
        {
            host.dataLoader = VoicePlayQueue.getInstance();
            host.dataLoader.setListView(host.chatAdapter);
        }
    }

    public final void setBuddyId(int userId)
    {
        buddyId = userId;
    }

    @Override
    public final void reset()
    {
        pendingRefresh = true;
    }

    /**
     * Removes only the row held in reminderCell, and the field keeps its value afterwards.
     */
    final void removeReminderCell()
    {
        if(reminderCell != null)
            chatAdapter.removeCell(reminderCell);
    }

    // Reminder cell for users that are neither buddies nor blacklisted
    final void addReminderCell()
    {
        BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(buddyId);
        // Service accounts also get no reminder. Each call that passes adds a new row and
        // overwrites reminderCell; refresh() removes the old row first.
        if(!userInfo.isService() && !BuddyManager.getInstance().isBuddy(buddyId) && !BuddyManager.getInstance().isBlacklisted(buddyId))
        {
            // The reminder row's chat carries only the buddy id as sender and the user info.
            BBBuddyChat chat = new BBBuddyChat();
            chat.setFromId(buddyId);
            chat.setUserInfo(userInfo);
            BuddyChatCellFactory.getInstance();
            reminderCell = BuddyChatCellFactory.createCell("reminder", chat);
            chatAdapter.addCell(reminderCell);
        }
    }

    /**
     * Only builds the listeners and runners; none of them is registered until setListView.
     */
    public BuddyChatViewHost()
    {
        userChatHandler = new UserChatListChangedHandler(this);
        localChatListener = new UserChatListListener(this);
        chatInvalidateListener = new BuddyChatCacheListener(this);
        pendingRefresh = false;
        unreadCount = 0;
        unreadStart = 0;
        quotedChat = null;
        sendStatusHandler = new ChatArrivalHandler(this);
        buddyListHandler = new ServerAckListener(this);
        whisperHandler = new RemoteAckListener(this);
        statusListener = new BuddyChangedListener(this);
        chatListener = new BuddyUserChangedListener(this);
        userInfoHandler = new BuddyInfoArrivalHandler(this);
        buddyListChangeHandler = new BuddyListChangeHandler(this);
        onlineStatusListener = new ChatLoopFireListener(this);
        blockListener = new AutoPlayListener(this);
        hasUnreadMarker = false;
        chatAdapter = new BuddyChatAdapter();
        adapterUpdater = new BuddySectionAdapter(this);
        refreshLoop = new DelayedRunner();
        refreshRunnable = new RefreshRunnable(this);
        delayedRefresh = new ScrollBottomRunnable(this);
    }

    @Override
    public final void setListView(ListView view)
    {
        // Fewest messages to ask ChatManager for. 3 unread becomes 10, while 25 stays 25.
        int minCount = 10;
        listView = view;
        // The list shows adapterUpdater, not chatAdapter.
        listView.setAdapter(adapterUpdater);
        // Each registration here has a matching unregister in hide(), so add or drop them in
        // pairs.
        ManagerHub.getInstance().chatInvalidateNotifier().register(chatInvalidateListener);
        ManagerHub.getInstance().whisperNotifier().register(whisperHandler);
        ManagerHub.getInstance().buddyListNotifier().register(buddyListHandler);
        ManagerHub.getInstance().statusNotifier().register(statusListener);
        ManagerHub.getInstance().chatNotifier().register(chatListener);
        ManagerHub.getInstance().localChatNotifier().register(localChatListener);
        EventBus2.getNetworkBus().registerListener("user_info_arrive", userInfoHandler);
        EventBus2.getNetworkBus().registerListener("local_chat_arrived", sendStatusHandler);
        EventBus2.getNetworkBus().registerListener("buddy_list_change", buddyListChangeHandler);
        ManagerHub.getInstance().blockNotifier().register(blockListener);
        ManagerHub.getInstance().onlineStatusNotifier().register(onlineStatusListener);
        EventBus2.getNetworkBus().registerListener("WHISPER_TIMER_STOP", userChatHandler);
        int unread = UnreadCountManager.getInstance().getUnreadCountByUser(buddyId);
        // With unread messages, the chat topic is unsubscribed and buddyId is posted as read.
        // hasUnreadMarker is set, so the reload below shows no marker row and posts the last
        // message's read tag.
        if(unread > 0)
        {
            ChatManager.getInstance();
            ChatManager.unsubscribeChatTopic(buddyId);
            StickerSender.getInstance().readStateNotifier().post(Integer.valueOf(buddyId));
            hasUnreadMarker = true;
        }
        if(unread < minCount)
            unread = minCount;
        // Asks ChatManager with at least minCount for buddyId, then rebuilds the rows.
        ChatManager.getInstance().hasChatForUser(buddyId, unread);
        reloadChatCells();
    }

    @Override
    public final boolean isShowing()
    {
        ChatManager chatManager = ChatManager.getInstance();
        // Reloads only when ChatManager reports chat for buddyId with a count of 10. The method
        // returns true in both cases.
        if(chatManager.hasChatForUser(buddyId, 10))
        {
            reloadChatCells();
        } else
        {
            Logger.d("No need load data.");
        }
        return true;
    }

    public final void reloadChatCells()
    {
        // Rebuilds from scratch, so every existing row, the reminder included, is dropped first.
        chatAdapter.clearCells();
        List<ChatItem> list = ChatManager.getInstance().getChatListForUser(buddyId);
        String sessionKey = "chat." + buddyId;
        String lastDate = "";
        int index = 0;
        // Position of the first unread message. For example, 8 messages with unreadCount 3 gives
        // 5; with unreadCount 0 it equals the size, so no marker is added.
        int unreadIndex = list.size() - unreadCount;
        // Entries without a chat are skipped and do not advance index.
        for(ChatItem entry : list)
        {
            if(entry.chat != null)
            {
                String date = TimeUtils.formatSlashDate((int) entry.chat.getTimestamp());
                // marker placed in front of the first unread message
                if(unreadIndex == index && unreadCount != 0 && !hasUnreadMarker)
                {
                    BuddyChatCellFactory.getInstance();
                    BBChatBuddyHost unreadCell = BuddyChatCellFactory.createCell("unread_message", new BBBuddyChat());
                    chatAdapter.addCell(unreadCell);
                    // Counts the marker row. In the example, 3 unread plus the marker plus one
                    // date row at index 5 or later leaves unreadCount at 5.
                    unreadCount = 1 + unreadCount;
                }
                // A date row goes in whenever the formatted day differs from the previous
                // message's.
                if(!date.equals(lastDate))
                {
                    BuddyChatCellFactory.getInstance();
                    BBChatBuddyHost dateCell = BuddyChatCellFactory.createCell("date", entry.chat);
                    chatAdapter.addCell(dateCell);
                    // Date rows at or after the first unread message are counted as well.
                    if(index >= unreadIndex)
                        unreadCount = 1 + unreadCount;
                    lastDate = date;
                }
                // Entries carrying a ready cell in extra reuse it as is, without a sessionKey
                // being set. The rest get a new cell chosen by the chat's metatag.
                if(entry.extra == null)
                {
                    String metatag = entry.chat.getMetatag();
                    BuddyChatCellFactory.getInstance();
                    BBChatBuddyHost cell = BuddyChatCellFactory.createCell(metatag, entry.chat);
                    cell.sessionKey = sessionKey;
                    chatAdapter.addCell(cell);
                } else
                {
                    chatAdapter.addCell((BBChatBuddyHost) entry.extra);
                }
                index++;
            }
        }

        // The reminder row goes after all messages.
        addReminderCell();
        show();
        // Runs once per flag set by setListView, and only when the last entry has a chat;
        // otherwise the flag stays for the next reload.
        if(hasUnreadMarker && !list.isEmpty() && list.get(list.size() - 1).chat != null)
        {
            hasUnreadMarker = false;
            String subMetaTag = list.get(list.size() - 1).chat.getSubMetaTag();
            if(!TextUtils.isEmpty(subMetaTag))
            {
                ManagerHub.getInstance().chatReadNotifier().post(subMetaTag);
            }
        }
    }

    @Override
    public final void show()
    {
        // Notifies adapterUpdater, the list's adapter, so row changes made in chatAdapter appear.
        adapterUpdater.notifyDataSetChanged();
        if(pendingRefresh)
        {
            pendingRefresh = false;
            scrollToBottom();
        }
    }

    @Override
    public final void hide()
    {
        // Marks the buddy's messages read before teardown.
        ChatManager.getInstance().markChatListRead(buddyId);
        if(avatarBitmap != null)
        {
            // The background is cleared before recycle so the list does not draw a recycled
            // bitmap.
            if(listView != null)
                listView.setBackgroundDrawable(null);
            avatarBitmap.recycle();
            avatarBitmap = null;
        }
        ManagerHub.getInstance().localChatNotifier().unregister(localChatListener);
        EventBus2.getNetworkBus().unregisterListener("local_chat_arrived", sendStatusHandler);
        ManagerHub.getInstance().chatInvalidateNotifier().unregister(chatInvalidateListener);
        ManagerHub.getInstance().whisperNotifier().unregister(whisperHandler);
        ManagerHub.getInstance().buddyListNotifier().unregister(buddyListHandler);
        ManagerHub.getInstance().statusNotifier().unregister(statusListener);
        ManagerHub.getInstance().chatNotifier().unregister(chatListener);
        EventBus2.getNetworkBus().unregisterListener("user_info_arrive", userInfoHandler);
        EventBus2.getNetworkBus().unregisterListener("buddy_list_change", buddyListChangeHandler);
        ManagerHub.getInstance().blockNotifier().unregister(blockListener);
        ManagerHub.getInstance().onlineStatusNotifier().unregister(onlineStatusListener);
        EventBus2.getNetworkBus().unregisterListener("WHISPER_TIMER_STOP", userChatHandler);
        Logger.d("Free the BBChatViewHost:%s", toString());
        // Cancels a queued scroll so it no longer runs after the list is detached below.
        LoopScheduler.getInstance().remove(delayedRefresh);
        if(listView != null)
        {
            listView.setAdapter(null);
            listView = null;
        }
        reminderCell = null;
        // Releases the voice queue; the auto-play helpers create a new one on next use.
        if(dataLoader != null)
        {
            dataLoader.release();
            dataLoader = null;
        }
    }

    @Override
    public final void refresh()
    {
        // Rebuilds the reminder from current buddy state; addReminderCell re-checks service and
        // blacklist itself.
        removeReminderCell();
        boolean isBuddy = BuddyManager.getInstance().isBuddy(buddyId);
        if(!isBuddy)
            addReminderCell();

        show();
        if(quotedChat != null)
        {
            // Only a received text ("text.r") of type 0 posts its read tag, and any quoted chat is
            // cleared afterwards.
            if("text.r".equals(quotedChat.getMetatag()) && quotedChat.getType() == 0)
            {
                String subMetaTag = quotedChat.getSubMetaTag();
                if(!TextUtils.isEmpty(subMetaTag))
                    ManagerHub.getInstance().chatReadNotifier().post(subMetaTag);
            }
            quotedChat = null;
        }
    }

    @Override
    public final void setVisible(boolean visible)
    {
        if(visible)
        {
            scrollToBottom();
        }
    }

    /**
     * Clears pendingRefresh and posts delayedRefresh to LoopScheduler instead of scrolling at
     * once.
     */
    final void scrollToBottom()
    {
        pendingRefresh = false;
        LoopScheduler scheduler = LoopScheduler.getInstance();
        Runnable runnable = delayedRefresh;
        scheduler.post(runnable);
    }

    /**
     * Reads listView, so it must not run after hide() has set it to null.
     */
    @Override
    public final boolean hasItems()
    {
        // List positions include header views, and subtracting the header count gives adapter
        // positions. With 1 header and rows 0–5 visible, positions 0–4 are checked after -1 is
        // clamped to 0.
        int first = listView.getFirstVisiblePosition() - listView.getHeaderViewsCount();
        int last = listView.getLastVisiblePosition() - listView.getHeaderViewsCount();
        int count = chatAdapter.getCount();
        int position = Math.max(0, first);
        if(position < count)
        {
            // The last position is clamped to count - 1, and the first cell reporting needsRefresh
            // ends the scan with true.
            int end = Math.min(last, count - 1);
            while(position <= end)
            {
                if(((BBChatBuddyHost) chatAdapter.getItem(position)).needsRefresh())
                    return true;
                position++;
            }
            return false;
        }
        return false;
    }

    /**
     * Returns null when chatAdapter is null, the position is past the end, or the row is the
     * unread marker. Other rows are read as BBBuddyChat for their timestamp.
     */
    protected final String getTimestampTextAt(int position)
    {
        String text = null;
        if(chatAdapter != null)
        {
            int count = chatAdapter.getCount();
            if(count > position)
            {
                Object item = chatAdapter.getItem(position);
                boolean isUnreadMarker = item instanceof BBChatUnreadMessageItemHost;
                if(!isUnreadMarker)
                    text = TimeUtils.formatDateSmart((int) ((BBBuddyChat) ((BBChatBuddyHost) chatAdapter.getItem(position)).getData()).getTimestamp());
            }
        }
        return text;
    }
}
