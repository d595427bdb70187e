/*
 * Shows a bar the user belongs to as one list row. createUI looks up the child views once and
 * stores them in a Holder set as the view's tag, and onBindData reads that tag to fill the row. It
 * sets the title, either the recent-activity line or the member and thread counts, the level from
 * the local member record, the first avatar, today's check-in mark and the bottom divider layout.
 * The constructor flag chooses between the activity line and the counts, and setDividerType must
 * be called before binding to change the divider.
 */
package com.zalsabex.bars.ui.home.cells;

import com.veltenex.app.AppConfig;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarCheckIn;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.ui.threads.BTBarThreadsActivity;
import com.zalsabex.bars.ui.widgets.BTBarAvatarView;
import com.veltenex.app.Session;
import com.veltenex.util.ResourceUtils;
import com.veltenex.log.Dimens;
import com.veltenex.log.TimeUtils;

import java.util.List;

public class BTBarOwnItemHost extends BTBarBaseItemHost {
    /**
     * indicate a half-filled divider between cells
     */
    public static final int DIVIDER_TYPE_HALF = 0;
    /**
     * indicate the last cell in which would show a gap between sections
     */
    public static final int DIVIDER_TYPE_LAST_ONE_HIDE = 1;
    /**
     * indicate a hidden full-width divider between cells
     */
    public static final int DIVIDER_TYPE_HIDE = 2;

    /**
     * Defaults to 0, which is DIVIDER_TYPE_HALF, when setDividerType is never called; it is read
     * only in onBindData.
     */
    private int mDividerType;
    /**
     * When true the counts are hidden and the activity line may show; when false the counts show
     * and the activity line is always hidden.
     */
    private boolean mShowActiveTime = true;

    public BTBarOwnItemHost(DBBarInfo bar, boolean isBarsActive) {
        m_data = bar;
        mShowActiveTime = isBarsActive;
    }

    @Override
    public int getItemViewType() {
        return ITEM_VIEW_TYPE_BAR_OWN_ITEM;
    }

    @Override
    protected int _getViewResId() {
        return R.layout.bt_bar_own_item;
    }

    @Override
    public View createUI(Context context) {
        View v = super.createUI(context);
        Holder h = new Holder();

        h.mAvatar = (BTBarAvatarView) v.findViewById(R.id.bar_avatar);
        h.mBarTitle = (TextView) v.findViewById(R.id.bar_title);
        h.mThreadCount = (TextView) v.findViewById(R.id.bar_thread_count_info);
        h.mMemberCount = (TextView) v.findViewById(R.id.bar_member_count_info);
        h.mBarActiveInfo = (TextView) v.findViewById(R.id.bars_active_info);
        h.mBarLevel = (TextView) v.findViewById(R.id.bars_level);
        h.mCheckInImage = (ImageView) v.findViewById(R.id.bars_home_checkin);
        h.mBottomDivider = v.findViewById(R.id.bar_home_divider);
        
        v.setTag(h);

        return v;
    }

    public void setDividerType(int type) {
        mDividerType = type;
    }

    /**
     * Returns true for any view passed in.
     */
    public boolean isRightView(View view) {
        return true;
    }

    public static class Holder {
        BTBarAvatarView mAvatar;
        TextView mBarTitle;
        TextView mThreadCount;
        TextView mMemberCount;
        TextView mBarActiveInfo;
        TextView mBarLevel;
        ImageView mCheckInImage;
        View mBottomDivider;
    }

    @Override
    public void onBindData(View v) {
        super.onBindData(v);
        // Relies on createUI having set this class's Holder as the tag; a view built by another
        // cell type would fail this cast.
        Holder h = (Holder) v.getTag();
        h.mBarTitle.setText(m_data.getName());
        // Seconds since the bar's last activity; for example, a current time of 1000 and an active
        // time of 400 give 600.
        int dt = TimeUtils.currentUnixSeconds() - m_data.getActiveTime();
        String lastActiveTimeString = TimeUtils.formatDuration(dt);
        h.mBarActiveInfo.setText(ResourceUtils.getString(R.string.bt_bar_last_active_time, new Object[]{lastActiveTimeString}));
        // 86400 is the number of seconds in a day, so dt 600 shows the line and dt 90000 hides it,
        // and only when the flag is on.
        h.mBarActiveInfo.setVisibility(mShowActiveTime && dt < 86400 ? View.VISIBLE : View.GONE);
        h.mMemberCount.setVisibility(mShowActiveTime ? View.GONE : View.VISIBLE);
        h.mThreadCount.setVisibility(mShowActiveTime ? View.GONE : View.VISIBLE);
        h.mMemberCount.setText(m_data.getMemberCountHumanReadable());
        h.mThreadCount.setText(m_data.getThreadCountHumanReadable());

        // The record is looked up by bar id and AppConfig.counter; when there is none the text is
        // cleared, so a reused row does not keep an earlier bar's level.
        DBBarMemberInfo member = DatabaseManager.getInstance().getBarMemberDao().get(m_data.getBarId(), AppConfig.counter);

        if(member != null) {
            h.mBarLevel.setText(ResourceUtils.getString(R.string.bt_bar_level, new Object[]{member.getLevel()}));
        } else {
            h.mBarLevel.setText("");
        }

        // The listener is replaced on every bind and reads m_data only at click time.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                int barId = m_data.getBarId();
                BTBarThreadsActivity.navigateToThreadActivity(arg0.getContext(), barId);
            }
        });
        
        // Hidden first so that a reused row whose bar has no icon ids does not keep the previous
        // avatar; only the first icon id is shown.
        h.mAvatar.setVisibility(View.INVISIBLE);
        if (m_data.getExtraInfo() != null) {
            List<String> avatarIds = m_data.getExtraInfo().iconIds;
            if (avatarIds != null && avatarIds.size() > 0) {
                h.mAvatar.setAvatarId(avatarIds.get(0));
                h.mAvatar.setVisibility(View.VISIBLE);
            }
        }

        int barId = m_data.getBarId();
        DBBarCheckIn checkIn = DatabaseManager.getInstance().getBarCheckInDao().get(barId);
        if (checkIn != null && checkIn.hasCheckedInToday())
        {
            h.mCheckInImage.setVisibility(View.VISIBLE);
        }
        else {
            h.mCheckInImage.setVisibility(View.GONE);
        }

        // Dividers start from different position according to different type
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        // Each branch gives the divider a new full-width, 1-pixel-high layout; any unknown type
        // falls through to the half style.
        switch (mDividerType) {
            case DIVIDER_TYPE_LAST_ONE_HIDE:
                // The 4-dp top margin plus INVISIBLE, which still takes up space, leaves a gap
                // before the next section.
                params.setMargins(0, 4 * Dimens.dpUnit, 0, 0);
                h.mBottomDivider.setLayoutParams(params);
                h.mBottomDivider.setVisibility(View.INVISIBLE);
                break;
            case DIVIDER_TYPE_HIDE:
                h.mBottomDivider.setLayoutParams(params);
                h.mBottomDivider.setVisibility(View.INVISIBLE);
                break;
            case DIVIDER_TYPE_HALF:
            default:
                // An 82-dp left margin makes the visible divider start part-way across the row.
                params.setMargins(82 * Dimens.dpUnit, 0, 0, 0);
                h.mBottomDivider.setLayoutParams(params);
                h.mBottomDivider.setVisibility(View.VISIBLE);
                break;
        }
    }
}
