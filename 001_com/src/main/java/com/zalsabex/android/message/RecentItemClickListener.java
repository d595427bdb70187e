package com.zalsabex.android.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalsabex.ui.view.chat.BTChatActivity;
import com.veltenex.manager.core.ActivityRouter;

/**
 * Opens the chat of the row bound to the view (RecentViewHolder.bind stores it as the tag).
 */
final class RecentItemClickListener implements View.OnClickListener {
    private final View view;

    RecentItemClickListener(View view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        Object tag = view.getTag();
        Context context = view.getContext();
        if (tag instanceof RecentChatItem) {
            BTChatActivity.startChat(context, ((RecentChatItem) tag).getUserId());
        } else if (tag instanceof RecentDiscussionItem) {
            BTChatActivity.startGroupChat(context, ((RecentDiscussionItem) tag).getDiscussionId());
        } else if (tag instanceof RecentClubItem) {
            // Club chats open by name through the router, with the club id as a long under "userid"
            // and chat_type 4, as the club rows of the recent list do.
            Intent intent = new Intent(context, ActivityRouter.getActivityClass("BTClubChatActivity"));
            Bundle data = new Bundle();
            data.putLong("userid", ((RecentClubItem) tag).getClubId());
            data.putInt("chat_type", 4);
            data.putInt("is_forwarding", 0);
            intent.putExtras(data);
            context.startActivity(intent);
        }
    }
}
