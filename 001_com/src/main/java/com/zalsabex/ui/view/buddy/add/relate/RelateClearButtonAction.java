/*
 * Title-bar badge item that shows a delete icon and, when tapped, asks the user to confirm
 * clearing the relate list, with the prompt text chosen by the view's activity type.
 */
package com.zalsabex.ui.view.buddy.add.relate;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.control.BadgeItem;
import com.veltenex.ui.control.BaseConfirmBox;

final class RelateClearButtonAction extends BadgeItem
{
    final BTBuddyRelateView relateView;

    RelateClearButtonAction(final BTBuddyRelateView view)
    {
        relateView = view;
    }

    @Override
    public final int getDrawable()
    {
        return R.drawable.titlebar_ic_del_a;
    }

    @Override
    public final void doAction(final View view)
    {
        // Any type other than recommend or invite leaves the prompt empty, and the box is still
        // shown.
        String message = "";
        if (relateView.activityType.equals("recommend"))
        {
            message = ResourceUtil.getString(R.string.alert_confirm_clear_recommend);
        }
        else if (relateView.activityType.equals("invite"))
        {
            message = ResourceUtil.getString(R.string.text_confirm_clear_buddy_request);
        }
        final BaseConfirmBox confirmBox = new BaseConfirmBox(relateView.getActivity(), message);
        // The relate view itself receives the yes/no answer.
        confirmBox.setCallback(relateView);
        confirmBox.showAtCenter(relateView);
    }
}
