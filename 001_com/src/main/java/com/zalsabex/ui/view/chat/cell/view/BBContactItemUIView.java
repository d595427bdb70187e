package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.ixtefen.android.widget.BTextView;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.chatcodec.DensityUtil;
import com.veltenex.log.Dimens;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.ui.control.BBAvatarControl2;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;

/**
 * A chat row showing a shared contact card: the user's avatar and name. A tap opens the user's
 * profile.
 */
public class BBContactItemUIView extends BBBaseItemUIView {

    /** Set by createItemView, which runs in the base constructor; they must have no initializer. */
    BTextView nameView;
    BBAvatarControl2 avatarView;
    private int contactId;

    public BBContactItemUIView(Context context, int style) {
        super(context, style);
    }

    @Override
    protected View createItemView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(Dimens.basePadding, Dimens.smallPadding, Dimens.basePadding, Dimens.smallPadding);
        int size = DensityUtil.dpToPx(40);
        avatarView = new BBAvatarControl2(context);
        layout.addView(avatarView, new LinearLayout.LayoutParams(size, size));
        nameView = new BTextView(context);
        nameView.setTextSize(15);
        nameView.setPadding(Dimens.basePadding, 0, 0, 0);
        layout.addView(nameView);
        return layout;
    }

    /** Shows the user with this id, read from the user info manager once the row is laid out. */
    public void setContact(int userId) {
        contactId = userId;
        BBUserInfo info = UserInfoManager.getInstance().getUserInfo(userId);
        post(new ContactNameRunnable(this, info));
    }

    @Override
    protected void onItemClick() {
        if (contactId != 0) {
            BTUserInfoActivity.startProfile(getContext(), contactId);
        }
    }
}
