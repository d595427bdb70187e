/*
 * Click handler that opens the chat with the footer's user through openChat, then finishes the
 * host if it is an Activity.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.chat.BTChatActivity;

final class FooterOpenChatClickListener implements View.OnClickListener {
    final BBProfileFooterItemView owner;

    FooterOpenChatClickListener(BBProfileFooterItemView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        Context context = owner.getContext();
        // Unlike FooterChatClickListener, any non-null context can open the chat; only the finish
        // step requires an Activity.
        if (context != null) {
            BTChatActivity.openChat(context, owner.userId);
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }
    }
}
