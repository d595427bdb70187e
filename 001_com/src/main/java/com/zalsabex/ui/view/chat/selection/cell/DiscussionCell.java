package com.zalsabex.ui.view.chat.selection.cell;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.ixtefen.android.widget.BTextView;
import com.veltenex.chatcodec.DensityUtil;
import com.veltenex.discussion.GroupChatInfo;
import com.veltenex.ui.control.BBGroupAvatarControl;

/**
 * Chat-selection row of a discussion: its group avatar and name.
 */
public class DiscussionCell extends SelectionCell {
    private final GroupChatInfo info;

    public DiscussionCell(GroupChatInfo info) {
        this.info = info;
    }

    @Override
    protected String getKey() {
        return "discussion";
    }

    @Override
    protected long getId() {
        return info.getId();
    }

    @Override
    public View createUI(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int padding = DensityUtil.dpToPx(10);
        row.setPadding(padding, padding, padding, padding);
        BBGroupAvatarControl avatar = new BBGroupAvatarControl(context);
        avatar.setId(R.id.avatarID);
        int size = DensityUtil.dpToPx(44);
        row.addView(avatar, new LinearLayout.LayoutParams(size, size));
        BTextView name = new BTextView(context);
        name.setId(R.id.nameID);
        name.setTextAppearance(context, R.style.buddyitem_title);
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        nameParams.leftMargin = padding;
        row.addView(name, nameParams);
        return row;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public boolean isRightView(View oldView) {
        return oldView.findViewById(R.id.avatarID) instanceof BBGroupAvatarControl;
    }

    @Override
    public void onBindData(View view) {
        ((BBGroupAvatarControl) view.findViewById(R.id.avatarID)).setGroupId(info.getId(), false);
        ((TextView) view.findViewById(R.id.nameID)).setText(info.getName());
    }
}
