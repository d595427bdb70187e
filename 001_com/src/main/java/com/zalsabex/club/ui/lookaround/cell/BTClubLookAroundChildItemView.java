/*
 * Renders one club row of the nearby-clubs list: avatar, level badge, title, member count,
 * description, optional distance text, a status label and a divider. The adapter creates or reuses
 * a row and then calls these setters, and each setter touches only its own widgets. The status
 * setters share one label and a separate new-club view, and each of them sets the visibility of
 * both, so the latest status call decides what shows. The label's text colours are captured once
 * at inflation and restored by each status setter.
 */
package com.zalsabex.club.ui.lookaround.cell;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalsabex.club.R;
import com.zalsabex.club.util.CLUB_CONST;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.control.BBAvatarControl2;
import com.ixtefen.android.widget.BTextView;
import com.ixtefen.android.widget.ProgressBarHelper;

public class BTClubLookAroundChildItemView extends RelativeLayout
{
    private BBAvatarControl2 mAvatar;
    private BTextView mLevelBadge;
    private BTextView mTitle;
    private BTextView mMemberCount;
    private BTextView mMemberTypeView;
    /**
     * Read straight after inflation, before any setter runs. The status setters put these colours
     * back after setMyBuddyCount has switched the label to its own colour, so a reused row does
     * not keep that colour.
     */
    private ColorStateList mMemberTypeDefaultColors;
    private BTextView mClubNewView;
    private BTextView mDescription;
    private BTextView mLocationInfo;
    private View mDivider;

    public BTClubLookAroundChildItemView(Context paramContext)
    {
        super(paramContext);
        initView(paramContext);
    }

    private void initView(Context paramContext)
    {
        inflate(paramContext, R.layout.bt_club_look_around_child_item, this);
        mMemberTypeView = (BTextView)findViewById(R.id.member_type);
        // This must stay after the lookup of the label and before any colour change, or the saved
        // colours would no longer be the layout's own.
        mMemberTypeDefaultColors = mMemberTypeView.getTextColors();
        mClubNewView = (BTextView)findViewById(R.id.club_new);
        mTitle = (BTextView)findViewById(R.id.club_title);
        mMemberCount = (BTextView)findViewById(R.id.member_count);
        mMemberCount.setCompoundDrawablePadding(Dimens.DRAWABLE_PADDING);
        mDescription = (BTextView)findViewById(R.id.club_description);
        mAvatar = (BBAvatarControl2)findViewById(R.id.avatar_control);
        mLevelBadge = ((BTextView)findViewById(R.id.level_badge));
        mLocationInfo = ((BTextView)findViewById(R.id.distance_info));
        mDivider = findViewById(R.id.divider);
    }

