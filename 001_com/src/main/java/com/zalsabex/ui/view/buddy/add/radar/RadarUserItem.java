/*
 * Represents one nearby user as a list row. onBindData tags the row with the user id and fills it
 * through bindUserView. When the user info is not loaded yet, a background UserInfoLoadTask
 * fetches it; the result comes back through UserInfoLoadCallback and UserInfoApplyTask, which
 * store it in userInfo and call bindUserView again on the scheduler. bindUserView checks the row's
 * user-id tag before filling it, so a recycled row is only filled for the user it currently shows.
 * Clicks open the profile with the formatted distance.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.zalsabex.R;
import com.veltenex.app.AppConfig;
import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.chatcodec.DensityUtil;
import com.veltenex.chatcodec.DistanceFormatter;
import com.veltenex.log.Dimens;
import com.veltenex.log.ProfileUtils;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.TimeUtils;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.ui.base.DataItem;
import com.veltenex.ui.control.BBTrimmedTextView;

public final class RadarUserItem extends DataItem<BBUserGeoInfo>
{
    /**
     * The constructor sets this to true, so unless a subclass changes it, rows show only the
     * distance without the time-since text.
     */
    protected boolean hideTimestamp;
    /**
     * This is filled in bindUserView and read by UserItemClickListener, so it stays null until the
     * row has been bound with loaded user info.
     */
    protected String distanceText;
    /**
     * Package-visible so UserInfoApplyTask can write the loaded info straight into the item.
     */
    BBUserInfo userInfo;
    private boolean isFriend;

    public RadarUserItem()
    {
        hideTimestamp = false;
        userInfo = null;
        isFriend = false;
        hideTimestamp = true;
    }

    public final void setUserInfo(BBUserInfo bbuserinfo)
    {
        userInfo = bbuserinfo;
    }

    public final void setFriend(boolean flag)
    {
        isFriend = flag;
    }

    /**
     * Each new row gets full width, the fixed radar item height and a view holder stored under a
     * resource-id tag. The plain tag is then left free for the user id set in onBindData.
     */
    public final View createUI(Context context)
    {
        View view = super.createUI(context);
        // -1 is LayoutParams.MATCH_PARENT, so the row fills the list's width.
        android.widget.AbsListView.LayoutParams layoutparams = new android.widget.AbsListView.LayoutParams(-1, Dimens.RADAR_ITEM_HEIGHT);
        view.setLayoutParams(layoutparams);
        view.setTag(R.id.TAG_LIST_ITEM_A, new RadarUserViewHolder(view));
        return view;
    }

    /**
     * All rows share view type 0, so any recycled row can be reused for any user.
     */
    public final int getItemViewType()
    {
        return 0;
    }

    public final void onBindData(View view)
    {
        int userId = m_data.getUserId();
        // The plain tag is set before binding; bindUserView and the async reload compare it to the
        // user id to detect rows recycled for another user.
        view.setTag(Integer.valueOf(userId));
        bindUserView(view, userId);
        if(userInfo == null)
        {
            // The item, user id and row view are passed together so the later bind targets the
            // same row, and the tag check there skips it if the row has moved on.
            BackgroundExecutor.getInstance().execute(new UserInfoLoadTask(this, userId, view));
        }
        // A new listener is attached on every bind, replacing the one left by the row's previous
        // user.
        view.setOnClickListener(new UserItemClickListener(this));
    }

    final void bindUserView(View view, int userId)
    {
        RadarUserViewHolder radaruserviewholder = (RadarUserViewHolder)view.getTag(R.id.TAG_LIST_ITEM_A);
        boolean flag = true;
        // Every field is reset here because a recycled row may still show the previous user's
        // icons, text and avatar.
        if(userInfo == null) {
            // user info not loaded yet: show a placeholder row
            radaruserviewholder.genderView.setVisibility(View.GONE);
            radaruserviewholder.clubIcon.setVisibility(View.GONE);
            radaruserviewholder.forumIcon.setVisibility(View.GONE);
            if(radaruserviewholder.avatarView != null)
            {
                radaruserviewholder.avatarView.setVisibility(View.INVISIBLE);
            }
            radaruserviewholder.usernameView.setConsumedWidth(0);
            radaruserviewholder.likeIcon.setImageDrawable(null);
            radaruserviewholder.buzzIcon.setVisibility(View.GONE);
            radaruserviewholder.usernameView.setText(ResourceUtil.getString(R.string.label_zalsabex_user));
            radaruserviewholder.signatureView.setVisibility(View.GONE);
            radaruserviewholder.distanceView.setText("");
        } else if(((Integer)view.getTag()).equals(userId)) {
                int i = userInfo.getGender();
                Drawable drawable = ProfileUtils.getGenderSmallIcon(i);
                int j = ProfileUtils.getAgeFromBirthday(userInfo.getBirthday());
                // The gender badge is hidden only when there is neither a gender icon nor an age;
                // an age of 0 is treated as unknown.
                if(drawable == null && j == 0)
                {
                    radaruserviewholder.genderView.setVisibility(View.GONE);
                }
                else
                {
                    radaruserviewholder.genderView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    radaruserviewholder.genderView.setBackgroundDrawable(ProfileUtils.getGenderIcon(i));
                    radaruserviewholder.genderView.setVisibility(View.VISIBLE);
                    // With an age, the badge shows the number with 4 px between icon and text;
                    // without one it is the icon alone with no padding.
                    if(j > 0) {
                        radaruserviewholder.genderView.setText((new StringBuilder()).append(j).toString());
                        radaruserviewholder.genderView.setCompoundDrawablePadding(4);
                    } else {
                        radaruserviewholder.genderView.setText("");
                        radaruserviewholder.genderView.setCompoundDrawablePadding(0);
                    }
                }
                int k;
                android.text.SpannableString spannablestring;
                android.text.SpannableStringBuilder spannablestringbuilder;
                // k is 0 for View.VISIBLE and 8 for View.GONE, so the club icon shows only for
                // users in the HAS_CLUB state.
                if(userInfo.getClubState() == BBUserInfo.CLUB_STATE.HAS_CLUB)
                {
                    k = 0;
                } else
                {
                    k = 8;
                }
                radaruserviewholder.clubIcon.setVisibility(k);
                // The forum icon needs both a joined forum and notifications enabled in AppConfig;
                // flag starts true and is cleared if either is false.
                if(!userInfo.isUserJointAForum() || !AppConfig.notifyEnabled) {
                    flag = false;
                }
                radaruserviewholder.forumIcon.setVisibility(flag ? View.VISIBLE : View.GONE);
                spannablestringbuilder = new android.text.SpannableStringBuilder();
                spannablestringbuilder.append(BBTrimmedTextView.createEllipsizedText(userInfo.getDisplayName()));
                if(isFriend)
                {
                    // With the dev server flag the friend label is added as is; otherwise it is
                    // wrapped as " (label)" after the name.
                    if(AppConfig.useDevServer)
                    {
                        spannablestring = new SpannableString(ResourceUtil.getString(R.string.label_friend));
                    } else
                    {
                        spannablestring = new SpannableString((new StringBuilder(" (")).append(ResourceUtil.getString(R.string.label_friend)).append(")").toString());
                    }
                    // The density helper is initialised before dpToPx is used to size the label at
                    // 11 dp.
                    DensityUtil.init();

                    spannablestring.setSpan(new AbsoluteSizeSpan(DensityUtil.dpToPx(11)), 0, spannablestring.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Style 0 is Typeface.NORMAL, so the label is not bold or italic even if the
                    // name text is.
                    spannablestring.setSpan(new StyleSpan(0), 0, spannablestring.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannablestring.setSpan(new ForegroundColorSpan(-5592406), 0, spannablestring.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannablestringbuilder.append(spannablestring);
                    // The label's pixel width is measured with the username view's own paint and
                    // passed as consumed width; rows without the label reset it to 0 so a recycled
                    // row keeps no leftover width.
                    radaruserviewholder.usernameView.setConsumedWidth(BBTrimmedTextView.measureTextWidth(spannablestring, radaruserviewholder.usernameView.getPaint()));
                }
                else
                {
                    radaruserviewholder.usernameView.setConsumedWidth(0);
                }
                if(userInfo.isLike())
                {
                    radaruserviewholder.likeIcon.setImageDrawable(ResourceUtil.getDrawable(R.drawable.flip_like_label_s));
                }
                else
                {
                    radaruserviewholder.likeIcon.setImageDrawable(null);
                }
                if(userInfo.isPublicBuzzAvailable())
                {
                    radaruserviewholder.buzzIcon.setVisibility(View.VISIBLE);
                } else
                {
                    radaruserviewholder.buzzIcon.setVisibility(View.GONE);
                }
                radaruserviewholder.usernameView.setText(spannablestringbuilder);
                if(radaruserviewholder.avatarView != null)
                {
                    radaruserviewholder.avatarView.setAvatarId(userInfo.getAvatar());
                    radaruserviewholder.avatarView.setVisibility(View.VISIBLE);
                }
                if(TextUtils.isEmpty(userInfo.getSignature()))
                {
                    radaruserviewholder.signatureView.setVisibility(View.GONE);
                } else
                {
                    radaruserviewholder.signatureView.setVisibility(View.VISIBLE);
                    radaruserviewholder.signatureView.setText(userInfo.getSignature());
                }
                // Since hideTimestamp starts true, the text is usually the formatted distance
                // alone. With it false and a positive timestamp, it becomes the distance, " | ",
                // then the time-since text, unless that text is empty.
                String s2 = DistanceFormatter.format(m_data.getDistance());
                if(hideTimestamp || m_data.getTimeStamp() <= 0L)
                {
                    s2 = (new StringBuilder(s2)).append("").toString();
                } else
                {
                    // The long timestamp is narrowed to int before formatting.
                    String s3 = TimeUtils.formatTimeSince((int) m_data.getTimeStamp());
                    if(TextUtils.isEmpty(s3))
                    {
                        s2 = (new StringBuilder(s2)).append("").toString();
                    } else
                    {
                        s2 = (new StringBuilder(s2)).append(" | ").append(s3).toString();
                    }
                }
                // The text is stored on the item before being shown, so the click listener passes
                // the same string to the profile screen.
                distanceText = s2;
                radaruserviewholder.distanceView.setText(distanceText);
        }
    }

    protected final int _getViewResId()
    {
        return R.layout.bt_look_around_item;
    }
}
