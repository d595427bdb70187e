/*
 * Title-bar menu item for the buddy chat view.
 */
package com.zalsabex.ui.view.chat.buddy;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.BadgeItem;

final class ChatMenuAction extends BadgeItem
{
    final BTBuddyChatView host;

    ChatMenuAction(BTBuddyChatView view)
    {
        host = view;
    }

    @Override
    public final void doAction(View view)
    {
        // Opens the chat config screen with the chat id narrowed to int and the view's event
        // session id.
        BTBuddyChatConfigActivity.launch(host.getActivity(), (int) host.chatId, host.getEventSessionID());
    }

    @Override
    public final int getDrawable()
    {
        return R.drawable.titlebar_ic_menu_a;
    }
}
