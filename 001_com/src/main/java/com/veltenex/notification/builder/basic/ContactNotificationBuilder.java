/*
 * Uses the base notification but titles it with a discussion's title. The discussion is looked up
 * once in the constructor, using the metadata parsed as a long id.
 */
package com.veltenex.notification.builder.basic;

import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.veltenex.discussion.GroupChatInfo;
import com.veltenex.discussion.DiscussionManager;
import com.veltenex.notification.NotificationData;

public final class ContactNotificationBuilder extends NotificationBuilderBase {

    private final GroupChatInfo contact;

    public ContactNotificationBuilder(NotificationData data) {
        super(data);
        DiscussionManager manager = DiscussionManager.getInstance();
        // Long.parseLong throws on null or non-numeric metadata, so this builder needs a numeric
        // id there.
        contact = manager.getDiscussion(Long.parseLong(data.getMetadata()));
    }

    @Override
    protected final void applyContent(NotificationCompat.Builder builder,
            Context context) {
        super.applyContent(builder, context);
        // Runs after super.applyContent so this title replaces the base's generic one.
        builder.setContentTitle(contact.getTitle());
    }
}
