package com.zalsabex.ui.view.contact.cell;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.ui.view.contact.item.BuddyItem;
import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.chatcodec.DensityUtil;
import com.veltenex.ui.control.BBAvatarControl2;

/**
 * Row of one buddy: avatar and display name.
 */
public final class BuddyCell extends ContactCell {

    @Override
    public final View createUI(Context context) {
        return new BuddyRowView(context);
    }

    @Override
    public final int getItemViewType() {
        return 2;
    }

    @Override
    public final boolean isRightView(View view) {
        return view instanceof BuddyRowView;
    }

    @Override
    public final void onBindData(View view) {
        BuddyRowView row = (BuddyRowView) view;
        BBBuddyIdInfo buddy = ((BuddyItem) getData()).getBuddyInfo();
        row.avatar.setAvatarId(buddy.getUserId());
        row.name.setText(buddy.getDisplayName());
    }

    static final class BuddyRowView extends LinearLayout {
        final BBAvatarControl2 avatar;
        final TextView name;

        BuddyRowView(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            int padding = DensityUtil.dpToPx(8);
            setPadding(padding, padding, padding, padding);
            int size = DensityUtil.dpToPx(40);
            avatar = new BBAvatarControl2(context);
            addView(avatar, new LinearLayout.LayoutParams(size, size));
            name = new TextView(context);
            LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
            nameParams.leftMargin = padding;
            addView(name, nameParams);
        }
    }
}
