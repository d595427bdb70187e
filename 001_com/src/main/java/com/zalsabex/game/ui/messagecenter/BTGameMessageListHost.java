/*
 * Controls the game message list: it owns the section that supplies rows and the adapter, adds a
 * load-more footer, and fills the list from ChatManager. __initFromManager sizes the first load to
 * the game center's unread count when there is any, otherwise to ten. It hides the footer when
 * fewer chats than that were read. Game message-center chats arriving on the network bus are added
 * and rebound, and a game-center change notification reloads from the manager and hides the
 * footer.
 */
package com.zalsabex.game.ui.messagecenter;

import android.widget.ListView;

import com.zalsabex.R;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.manager.ChatManager;
import com.veltenex.manager.UnreadCountManager;
import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.manager.event.StickerSender;
import com.veltenex.notify.Listener;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.ui.base.HostView;
import com.veltenex.ui.base.ListSectionController;

class BTGameMessageListHost extends ListSectionController {

    final BTGameMessageListView listView;

    public BTGameMessageListHost(BTGameMessageListView listView) {
        this.listView = listView;
        m_section = new BTGameMessageHostSection(listView);
        m_adapter = new BTGameMessageListAdapter(this);
    }

    @Override
    public void attach(ListView lv, HostView containerHost) {
        // mLoadMoreView is created here, before __initFromManager runs, because that method may
        // hide it when the first read comes up short.
        listView.mLoadMoreView = new BTGameMessageLoadMoreView(this.listView.getContext());
        listView.mLoadMoreView.show();
        lv.addFooterView(listView.mLoadMoreView);
        listView.mLoadMoreView.findViewById(R.id.game_more_message).setOnClickListener(new LoadMoreClickListener(this));
        super.attach(lv, containerHost);
        __initFromManager();
    }

    final void loadMoreMessage() {
        // Loads in pages of ten and treats a short page as the end. For example, a count of 10
        // rebinds and keeps the footer, while a count of 4 rebinds and then hides it.
        final int limit = 10;

        int readcount = ChatManager.getInstance().getUnreadCount(limit);

        // When zero chats were read, the rebind is skipped but the footer is still hidden below.
        if (readcount > 0) {
            bindData();
        }

        // if count read is not enough to fill up the limit, hide loadMoreComponent
        if (readcount < limit) {
            listView.mLoadMoreView.hide();
        }
    }

    final void __initFromManager() {
        int limit = 10;
        int unreadCount = UnreadCountManager.getInstance().getGameCenterUnreadCount();
        // With unread messages present, the whole unread batch is read at once; for example, 25
        // unread means a limit of 25. Topics are also unsubscribed, the sticker notifier is fired
        // and the view is flagged as having unread messages.
        if (unreadCount > 0) {
            limit = unreadCount;
            ChatManager.getInstance().unsubscribeAllTopics();
            StickerSender.getInstance().getNotifier().fire(null);
            listView.mHasUnreadMessage = true;
        }

        int readcount = ChatManager.getInstance().getUnreadCount(limit);

        // if count read is not enough to fill up the limit, hide loadMoreComponent
        if (readcount < limit) {
            listView.mLoadMoreView.hide();
        }

        // Unlike loadMoreMessage, this binds even when nothing was read.
        bindData();
    }

    // chat arrival handler
    private MainThreadListener onChatArrival = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent msg) {
            // Events without a payload are ignored.
            if (msg == null || msg.data == null) {
                return;
            }
            if (msg.data instanceof BBBuddyChat) {
                BBBuddyChat chat = (BBBuddyChat) msg.data;
                // Only game message-center chats that addChat accepts trigger a rebind; a false
                // result leaves the list as it is.
                if (chat.isGameMessageCenterMessage() && ChatManager.getInstance().addChat(chat)) {
                    bindData();
                }
            }
        }
    };

    private Listener onGameCenterMessageChanged = new Listener() {
        @Override
        public void fire(Object msg) {
            __initFromManager();
            // The footer is hidden after the reload regardless of how many chats __initFromManager
            // read.
            listView.mLoadMoreView.hide();
        }
    };

    @Override
    protected void installNotifications() {
        super.installNotifications();
        ManagerHub.getInstance().getGameCenterMessageNotifier().register(onGameCenterMessageChanged);
        listView.register("chat_arrived", onChatArrival, BusType.NETWORK_BUS);
    }

    @Override
    protected void removeNotifications() {
        super.removeNotifications();
        ManagerHub.getInstance().getGameCenterMessageNotifier().unregister(onGameCenterMessageChanged);
        listView.unregister("chat_arrived", onChatArrival, BusType.NETWORK_BUS);
    }
}
