/*
 * Screen hosting the game message list, with a title and a delete action in its action bar.
 * onViewInit creates the list host and attaches it to the list view. The delete action opens a
 * confirm box whose answer comes back through onBBPopupConfirmBoxButtonClicked. Confirming clears
 * the chat store and posts a game-center change notification to the loop scheduler, which the host
 * listens for to reload. Destroy drops the footer reference and flushes the chat store.
 */
package com.zalsabex.game.ui.messagecenter;

import android.content.Context;
import android.view.View;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.ChatManager;
import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.ui.base.BBBaseCloseActionListView;
import com.veltenex.ui.control.BadgeItem;
import com.veltenex.ui.control.BaseConfirmBox;
import com.veltenex.ui.control.ConfirmBoxCallback;

public class BTGameMessageListView extends BBBaseCloseActionListView implements ConfirmBoxCallback {

    /**
     * Created in BTGameMessageListHost.attach, which hides it once a load reads fewer chats than
     * its limit.
     */
    BTGameMessageLoadMoreView mLoadMoreView;
    boolean mHasUnreadMessage = false;
    public BTGameMessageListView(Context context) {
        super(context);
    }

    @Override
    public void onViewInit() {
        super.onViewInit();

        m_actionBar.setTitle(ResourceUtil.getString(R.string.bt_game_message_center));

        m_host = new BTGameMessageListHost(this);
        m_host.attach(m_view, this);
        BadgeItem deleteAction = new BadgeItem() {
            @Override
            public void doAction(View v) {
                // show confirm box
                BaseConfirmBox confirmBox = new BaseConfirmBox(getActivity(), ResourceUtil.getString(R.string.text_confirm_clear_messages));
                confirmBox.setCallback(BTGameMessageListView.this);
                confirmBox.showAtCenter(BTGameMessageListView.this);
            }

            @Override
            public int getDrawable() {
                return R.drawable.titlebar_ic_del_a;
            }
        };

        _addActionButton(deleteAction);
    }

    @Override
    public void onBBPopupConfirmBoxButtonClicked(boolean isCancel) {
        if (!isCancel) {
            ChatManager.getInstance().clearChatStore();
            // The notification is posted rather than fired inline, so the reload runs on a later
            // loop turn after this callback returns.
            LoopScheduler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    ManagerHub.getInstance().getGameCenterMessageNotifier().fire(null);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        mLoadMoreView = null;
        super.onDestroy();
        ChatManager.getInstance().flushChatStore();
    }
}
