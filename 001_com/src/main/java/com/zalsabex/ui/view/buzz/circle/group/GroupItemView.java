/*
 * Row view for one group chat, built in code: a vertical wrapper holds a horizontal row with a
 * square group avatar and a single-line name that is cut with an ellipsis at its end. bindGroup
 * fills both from a GroupChatInfo.
 */
package com.zalsabex.ui.view.buzz.circle.group;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.veltenex.chatcodec.DensityUtil;
import com.veltenex.discussion.GroupChatInfo;
import com.veltenex.log.Dimens;
import com.veltenex.ui.control.BBGroupAvatarControl;
import com.ixtefen.android.widget.BTextView;

final class GroupItemView extends LinearLayout
{
    private BTextView nameText;

    private BBGroupAvatarControl avatar;
    /**
     * Avatar width and height in pixels, computed once for the class from 50 dp.
     */
    private static final int avatarSize;
    
    static 
    {
        DensityUtil.getInstance();
        avatarSize = DensityUtil.dpToPx(50);
    }
    
    public GroupItemView(Context context)
    {
        super(context);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so each row spans the list's width and takes
        // its height from its content.
        setLayoutParams(new AbsListView.LayoutParams(-1, -2));
        setGravity(Gravity.LEFT);
        // 1 is vertical for the wrapper; the inner row below uses 0, horizontal, so the avatar and
        // the name sit side by side.
        setOrientation(1);
        LinearLayout mainLayout = new LinearLayout(context);
        mainLayout.setOrientation(0);
        mainLayout.setPadding(Dimens.itemPadding, Dimens.itemPadding, Dimens.itemPadding, Dimens.itemPadding);
        this.avatar = new BBGroupAvatarControl(context);
        this.avatar.setId(R.id.avatarID);
        LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(avatarSize, avatarSize);
        // The right margin keeps a gap between the avatar and the name.
        avatarParams.rightMargin = Dimens.itemMargin;
        mainLayout.addView(this.avatar, avatarParams);
        this.nameText = new BTextView(context);
        this.nameText.setId(R.id.nameID);
        this.nameText.setSingleLine();
        this.nameText.setEllipsize(TextUtils.TruncateAt.END);
        // Wrap width and match height, so Gravity.CENTER_VERTICAL centres the name
        // against the avatar.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(-2, -1);
        this.nameText.setGravity(Gravity.CENTER_VERTICAL);
        this.nameText.setTextAppearance(context, R.style.buddyitem_title);
        mainLayout.addView(this.nameText, textParams);
        addView(mainLayout);
    }
    
    @Override
    protected final void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
    }
    
    public final void bindGroup(GroupChatInfo groupInfo)
    {
        this.nameText.setText(groupInfo.getName());
        // The avatar is loaded from the group id, so a row reused for another group shows that
        // group's avatar after the next bind.
        this.avatar.setGroupId(groupInfo.getId(), false);
    }
}
