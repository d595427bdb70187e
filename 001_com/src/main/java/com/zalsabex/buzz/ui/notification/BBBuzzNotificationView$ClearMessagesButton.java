/*
 * Title-bar action that shows the delete icon. When tapped, it opens a centered confirmation box
 * whose answer goes to the notification view's confirm callback.
 */
package com.zalsabex.buzz.ui.notification;

import android.view.View;

import com.zalsabex.buzz.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.control.BadgeItem;
import com.veltenex.ui.control.BaseConfirmBox;

class BBBuzzNotificationView$ClearMessagesButton extends BadgeItem
{
    final BBBuzzNotificationView this$0;

    BBBuzzNotificationView$ClearMessagesButton(BBBuzzNotificationView notificationView)
    {
        super();
        this$0 = notificationView;
    }

    public int getDrawable()
    {
        return R.drawable.titlebar_ic_del_a;
    }

    public void doAction(View view)
    {
        BaseConfirmBox confirmBox = new BaseConfirmBox(this$0.getActivity(), ResourceUtil.getString(R.string.text_confirm_clear_messages));
        // The answer is handled by the notification view's onBBPopupConfirmBoxButtonClicked.
        confirmBox.setCallback(this$0);
        confirmBox.showAtCenter(this$0);
    }
}
