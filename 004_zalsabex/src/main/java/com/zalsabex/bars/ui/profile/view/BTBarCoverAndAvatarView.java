package com.zalsabex.bars.ui.profile.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.zalsabex.bars.ui.profile.BTBarProfileView$State;
import com.zalsabex.bars.ui.widgets.BTBarAvatarView;
import com.zalsabex.bars.ui.widgets.BTBarCoverControl;
import com.veltenex.log.Dimens;

/**
 * The head of a bar's profile: the bar's cover with its avatar over the lower left corner.
 */
public class BTBarCoverAndAvatarView extends FrameLayout {
    private final BTBarCoverControl cover;
    private final BTBarAvatarView avatar;

    public BTBarCoverAndAvatarView(Context context) {
        super(context);
        cover = new BTBarCoverControl(context);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, Dimens.px(160)));
        avatar = new BTBarAvatarView(context);
        LayoutParams params = new LayoutParams(Dimens.px(64), Dimens.px(64));
        params.topMargin = Dimens.px(120);
        params.leftMargin = Dimens.largeSpacing;
        addView(avatar, params);
    }

    /** The images take touches only while the profile is edited. */
    public void setEditable(boolean editable) {
        cover.setEnabled(editable);
        avatar.setEnabled(editable);
    }

    public void setState(BTBarProfileView$State state) {
        cover.setCoverId(state.coverId);
        avatar.setAvatarId(state.avatarId);
    }
}
