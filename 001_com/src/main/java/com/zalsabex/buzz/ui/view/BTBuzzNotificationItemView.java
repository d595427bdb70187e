/*
 * Row view that shows one user's mini avatar beside a count of new messages; the constructor
 * inflates the layout and setMessage fills both parts.
 */
package com.zalsabex.buzz.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.buzz.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.control.BBUserAvatarMiniControl;

public class BTBuzzNotificationItemView extends RelativeLayout {

    private BBUserAvatarMiniControl mAvatar;
    private TextView mMessage;

    public BTBuzzNotificationItemView(Context context) {
        this(context, null);
    }

    public BTBuzzNotificationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.bt_buzz_notification, this);

        mAvatar = (BBUserAvatarMiniControl) findViewById(R.id.dl_message_avatar);
        mMessage = (TextView) findViewById(R.id.dl_message_text);
    }

    public void setMessage(int userId, long numOfUnread)
    {
        // numOfUnread is passed as the format argument of the bt_num_new_message string, so the
        // text follows that resource's format.
        mAvatar.setUserId(userId);
        mMessage.setText(ResourceUtil.getString(R.string.bt_num_new_message, numOfUnread));
    }

}
