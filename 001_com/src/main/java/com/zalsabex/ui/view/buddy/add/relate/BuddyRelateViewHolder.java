/*
 * Looks up a relate row's child views once on attach and keeps them in public fields for binding
 * code to fill; itemState starts at 0 for each attached view.
 */
package com.zalsabex.ui.view.buddy.add.relate;

import android.view.View;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.base.ViewBinder;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.util.BTButtonTextView;
import com.veltenex.ui.util.BTButtonView;

public final class BuddyRelateViewHolder extends ViewBinder {
    public TextView nameText;
    public TextView messageText;
    public TextView sourceText;
    public BBAvatarControl2 avatarView;
    public BTButtonView acceptButton;
    public BTButtonView declineButton;
    public BTButtonTextView actionTextButton;
    public View divider;
    public int itemState;

    @Override
    protected final void onAttach(View view) {
        this.nameText = (TextView) view.findViewById(R.id.buddyitem_name);
        this.messageText = (TextView) view.findViewById(R.id.buddyitem_message);
        this.sourceText = (TextView) view.findViewById(R.id.buddyitem_source);
        // Caps the source text width at the screen width less 26 Dimens.unit; with a 1080 pixel
        // screen and a unit of 3 the limit is 1080 − 78 = 1002 pixels.
        int screenWidth = ResourceUtil.getScreenWidth() - (Dimens.unit * 26);
        this.sourceText.setMaxWidth(screenWidth);
        this.avatarView = (BBAvatarControl2) view.findViewById(R.id.buddyitem_avatar);
        this.acceptButton = (BTButtonView) view.findViewById(R.id.action_btn);
        this.declineButton = (BTButtonView) view.findViewById(R.id.action_btn_decline);
        this.actionTextButton = (BTButtonTextView) view.findViewById(R.id.action_text_btn);
        this.divider = view.findViewById(R.id.divider);
        this.itemState = 0;
    }
}
