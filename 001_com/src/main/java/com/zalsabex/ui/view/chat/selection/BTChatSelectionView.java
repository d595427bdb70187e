package com.zalsabex.ui.view.chat.selection;

import android.content.Context;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.base.BBBaseCloseActionListView;

/**
 * Picks the chat that the clipboard's last transferable is shared into: recent discussions, and a
 * "new chat" action for a buddy. ChatSelectionFragment opens the picked chat.
 */
public class BTChatSelectionView extends BBBaseCloseActionListView {

    /** When true only discussions can be picked: the "new chat" action is left out. */
    boolean fetchOnlyDiscussion = false;

    /** Stays false until setIsBackToBrowser is called (as in BTGroupListView). */
    boolean backToBrowser = false;

    public BTChatSelectionView(Context context) {
        super(context);
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        m_actionBar.setTitle(ResourceUtil.getString(R.string.label_select_chat));
        if (!fetchOnlyDiscussion) {
            m_actionBar.addActionItem(new NewChatAction());
        }

        m_host = new ChatSelectionFragment();
        m_host.attach(m_view, this);
    }

    public void setFetchOnlyDiscussion(boolean onlyDiscussion) {
        fetchOnlyDiscussion = onlyDiscussion;
    }

    public void setIsBackToBrowser(boolean back) {
        backToBrowser = back;
    }
}
