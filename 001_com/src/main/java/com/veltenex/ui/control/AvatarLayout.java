/*
 * Wraps one user avatar in a RelativeLayout, placing it in a square slot at the top centre and
 * passing user ids on to it.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.widget.RelativeLayout;

import com.zalsabex.R;
import com.veltenex.log.Dimens;

final class AvatarLayout extends RelativeLayout {
    public static final int avatarSize;
    private BBUserAvatarBasicControl avatar;
    
    static {
        // The slot's side is three Dimens.spacing units, so a spacing of 8 gives a 24 by 24 slot.
        avatarSize = 3 * Dimens.spacing;
    }
    
    public AvatarLayout(Context context) {
        super(context);
        avatar = new BBUserAvatarControl(context);
        LayoutParams params = new LayoutParams(avatarSize, avatarSize);
        // Rule 14 is RelativeLayout.CENTER_HORIZONTAL and rule 10 is ALIGN_PARENT_TOP, so the
        // avatar sits at the top centre.
        params.addRule(14);
        params.addRule(10);
        avatar.setId(R.id.avatarID);
        addView(avatar, params);
    }
    
    public final void setUserId(int userID) {
        avatar.setUserId(userID);
    }
}