    /**
     * Chooses the drawable shown right of the badge. A maximum above 100 gets the star, and any
     * other club gets the entry at index level. For example, clubMax 150 shows the star whatever
     * the level is, while clubMax 50 with level 2 shows LevelBadgeResId[2]. In that branch, level
     * must be a valid index of the array or the lookup throws.
     */
    public void setLevel(int level, int clubMax)
    {
        //TODO: magic no.
        if (clubMax > 100)
        {
            mLevelBadge.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtil.getDrawable(CLUB_CONST.LevelBageStar), null);
        }
        else
        {
            mLevelBadge.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtil.getDrawable(CLUB_CONST.LevelBadgeResId[level]), null);
        }
    }

    public void setAvatar(long id)
    {
        mAvatar.setAvatarId(id);
        mAvatar.setClubAvatarType(true);
    }

    /**
     * Each status setter below follows the same steps: show the label, hide the new-club view, set
     * the text, restore the saved colours and set a matching background. Only the string and the
     * drawable differ.
     */
    public void setTypeAdmin()
    {
        mMemberTypeView.setVisibility(View.VISIBLE);
        mClubNewView.setVisibility(View.GONE);
        mMemberTypeView.setText(ResourceUtil.getString(R.string.label_club_role_admin));
        mMemberTypeView.setTextColor(mMemberTypeDefaultColors);
        ProgressBarHelper.setBackground(mMemberTypeView, ResourceUtil.getDrawable(R.drawable.club_admin_bg));
    }

    public void setTypeOwner()
    {
        mMemberTypeView.setVisibility(View.VISIBLE);
        mClubNewView.setVisibility(View.GONE);
        mMemberTypeView.setText(ResourceUtil.getString(R.string.label_club_role_owner));
        mMemberTypeView.setTextColor(mMemberTypeDefaultColors);
        ProgressBarHelper.setBackground(mMemberTypeView, ResourceUtil.getDrawable(R.drawable.club_owner_bg));
    }

    public void setTypeMember()
    {
        mMemberTypeView.setVisibility(View.VISIBLE);
        mClubNewView.setVisibility(View.GONE);
        mMemberTypeView.setText(ResourceUtil.getString(R.string.label_club_role_member));
        mMemberTypeView.setTextColor(mMemberTypeDefaultColors);
        ProgressBarHelper.setBackground(mMemberTypeView, ResourceUtil.getDrawable(R.drawable.club_member_bg));
    }

    public void setTypeReqeusted()
    {
        mMemberTypeView.setVisibility(View.VISIBLE);
        mClubNewView.setVisibility(View.GONE);
        mMemberTypeView.setText(ResourceUtil.getString(R.string.label_requested));
        mMemberTypeView.setTextColor(mMemberTypeDefaultColors);
        ProgressBarHelper.setBackground(mMemberTypeView, ResourceUtil.getDrawable(R.drawable.club_requested_bg));
    }

    public void setTypeAlmostFull()
    {
        mMemberTypeView.setVisibility(View.VISIBLE);
        mClubNewView.setVisibility(View.GONE);
        mMemberTypeView.setText(ResourceUtil.getString(R.string.label_club_almost_full));
        mMemberTypeView.setTextColor(mMemberTypeDefaultColors);
        ProgressBarHelper.setBackground(mMemberTypeView, ResourceUtil.getDrawable(R.drawable.club_almost_full_bg));
    }

    public void setTypeFull()
    {
        mMemberTypeView.setVisibility(View.VISIBLE);
        mClubNewView.setVisibility(View.GONE);
        mMemberTypeView.setText(ResourceUtil.getString(R.string.label_club_full));
        mMemberTypeView.setTextColor(mMemberTypeDefaultColors);
        ProgressBarHelper.setBackground(mMemberTypeView, ResourceUtil.getDrawable(R.drawable.club_full_bg));
    }

    public void setTypeRecruiting()
    {
        mMemberTypeView.setVisibility(View.VISIBLE);
        mClubNewView.setVisibility(View.GONE);
        mMemberTypeView.setText(ResourceUtil.getString(R.string.label_club_recruiting));
        mMemberTypeView.setTextColor(mMemberTypeDefaultColors);
        ProgressBarHelper.setBackground(mMemberTypeView, ResourceUtil.getDrawable(R.drawable.club_recruit_bg));
    }

    /**
     * Puts the viewer's friend count in the label instead of a status. A count of 1 uses the
     * singular word and 2 or more the plural, so 3 gives "3 " followed by the plural string. A
     * count of zero or less hides the label.
     */
    public void setMyBuddyCount(int count)
    {
        if (count > 0)
        {
            mMemberTypeView.setVisibility(View.VISIBLE);
            if (count == 1)
            {
                mMemberTypeView.setText(count + " " + ResourceUtil.getString(R.string.title_friend));
            } else {
                mMemberTypeView.setText(count + " " + ResourceUtil.getString(R.string.title_friends));
            }
            mMemberTypeView.setTextColor(ResourceUtil.getColor(R.color.club_myfriend_count));
        } else {
            mMemberTypeView.setVisibility(View.GONE);
        }
        // This is hidden in both branches, so a new-club mark from an earlier bind never stays
        // beside the count.
        mClubNewView.setVisibility(View.GONE);
    }

    public void setTypeNone()
    {
        mClubNewView.setVisibility(View.GONE);
        mMemberTypeView.setVisibility(View.GONE);
    }

    /**
     * Swaps the label for the new-club view. The label's text and colours are left as they were
     * until a status setter shows the label again.
     */
    public void setTypeNewCreated()
    {
        mMemberTypeView.setVisibility(View.GONE);
        mClubNewView.setVisibility(View.VISIBLE);
    }

    public void setTitle(String title)
    {
        mTitle.setText(title);
    }

    public void setMemberCount(String memberCount)
    {
        mMemberCount.setText(memberCount);
    }

    public void setDescription(String desc)
    {
        this.mDescription.setText(desc);
    }

    /**
     * Null or empty text hides the view with GONE, so it takes no space.
     */
    public void setDistanceInfo(String desc)
    {
        if (TextUtils.isEmpty(desc))
        {
            mLocationInfo.setVisibility(View.GONE);
        }
        else
        {
            mLocationInfo.setVisibility(View.VISIBLE);
            mLocationInfo.setText(desc);
        }
    }

    public void setDividerVisible(boolean visible)
    {
        // INVISIBLE keeps the divider's space, so the row height is the same either way.
        mDivider.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
