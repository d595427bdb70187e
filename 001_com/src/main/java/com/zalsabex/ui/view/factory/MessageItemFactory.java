/*
 * Picks notification classes by type code. createBuilder maps a single item's type to a builder,
 * and createStackedBuilder picks a stacked notification from the head item's type and from how
 * many distinct conversations the list covers. Codes 0, 1, 10 and 14 appear in both switches, and
 * any unlisted code gets the generic base class.
 */
package com.zalsabex.ui.view.factory;

import com.zalsabex.ui.view.clubnotification.ClubIconNotification;
import com.zalsabex.ui.view.clubnotification.ClubNotification;
import com.veltenex.notification.conversation.GroupChatNotification;
import com.veltenex.notification.conversation.MessageNotification;
import com.veltenex.notification.conversation.PrivateChatNotification;
import com.veltenex.notification.conversation.VideoNotification;
import com.veltenex.notification.NotificationData;
import com.veltenex.notification.NotificationFactory;
import com.veltenex.notification.builder.basic.ContactNotificationBuilder;
import com.veltenex.notification.builder.basic.DataNotificationBuilder;
import com.veltenex.notification.builder.basic.FriendRequestNotificationBuilder;
import com.veltenex.notification.builder.basic.ForumNotificationBuilder;
import com.veltenex.notification.builder.basic.LiveNotificationBuilder;
import com.veltenex.notification.builder.basic.NotificationBuilderBase;
import com.veltenex.notification.builder.basic.UpdateNotificationBuilder;
import com.veltenex.notification.builder.basic.UserMessageNotificationBuilder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class MessageItemFactory implements NotificationFactory {

    @Override
    public MessageNotification createStackedBuilder(NotificationData headInfo, List<NotificationData> list) {
        // Counts distinct metadata values: duplicates collapse, and a null metadata counts once.
        // For metadata [7, 7, 9] the count is 2.
        Set<Object> convNumSet = new HashSet();

        for (NotificationData data : list) {
            convNumSet.add(data.getMetadata());
        }

        MessageNotification result;
        // Type-specific classes are used only when every item shares one metadata value. With
        // several values, only type 14 keeps VideoNotification. An empty list gives a count of 0
        // and also takes the else branch.
        if (convNumSet.size() == 1) {
            switch (headInfo.getType()) {
                case 0:
                    // The distinct count, always 1 in this branch, is passed as the third
                    // constructor argument.
                    result = new PrivateChatNotification(headInfo, list, convNumSet.size());
                    break;
                case 1:
                    result = new GroupChatNotification(headInfo, list, convNumSet.size());
                    break;
                case 10:
                    result = new ClubIconNotification(headInfo, list, convNumSet.size());
                    break;
                case 14:
                    result = new VideoNotification(headInfo, list, convNumSet.size());
                    break;
                default:
                    result = new MessageNotification(headInfo, list, convNumSet.size());
            }
        } else {
            // Head type 14 keeps VideoNotification even across several conversations, and every
            // other type falls back to the generic class with the real count.
            if (headInfo.getType() == 14) {
                result = new VideoNotification(headInfo, list, convNumSet.size());
            } else {
                result = new MessageNotification(headInfo, list, convNumSet.size());
            }
        }

        return result;
    }
    
    @Override
    public NotificationBuilderBase createBuilder(NotificationData notificationData) {
        NotificationBuilderBase notification;
        // The switch runs on the item's own type, not a head item's. Unlisted codes such as 2 to 5
        // and 7 to 9 fall to the default NotificationBuilderBase.
        switch (notificationData.getType()) {
            case 0:
                notification = new UserMessageNotificationBuilder(notificationData);
                break;
            case 1:
                notification = new ContactNotificationBuilder(notificationData);
                break;
            case 6:
                notification = new FriendRequestNotificationBuilder(notificationData);
                break;
            // Type 10 builds ClubNotification here, while its stacked form above is
            // ClubIconNotification.
            case 10:
                notification = new ClubNotification(notificationData);
                break;
            case 11:
                notification = new UpdateNotificationBuilder(notificationData);
                break;
            case 12:
                notification = new LiveNotificationBuilder(notificationData);
                break;
            case 13:
                notification = new ForumNotificationBuilder(notificationData);
                break;
            case 14:
                notification = new DataNotificationBuilder(notificationData);
                break;
            default:
                notification = new NotificationBuilderBase(notificationData);
        }

        return notification;
    }
}
