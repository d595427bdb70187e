/*
 * Popup confirming a like, showing the other user's avatar next to the current user's. It has one
 * of two button sets. In the single form only an OK button shows. Otherwise message and continue
 * buttons show, and message also dispatches the user id. The other user's avatar is set from
 * whatever info is already available. If that info is not a valid version, it is requested again
 * with an AvatarRefreshTask, which fills in the avatar only while the popup is still showing.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.zalsabex.R;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.ui.base.PopupHelper;
import com.veltenex.log.ViewUtils;

public final class LikeConfirmBox {
    protected View rootView;
    private PopupHelper popup;
    int userId;

    public LikeConfirmBox(Context context, int userId, final boolean singleOnlyBlock) {
        rootView = LayoutInflater.from(context).inflate(R.layout.bb_new_buddy_like_confirm_box, null);
        this.userId = userId;

        if (singleOnlyBlock)
        {
            ViewUtils.setVisibilityById(rootView, R.id.bt_flip_message, View.GONE);
            ViewUtils.setVisibilityById(rootView, R.id.bt_flip_continue, View.GONE);
            ViewUtils.setClickListenerById(rootView, R.id.like_popup_btn_ok, new LikeOkClickListener(this));
        }
        else
        {
            ViewUtils.setVisibilityById(rootView, R.id.like_popup_btn_ok, View.GONE);
            ViewUtils.setClickListenerById(rootView, R.id.bt_flip_continue, new LikeContinueClickListener(this));
            ViewUtils.setClickListenerById(rootView, R.id.bt_flip_message, new LikeMessageClickListener(this));
        }

        BBAvatarControl2 avatarController1 = (BBAvatarControl2) rootView.findViewById(R.id.avatar_icon1);
        BBAvatarControl2 avatarController2 = (BBAvatarControl2) rootView.findViewById(R.id.avatar_icon2);
        BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(this.userId);
        // The popup must exist before the request, because the refresh task checks whether it is
        // still showing.
        popup = new PopupHelper(rootView, false);
        // A version above zero is taken to mean usable info, so its avatar is shown at once.
        // userInfo is used without a null check.
        if (userInfo.getVersion()>0)
        {
            avatarController1.setAvatarId(userInfo.getAvatar());
        }
        if (!userInfo.isValidVersion())
        {
            AvatarRefreshTask task = new AvatarRefreshTask(avatarController1, this.userId, popup);
            UserInfoManager.getInstance().requestUserInfo(this.userId, task);
        }

        // The second avatar is always the current user's, taken from MyInfoManager.
        avatarController2.setAvatarId(MyInfoManager.getInstance().getAvatar2());
    }

    public final void show(View attachView) {
        popup.show(attachView);
    }

    public final void setLocation(String location) {
        // A null or empty location hides the whole location panel. Otherwise the panel is shown
        // with the text.
        if (TextUtils.isEmpty(location)) {
            ViewUtils.setVisibilityById(rootView, R.id.location_panel, View.GONE);
        }
        else {
            ViewUtils.setVisibilityById(rootView, R.id.location_panel, View.VISIBLE);
            ViewUtils.setTextById(rootView, R.id.location_text, location);
        }
    }

    public final void dismiss() {
        // Checked with isShowing first, so several buttons can each call dismiss.
        if (popup.isShowing()) {
            popup.dismiss();
        }
    }
}
