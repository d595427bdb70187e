/*
 * Click handler that opens the chat with the footer's user and then finishes the host activity.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.chat.BTChatActivity;

final class FooterChatClickListener implements View.OnClickListener {
    final BBProfileFooterItemView owner;

    FooterChatClickListener(BBProfileFooterItemView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        Context context = owner.getContext();
        // When the view's context is not an Activity, nothing happens: the chat is neither opened
        // nor is anything finished.
        if (context instanceof Activity) {
            BTChatActivity.showChat(context, owner.userId);
            ((Activity) context).finish();
        }
    }
}
