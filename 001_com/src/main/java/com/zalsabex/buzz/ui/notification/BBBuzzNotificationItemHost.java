package com.zalsabex.buzz.ui.notification;

import android.view.View;
import android.widget.TextView;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzNotificationInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.core.ActivityNavigator;
import com.veltenex.ui.base.DataItem;
import com.veltenex.ui.control.BBAvatarControl2;

import java.nio.charset.Charset;

/**
 * One row of the buzz notification list: who commented (or posted) on which buzz, what they wrote
 * and when. A tap opens the buzz, with the comments in view for a comment.
 */
class BBBuzzNotificationItemHost extends DataItem<BBBuzzNotificationInfo>
{
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    @Override
    protected int _getViewResId()
    {
        return R.layout.bt_buzz_comment_item_wiz_avatar_view;
    }

    /**
     * The comment behind the notification, or null for a notification about the item itself.
     */
    final BBBuzzCommentInfo getComment()
    {
        BBBuzzNotificationInfo info = getData();
        return info.getId() == info.getItemId() ? null : DatabaseManager.getBuzzCommentDao().get(info.getId());
    }

    /**
     * The user the row is about: the comment's author, else the item's.
     */
    final int getUserId()
    {
        BBBuzzCommentInfo comment = getComment();
        if (comment != null)
        {
            return comment.getUserId();
        }
        BBBuzzItemInfo item = DatabaseManager.getBuzzItemDao().get(getData().getItemId());
        return item == null ? 0 : item.getUserId();
    }

    @Override
    public void onBindData(View view)
    {
        final BBBuzzNotificationInfo info = getData();
        final BBBuzzCommentInfo comment = getComment();
        final BBBuzzItemInfo item = DatabaseManager.getBuzzItemDao().get(info.getItemId());
        final BBUserInfo user = UserInfoManager.getInstance().getUserInfo(getUserId());
        String text = "";
        int time = 0;
        if (comment != null)
        {
            text = comment.getComment() == null ? "" : new String(comment.getComment(), UTF_8);
            time = comment.getTimestamp();
        }
        else if (item != null)
        {
            text = item.getMemo();
            time = item.getTimeStamp();
        }
        ((BBAvatarControl2) view.findViewById(R.id.dl_item_avatar)).setAvatarId(user.getAvatar());
        ((TextView) view.findViewById(R.id.dl_item_comment_user_name)).setText(user.getDisplayName());
        ((TextView) view.findViewById(R.id.dl_item_comment_title)).setText(text);
        ((TextView) view.findViewById(R.id.dl_item_comment_time)).setText(TimeUtils.formatTimeAgo(time));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openBuzzDetail(v.getContext(), info.getItemId(), comment != null, null, -1);
            }
        });
    }
}
