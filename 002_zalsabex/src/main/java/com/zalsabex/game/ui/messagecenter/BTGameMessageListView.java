package com.zalsabex.game.ui.messagecenter;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.zalsabex.game.DrawableIds;
import com.zalsabex.game.GameStringIds;
import com.zalsabex.game.GameViewIds;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.loop.LoopHandler;
import com.veltenex.manager.GameMessageEntry;
import com.veltenex.manager.GameMessageManager;
import com.veltenex.manager.UnreadCounter;
import com.veltenex.manager.notification.AppComponents;
import com.veltenex.manager.notification.GameNotifications;
import com.veltenex.notification.ChangeListener;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.handler.EventHandler;
import com.veltenex.ui.base.BBBaseCloseActionListView;
import com.veltenex.ui.base.HostView;
import com.veltenex.ui.base.ListAdapter;
import com.veltenex.ui.base.ListHost;
import com.veltenex.ui.base.ListSection;
import com.veltenex.ui.base.Section;
import com.veltenex.ui.control.ActionButton;
import com.veltenex.ui.control.ConfirmBox;
import com.veltenex.ui.control.ConfirmBoxListener;
import com.veltenex.util.ResourceHelper;

import java.util.List;

/**
 * Message center screen. It lists the message-center entries held by GameMessageManager, with a
 * load-more footer below the list and a clear button that first asks for confirmation.
 */
public class BTGameMessageListView extends BBBaseCloseActionListView implements ConfirmBoxListener {
    boolean mHasUnreadMessage = false;
    BTGameMessageLoadMoreView mLoadMoreView;

    public BTGameMessageListView(Context context) {
        super(context);
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        m_actionBar.setTitle(ResourceHelper.getString(GameStringIds.bt_game_message_center));
        // The host must exist before attach, because attach builds the footer and loads the first
        // page of messages.
        m_host = new BTGameMessageListHost();
        m_host.attach(m_view, this);
        _addActionButton(new ActionButton() {
            @Override
            public int getDrawable() {
                return DrawableIds.clear_btn_icon;
            }

            @Override
            public void doAction(View v) {
                ConfirmBox box = new ConfirmBox(BTGameMessageListView.this.getActivity(),
                        ResourceHelper.getString(GameStringIds.text_confirm_clear_messages));
                box.setCallback(BTGameMessageListView.this);
                box.showAtCenter(BTGameMessageListView.this);
            }
        });
    }

