package com.zalsabex.ui.view.chat.selection;

import android.util.Pair;
import android.view.View;

import com.zalsabex.R;
import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.ui.control.BadgeItem;

/**
 * Action-bar item of the chat selection: announces "new chat" (its id is not read).
 */
final class NewChatAction extends BadgeItem {

    @Override
    public int getDrawable() {
        return R.drawable.new_chat_icon_white;
    }

    @Override
    public void doAction(View view) {
        ManagerHub.getInstance().onChatSelected().fire(new Pair<String, Long>("new chat", Long.valueOf(0)));
    }
}
