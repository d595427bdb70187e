package com.zalsabex.ui.view.hive.cell;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.bars.BarAPI;
import com.veltenex.log.Dimens;
import com.veltenex.manager.UnreadCountManager;
import com.veltenex.ui.control.BBBadgeView;

/**
 * Forum header row of the hive list: the forums icon and title and a badge with the unread
 * forum ("bar.noti") notification count. A tap opens the bar module (its home, or the welcome
 * page the first time).
 */
public class BTHiveForumRowItemView extends LinearLayout {

    private final BBBadgeView countBadge;

    public BTHiveForumRowItemView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = Dimens.px(12);
        setPadding(padding, padding, padding, padding);

        ImageView icon = new ImageView(context);
        icon.setImageResource(R.drawable.hive_forums_icon);
        addView(icon, new LayoutParams(Dimens.px(32), Dimens.px(32)));

        TextView title = new TextView(context);
        title.setText(R.string.title_forum_row);
        title.setPadding(padding, 0, padding, 0);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        countBadge = new BBBadgeView(context);
        countBadge.setVisibility(View.GONE);
        addView(countBadge, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        ImageView arrow = new ImageView(context);
        arrow.setImageResource(R.drawable.hive_arrow_icon);
        addView(arrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BarAPI.navigateToHomeOrWelcome(getContext());
            }
        });
    }

    /** Re-reads the unread forum notification count; hideBadge hides the badge whatever it is. */
    public void updateNotification(boolean hideBadge) {
        int unread = UnreadCountManager.getInstance().getUnreadCount("bar.noti");
        if (!hideBadge && unread > 0) {
            countBadge.setNumber(unread);
            countBadge.setVisibility(View.VISIBLE);
        } else {
            countBadge.setVisibility(View.GONE);
        }
    }
}
