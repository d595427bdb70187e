/*
 * Shows a club's member row as a label with the member count and a line of avatars that fits the
 * screen width. setClubId is the entry point: it stores the club info, renders the label and
 * avatars, then asks the user-info manager for any member data whose version is not valid. Each
 * reply schedules a delayed rerun of setClubId, and every new reply resets that delay, so several
 * replies lead to one redraw.
 */
package com.zalsabex.club.ui.profile.view;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.LocaleHelper;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.profile.cell.view.BBProfileMultiLineItemView;
import com.ixtefen.android.widget.BTextView;

import java.util.List;

public class BTClubProfileMembersItemView extends BBProfileMultiLineItemView {

    private LinearLayout mContainerView;
    private BTextView mLabelView;

    protected BTClubInfo mClubInfo;

    public BTClubProfileMembersItemView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Context context) {
        addView(inflate(context, R.layout.bt_club_profile_member_item_view, null), initLayoutParams());
        mLabelView = (BTextView) findViewById(R.id.label);
        mContainerView = (LinearLayout) findViewById(R.id.club_member_container);
    }

    @Override
    public void setLabel(int resId) {
        mLabelView.setText(ResourceUtil.getString(resId));
    }

    @Override
    public void setIcon(int resId) {
        mLabelView.setCompoundDrawablesWithIntrinsicBounds(ResourceUtil.getDrawable(resId), null, null, null);
        mLabelView.setCompoundDrawablePadding(Dimens.smallGap);
    }

    /**
     * If the id list is empty, count plain default avatars are drawn; otherwise one avatar is
     * drawn per id and count is ignored.
     */
    public void setMembers(List<Integer> userId, int count) {
        mContainerView.removeAllViews();
        int usedCount = 0;
        if (userId.size() != 0) {
            usedCount = userId.size();
        } else {
            usedCount = count;
        }

        int width = Dimens.baseUnit * 3;
        // Number of square avatars that fit in one row. For example, with a base unit of 16, a
        // small gap of 8 and a 1080-pixel screen: width 48, (1080 − 64) / 56 = 18 by integer
        // division.
        int maxRow = (ResourceUtil.getScreenWidth() - Dimens.baseUnit * 4) / (width + Dimens.smallGap);

        // With a limit of 18 and 25 members only 18 avatars are drawn; a count of 0 draws none.
        usedCount = Math.min(maxRow, usedCount);

        if (userId.size() == 0) {
            for (int i = 0; i < usedCount; i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setImageDrawable(ResourceUtil.getDrawable(R.drawable.avatar_def));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, width);
                lp.rightMargin = Dimens.smallGap;
                mContainerView.addView(imageView, lp);
            }
        } else {
            for (int i = 0; i < usedCount; i++) {
                BBAvatarControl2 avatarControl;
                avatarControl = new BBAvatarControl2(getContext());

                LocaleHelper.isLocaleOverridden();
                BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(userId.get(i).intValue());
                // A default image is shown first, so the slot is not blank while the avatar is
                // loading.
                avatarControl.setImageResource(R.drawable.avatar_def);
                avatarControl.setAvatarId(userInfo.getAvatar());

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, width);
                lp.rightMargin = Dimens.smallGap;
                mContainerView.addView(avatarControl, lp);
            }
        }

    }

    /**
     * For each member whose cached info does not have a valid version, asks for fresh info; each
     * reply triggers updateUIBatch.
     */
    public void refreshMemberInfo(){
        List<Integer> arr = getUserIds();
        for(int i = 0; i < arr.size(); i++){
            BBUserInfo info = UserInfoManager.getInstance().getUserInfo(arr.get(i).intValue());
            if(!info.isValidVersion()){
                UserInfoManager.getInstance().requestUserInfo(info.getUserId(), new UserInfoRefreshedCallback(){
                    @Override
                    public void run() {
                        updateUIBatch();
                    }
                });
            }
        }
    }

    /**
     * Reruns setClubId with the stored club info, which redraws the row and starts a new refresh
     * pass.
     */
    private Runnable mBatchUpdate = new Runnable(){

        @Override
        public void run() {
            setClubId(mClubInfo);
        }

    };

    /**
     * Cancelling before scheduling means replies that arrive less than 1000 apart push the redraw
     * back, so it runs once after the last of them.
     */
    final void updateUIBatch(){
        LoopScheduler.getInstance().cancel(mBatchUpdate);
        LoopScheduler.getInstance().schedule(mBatchUpdate, 1000);
    }

    protected List<Integer> getUserIds() {
        return mClubInfo.getMemberIds();
    }

    protected int getMemberCount() {
        // Takes the larger of the two counts; for example 3 and 5 give 5.
        return Math.max(mClubInfo.getLookAroundMemberCount(), mClubInfo.getMemberCount());
    }

    protected String getLabel(int count) {
        // HTML that shows the count in grey after the label, e.g. "Members (5)"; setClubId passes
        // it through Html.fromHtml.
        return ResourceUtil.getString(R.string.label_club_members) + " <font color=\"#7e7e7e\">(" + count + ")</font>";
    }

    private void setLabel(CharSequence text) {
        mLabelView.setText(text);
    }

    /**
     * Must be called before refreshMemberInfo, getUserIds or getMemberCount, since they all read
     * mClubInfo.
     */
    public void setClubId(BTClubInfo clubInfo) {
        mClubInfo = clubInfo;
        int memberCount = getMemberCount();
        setLabel(Html.fromHtml(getLabel(memberCount)));
        setMembers(getUserIds(), memberCount);
        refreshMemberInfo();
    }

}
