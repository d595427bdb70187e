package com.zalsabex.ui.view.hive.cell;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.app.AppContext;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.log.Dimens;
import com.veltenex.ui.control.BBBadgeView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Buzz header row of the hive list: the buzz icon and title, the avatar of the user who posted
 * the newest unseen buzz, and a badge with the unread daily notification count.
 */
public class BTHiveBuzzRowItemView extends LinearLayout {

    private final CircleImageView latestUserAvatar;
    private final BBBadgeView countBadge;

    public BTHiveBuzzRowItemView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = Dimens.px(12);
        setPadding(padding, padding, padding, padding);

        ImageView icon = new ImageView(context);
        icon.setImageResource(R.drawable.hive_buzz_icon);
        addView(icon, new LayoutParams(Dimens.px(32), Dimens.px(32)));

        TextView title = new TextView(context);
        title.setText(R.string.bt_buzz);
        title.setPadding(padding, 0, padding, 0);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        latestUserAvatar = new CircleImageView(context);
        latestUserAvatar.setVisibility(View.GONE);
        addView(latestUserAvatar, new LayoutParams(Dimens.px(28), Dimens.px(28)));

        countBadge = new BBBadgeView(context);
        countBadge.setVisibility(View.GONE);
        addView(countBadge, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        ImageView arrow = new ImageView(context);
        arrow.setImageResource(R.drawable.hive_arrow_icon);
        addView(arrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The badge shows the unread daily notifications (hidden at 0); the avatar shows the newest
     * buzz's author while there is new buzz and that user is known (latestUser is null otherwise).
     */
    public void updateCounts(Integer dailyNotificationCount, Integer newBuzzCount, BBUserInfo latestUser) {
        int notifications = dailyNotificationCount == null ? 0 : dailyNotificationCount;
        if (notifications > 0) {
            countBadge.setNumber(notifications);
            countBadge.setVisibility(View.VISIBLE);
        } else {
            countBadge.setVisibility(View.GONE);
        }
        int newBuzz = newBuzzCount == null ? 0 : newBuzzCount;
        if (newBuzz > 0 && latestUser != null) {
            AppContext.getPicasso().load(latestUser.getAvatarUri()).placeholder(R.drawable.avatar_def).into(latestUserAvatar);
            latestUserAvatar.setVisibility(View.VISIBLE);
        } else {
            latestUserAvatar.setVisibility(View.GONE);
        }
    }
}
