/*
 * Builds a conversation notification for one group chat. The item's metadata is read as a numeric
 * chat id and resolved once at construction. The item supplies its own intent, and the chat name
 * replaces the shared summary as the title while the summary moves to the content text.
 */
package com.veltenex.notification.conversation;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.veltenex.discussion.GroupChatInfo;
import com.veltenex.discussion.DiscussionManager;
import com.veltenex.notification.NotificationData;

import java.util.List;

public final class GroupChatNotification extends MessageNotification {
    private final GroupChatInfo chat;

    public GroupChatNotification(NotificationData data, List<NotificationData> list, int videoCount) {
        super(data, list, videoCount);
        this.chat = DiscussionManager.getInstance().getChat(Long.parseLong(data.getMetadata()));
    }

    @Override
    protected final Intent createIntent() {
        return item.getIntent();
    }

    @Override
    protected final void fillBuilder(NotificationCompat.Builder builder, Context context) {
        super.fillBuilder(builder, context);
        builder.setContentTitle(this.chat.getName()).setContentText(getSummaryText());
    }
}
