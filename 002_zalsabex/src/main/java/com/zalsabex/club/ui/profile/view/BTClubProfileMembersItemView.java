/*
 * Shows a club's member row: a label with the member count and a horizontal strip of avatars sized
 * to fit the screen width. setClubId stores the club, writes the label, draws the avatars through
 * setMembers and then calls refreshMemberInfo. refreshMemberInfo fetches each member whose cached
 * info is outdated and redraws the whole strip when a fetched user has an avatar, so setClubId
 * must run before it.
 */
package com.zalsabex.club.ui.profile.view;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.bars.util.ActivityLauncher;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.log.Dimens;
import com.veltenex.util.ResourceHelper;
import com.veltenex.manager.UserInfoCallback;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.profile.cell.view.BBProfileMultiLineItemView;

import java.util.List;

public class BTClubProfileMembersItemView extends BBProfileMultiLineItemView {
    private LinearLayout mContainerView;
    private TextView mLabelView;
    /**
     * Null until setClubId; refreshMemberInfo and its fetch callbacks read the member ids and
     * count from it.
     */
    BTClubInfo mClubInfo;

    public BTClubProfileMembersItemView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Context context) {
        addView(View.inflate(context, R.layout.bt_club_profile_member_item_view, null), initLayoutParams());
        mLabelView = (TextView) findViewById(R.id.label);
        mContainerView = (LinearLayout) findViewById(R.id.club_member_container);
    }

    public void setLabel(int resId) {
    	mLabelView.setText(ResourceHelper.getString(resId));
    }

    public void setIcon(int resId) {
        mLabelView.setCompoundDrawablesWithIntrinsicBounds(ResourceHelper.getDrawable(resId), null, null, null);
        // Places the icon to the left of the label text, with small spacing between them.
        mLabelView.setCompoundDrawablePadding(Dimens.SPACING_SMALL);
    }

    public void setMembers(List<Integer> memberIds, int memberCount){
    	// Each call rebuilds the strip from scratch, so repeated redraws from refreshMemberInfo do
    	// not stack avatars.
    	mContainerView.removeAllViews();

		// A known id list overrides the count passed in, so the count argument only matters when
		// the list is empty.
		if (memberIds.size() != 0) {
			memberCount = memberIds.size();
		}
		int avatarSize = Dimens.AVATAR_UNIT * 3;
		// The number of avatars that fit after reserving four avatar units of width, capped at the
		// member count. For example, with a 720-pixel screen, an avatar unit of 16 and spacing of
		// 8: (720 − 64) / (8 + 48) = 11, so a club of 30 shows 11 avatars.
		int visibleCount = Math.min((ResourceHelper.getScreenWidth() - Dimens.AVATAR_UNIT*4) /(Dimens.SPACING_SMALL + avatarSize), memberCount);
		if( memberIds.size() == 0){
			// no member ids known: show placeholder avatars for the member count
			for(int i = 0; i < visibleCount; i++) {
                // Placeholders get no click listener because there is no user to open.
                ImageView avatar = new ImageView(getContext());
                avatar.setImageDrawable(ResourceHelper.getDrawable(R.drawable.avatar_def));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(avatarSize, avatarSize);
                params.rightMargin = Dimens.SPACING_SMALL;
                mContainerView.addView(avatar, params);
            }
		}else{
			for(int i = 0; i < visibleCount; i++) {
                BBAvatarControl2 avatar = new BBAvatarControl2(getContext());
                UserInfoManager friendManager = UserInfoManager.getInstance();
                // The info is final so that each click listener opens the profile of its own
                // member.
                final BBUserInfo info = friendManager.getUserInfo(memberIds.get(i));
                avatar.setImageResource(R.drawable.avatar_def);
                avatar.setAvatarId(info.getAvatar());

                avatar.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ActivityLauncher.userProfile(getContext(), info.getUserId());
                    }
                });

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(avatarSize, avatarSize);
                params.rightMargin = Dimens.SPACING_SMALL;
                mContainerView.addView(avatar, params);
            }
		}
    }

    public void refreshMemberInfo() {
        List<Integer> memberIds = mClubInfo.getMemberIds();
        UserInfoManager friendManager = UserInfoManager.getInstance();
        BBUserInfo info;
        // Only entries that fail isValidVersion are fetched, so up-to-date members cost no
        // request.
        for (int i = 0; i < memberIds.size(); i++) {
            info = friendManager.getUserInfo(memberIds.get(i));
            if (!info.isValidVersion()) {
                friendManager.fetchUserInfo(info.getUserId(), new UserInfoCallback() {

                    @Override
                    public void onFailure(int errorcode) {
                    };

                    @Override
                    public void onSuccess(BBUserInfo userInfo) {
                        // Each successful fetch with a non-zero avatar redraws the whole strip, so
                        // several stale members can trigger several rebuilds; the count argument
                        // is replaced by the id list size whenever ids exist.
                        if (userInfo.getAvatar() != 0) {
                            setMembers(mClubInfo.getMemberIds(),mClubInfo.getMemberCount());
                        }
                    }
                });
            }
        }
    }

	
	public void setLabel(CharSequence value) {
        mLabelView.setText(value);
    }

    public void setClubId(BTClubInfo clubData) {
    	mClubInfo = clubData;
        // the larger of the two counts is shown
        int memberCount =  Math.max(clubData.getLookAroundMemberCount(),clubData.getMemberCount());

    	// With a look-around count of 12 and a member count of 9, the label reads the members text
    	// followed by "(12)" in gray, built as HTML.
    	setLabel(Html.fromHtml(ResourceHelper.getString(R.string.label_club_members) + " <font color=\"#7e7e7e\">("+ memberCount +")</font>"));
    	
    	List<Integer> memberIds = clubData.getMemberIds();
		// Drawing runs before the refresh, so cached avatars appear at once and only stale members
		// are fetched.
		setMembers(memberIds,memberCount);
        refreshMemberInfo();
	}
}
