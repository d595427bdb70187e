/*
 * Confirmation popup about liking a user, with its text and avatar filled from that user's info.
 * Cancel and confirm both dismiss the popup and report to a weakly held LikeResultListener: true
 * for cancel, false for confirm. show must come before any button click, because the click
 * handlers dismiss through the PopupHelper it creates.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.veltenex.ui.control.Id;
import com.veltenex.ui.control.LayoutRes;
import com.veltenex.ui.control.StringRes;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.ui.base.PopupHelper;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.ViewUtils;

import java.lang.ref.WeakReference;

public final class LikePopup
{
    private View contentView;
    PopupHelper popup;
    WeakReference<LikeResultListener> listener;

    public LikePopup(Context context, int uid)
    {
        this.contentView =
                LayoutInflater.from(context).inflate(LayoutRes.bb_profile_like_popup, null);

        BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(uid);

        String pronoun = "";
        // Gender 0 selects s_he; every other value selects s_she.
        if (userInfo.getGender() == 0)
            pronoun = ResourceUtil.getString(StringRes.s_he);
        else {
            pronoun = ResourceUtil.getString(StringRes.s_she);
        }
        // The format string receives the display name, then the same pronoun twice.
        String test = String.format(
                ResourceUtil.getString(StringRes.s_you_alike_some_one), new Object[] { userInfo
                .getDisplayName(), pronoun, pronoun });
        ViewUtils.setTextById(this.contentView, Id.bt_base_popup_text,
                test);
        ViewUtils.setClickListenerById(this.contentView,
                Id.bt_base_popup_btn_cancel,
                new LikeCancelClickListener(this));
        ViewUtils.setClickListenerById(this.contentView,
                Id.bt_base_popup_btn_confirm,
                new LikeConfirmClickListener(this));

        // The icon slot in this layout holds a BBAvatarControl2, which takes the avatar id
        // directly.
        BBAvatarControl2 avatar = (BBAvatarControl2) this.contentView
                .findViewById(Id.bt_base_popup_icon);

        avatar.setAvatarId(userInfo.getAvatar());
    }

    public final void setListener(LikeResultListener paramPopupResultListener) {
        this.listener = new WeakReference(paramPopupResultListener);
    }

    /**
     * Each call builds a new PopupHelper without checking for a current one, and the click
     * handlers dismiss whichever was stored last.
     */
    public final void show(View paramView) {
        this.popup = new PopupHelper(this.contentView);
        this.popup.show(paramView);
    }
}
