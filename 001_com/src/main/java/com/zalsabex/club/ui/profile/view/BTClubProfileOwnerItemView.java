/*
 * Shows one profile row with a label, a value text and an avatar taken from layout views found in
 * onCreate. The row registers itself as its own click listener, but onClick does nothing.
 */
package com.zalsabex.club.ui.profile.view;

import android.content.Context;
import android.view.View;

import com.zalsabex.club.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.profile.cell.view.BBProfileSingleLineItemView;
import com.ixtefen.android.widget.BTextView;

public class BTClubProfileOwnerItemView extends BBProfileSingleLineItemView implements View.OnClickListener {

    private BTextView mLabelView;
    private BTextView mValueView;
    private BBAvatarControl2 mAvatarView;

    public BTClubProfileOwnerItemView(Context context) {
        super(context);
        // The view is its own click listener, so it is clickable, but nothing is done on a click.
        setOnClickListener(this);
    }

    @Override
    protected void onCreate(Context context) {
        addView(inflate(context, R.layout.bt_club_profile_owner_item_view, null), initLayoutParams());
        mLabelView = (BTextView) findViewById(R.id.label);
        mValueView = (BTextView) findViewById(R.id.value);
        mAvatarView = (BBAvatarControl2) findViewById(R.id.avatar_control);
    }

    @Override
    public void setLabel(int resId) {
        mLabelView.setText(ResourceUtil.getString(resId));
    }

    @Override
    public void setValue(String value) {
        mValueView.setText(value);
    }

    /**
     * Passes the id straight to the avatar control, which takes care of showing that avatar.
     */
    public void setAvatarId(long avatarId) {
        mAvatarView.setAvatarId(avatarId);
    }

    /**
     * Empty handler, so clicks on the row are taken by it and have no effect.
     */
    @Override
    public void onClick(View v) {
    }
}
