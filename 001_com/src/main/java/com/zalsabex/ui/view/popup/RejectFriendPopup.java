/*
 * Warning popup shown with its check panel visible and its icon hidden. Its button stores the
 * negated checkbox state under "show_reject_friend_request_hint".
 */
package com.zalsabex.ui.view.popup;

import android.content.Context;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.features.PopupHintManager;
import com.veltenex.log.ViewUtils;
import com.veltenex.ui.control.BasePopup;

public final class RejectFriendPopup extends BasePopup
{

    public RejectFriendPopup(Context context)
    {
        super(context);
        ViewUtils.setVisibilityById(contentView, R.id.bt_base_popup_check_panel, View.VISIBLE);
        ViewUtils.setVisibilityById(contentView, R.id.bt_base_popup_icon, View.GONE);
        ViewUtils.setTextResById(contentView, R.id.bt_base_popup_text, R.string.bt_reject_user_warning);
    }

    @Override
    public void onButtonClicked()
    {
        // This reads the same like_check_box id as the profile hint popup.
        boolean flag = ViewUtils.isCheckedById(contentView, R.id.like_check_box);
        PopupHintManager popuphintmanager = PopupHintManager.getInstance();
        String s = "show_reject_friend_request_hint";
        boolean flag1;
        if(!flag)
        {
            flag1 = true;
        } else
        {
            flag1 = false;
        }
        popuphintmanager._setBoolean(s, flag1);
    }
}
