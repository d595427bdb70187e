/*
 * A vertical pair: a clickable user avatar with a small centered title label below it, both
 * AVATAR_SIZE wide. The title stays hidden until setTitle receives non-empty text. User, avatar
 * and long-press calls pass straight through to the inner BBUserAvatarControl.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.resource.ColorRes;
import com.zalsabex.resource.DrawableRes;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;
import com.ixtefen.android.widget.BTextView;

public class BBUserChatAvatarControl extends LinearLayout {
    private BBUserAvatarControl avatarControl;
    private TextView titleView;

    /**
     * Side length of the square avatar, four avatar units; the title label uses it as its width
     * too.
     */
    public static final int AVATAR_SIZE = Dimens.avatarUnit * 4;

    public BBUserChatAvatarControl(Context context) {
        super(context);

        setOrientation(VERTICAL);

        avatarControl = new BBUserAvatarControl(context);
        addView(avatarControl, new LinearLayout.LayoutParams(AVATAR_SIZE, AVATAR_SIZE));

        titleView = new BTextView(context);
        titleView.setBackgroundDrawable(ResourceUtil.getDrawable(DrawableRes.bb_chat_item_title_bg));
        titleView.setTextColor(ResourceUtil.getColor(ColorRes.zalsabex_common_white_bg));
        titleView.setTextSize(8);
        titleView.setPadding(Dimens.smallPadding, Dimens.smallPadding, Dimens.smallPadding, Dimens.smallPadding);
        // Hidden at first, so an untitled avatar takes no space below it.
        titleView.setVisibility(View.GONE);
        titleView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(AVATAR_SIZE, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = Dimens.smallMargin;
        titleParams.bottomMargin = Dimens.smallMargin;
        addView(titleView, titleParams);
    }

    public void setUserId(int id) {
        avatarControl.setUserId(id);
    }

    public int getUserId() {
        return avatarControl.getUserId();
    }

    /**
     * Sets the image directly, without the user lookup that setUserId performs.
     */
    public void setAvatarId(long avatarId) {
        avatarControl.setAvatarId(avatarId);
    }

    public void setTitle(String title) {
        // A null or empty title hides the label.
        int visibility = TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE;
        titleView.setVisibility(visibility);
        titleView.setText(title);
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {
        // Long-presses are registered on the avatar instead of on this container, so they fire
        // when the avatar is pressed.
        avatarControl.setOnLongClickListener(listener);
    }
}