    @Override
    public void onBBPopupConfirmBoxButtonClicked(boolean confirm) {
        if (!confirm) {
            GameMessageManager.getInstance().clearMessages();
            // The change notification is posted to the loop rather than fired inline, so listeners
            // such as the host's rebind run after clearMessages has returned.
            LoopHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    AppComponents.getInstance().getGameMessageNotifier().fire(null);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        mLoadMoreView = null;
        super.onDestroy();
        // The manager is released after the base teardown, tying the loaded message list to this
        // screen's lifetime.
        GameMessageManager.getInstance().release();
    }

    class BTGameMessageListHost extends ListHost {
        /**
         * Rebinding is posted to the loop handler rather than run inside the notifier callback.
         */
        private ChangeListener onGameCenterMessageChanged = new ChangeListener() {
            @Override
            public void onChanged(BaseEvent event) {
                LoopHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        bindData();
                    }
                });
            }
        };

        private EventHandler onChatArrival = new EventHandler() {
            @Override
            public void onEvent(BaseEvent event) {
                // Only chat events carrying a BBChatMsgInfo that is flagged as a message-center
                // message are taken. The list rebinds only when addMessage returns true.
                if (event != null && event.data != null && event.data instanceof BBChatMsgInfo) {
                    BBChatMsgInfo message = (BBChatMsgInfo) event.data;
                    if (message.isGameMessageCenterMessage()) {
                        if (GameMessageManager.getInstance().addMessage(message)) {
                            bindData();
                        }
                    }
                }
            }
        };

        public BTGameMessageListHost() {
            super();
            m_section = new BTGameMessageHostSection();
            m_adapter = new BTGameMessageListAdapter();
        }

        /**
         * Pages hold 10 messages. A short page means the history is used up, so the footer hides.
         * For example, 7 loaded rebinds and hides; 0 loaded only hides.
         */
        final void loadMoreMessage() {
            int count = GameMessageManager.getInstance().loadMessages(10);
            if (count > 0) {
                bindData();
            }
            if (count < 10) {
                mLoadMoreView.hide();
            }
        }

        /**
         * The first page is as large as the unread count when that count is positive, and 10
         * otherwise. For example, 25 unread loads 25 and marks the screen as having unread
         * messages. If fewer come back than asked for, the footer hides.
         */
        final void __initFromManager() {
            int unreadCount = UnreadCounter.getInstance().getUnreadCount();
            //now start to load the latest messages
            int restoredCount = 10;
            if (unreadCount > 0) {
                restoredCount = unreadCount;
                // The unread count is cleared before the unread notifier fires, so its listeners
                // run after the reset.
                GameMessageManager.getInstance().clearUnreadCount();
                GameNotifications.getInstance().getUnreadNotifier().fire(null);
                mHasUnreadMessage = true;
            }
            
            int count = GameMessageManager.getInstance().loadMessages(restoredCount);
            if (count < restoredCount) {
                mLoadMoreView.hide();
            }
            bindData();
        }

        /**
         * The footer is created and added before super.attach. __initFromManager runs last because
         * it uses mLoadMoreView and binds data.
         */
        @Override
        public void attach(final ListView listView, HostView parent) {
            mLoadMoreView = new BTGameMessageLoadMoreView(BTGameMessageListView.this.getContext());
            mLoadMoreView.show();
            listView.addFooterView(mLoadMoreView);
            
            mLoadMoreView.findViewById(GameViewIds.game_more_message).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadMoreMessage();
                }
            });
            super.attach(listView, parent);
            __initFromManager();
        }

        @Override
        protected void installNotifications() {
            super.installNotifications();
            AppComponents.getInstance().getGameMessageNotifier().register(onGameCenterMessageChanged);
            // The same notifier and "chat_arrived" pairs must be unregistered in
            // removeNotifications.
            BTGameMessageListView.this.register("chat_arrived", onChatArrival);
        }

        @Override
        protected void removeNotifications() {
            super.removeNotifications();
            AppComponents.getInstance().getGameMessageNotifier().unregister(onGameCenterMessageChanged);
            BTGameMessageListView.this.unregister("chat_arrived", onChatArrival);
        }

        class BTGameMessageListAdapter extends ListAdapter<BTGameMessageListItemHost> {

            @Override
            protected Section<BTGameMessageListItemHost> _getSection() {
                return m_section;
            }

            @Override
            protected Context _getContext() {
                return _getHostView().getActivity();
            }

            @Override
            public int getViewTypeCount() {
                // Every row is a BTGameMessageListItemHost, so there is one view type.
                return 1;
            }

        }
    }

    /**
     * reset rebuilds m_hostList in the manager's message order. Item hosts are cached on each
     * entry, so a rebind reuses existing hosts and only new entries get a fresh one.
     */
    class BTGameMessageHostSection extends ListSection {
        @Override
        public void reset() {
            super.reset();
            for (GameMessageEntry item : (List<GameMessageEntry>) (List) GameMessageManager.getInstance().getMessages()) {
                if (item.host == null) {
                    item.info.getMetatag();
                    BTGameMessageListItemHost host = new BTGameMessageListItemHost();
                    host.setData(item.info);
                    item.host = host;
                    m_hostList.add(host);
                } else {
                    m_hostList.add((BTGameMessageListItemHost) item.host);
                }
            }
        }

        public void add(BTGameMessageListItemHost host) {
            m_hostList.add(host);
        }
    }
}
