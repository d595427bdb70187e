/*
 * Row view for a club member list that shows avatar, name, public buzz badge, signature and a
 * gender/age chip, plus an optional section title and edit button. setData tags the row with the
 * member's user id and shows the cached user info at once. When that info is out of date, it asks
 * ClubMemberManager to fetch it with a UserInfoRefresher, which redraws the row from the cache by
 * reading the tag back. setUserInfo and the edit-button toggles both decide whether the signature
 * is visible.
 */
package com.zalsabex.club.ui.profile.member;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.club.R;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.log.ProfileUtils;
import com.veltenex.manager.ClubMemberManager;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.BBTrimmedTextView;

public class BTClubMemberListItemView
  extends FrameLayout
{
  private BBAvatarControl2 mAvatarControl;
  private ImageView mBuzzIcon;
  private Button mEditButton;
  private TextView mGenderView;
  private TextView mSignature;
  private TextView mTitleView;
  private BBTrimmedTextView mUserName;
  
  public BTClubMemberListItemView(Context context)
  {
    super(context);
    initView(context);
  }
  
  private void initView(Context context)
  {
    inflate(context, R.layout.bt_club_member_item_view, this);
    this.mTitleView = ((TextView)findViewById(R.id.title));
    this.mAvatarControl = ((BBAvatarControl2)findViewById(R.id.userAvatar));
    this.mUserName = ((BBTrimmedTextView)findViewById(R.id.username));
    this.mBuzzIcon = ((ImageView)findViewById(R.id.public_buzz_status));
    this.mGenderView = ((TextView)findViewById(R.id.gender));
    this.mSignature = ((TextView)findViewById(R.id.userSignature));
    this.mEditButton = ((Button)findViewById(R.id.edit_btn));
  }
  
  /**
   * The chip is hidden only when there is neither a gender icon nor an age. An icon with age 0
   * shows the icon alone with no padding, and age 23 shows "23" beside the icon with 4 px padding.
   */
  private void updateGender(BBUserInfo info)
  {
    int gender = info.getGender();
    Drawable genderIcon = ProfileUtils.getGenderIcon(gender);
    int age = ProfileUtils.getAgeFromBirthday(info.getBirthday());
    if ((genderIcon == null) && (age == 0))
    {
      this.mGenderView.setVisibility(View.GONE);
      return;
    }
    this.mGenderView.setCompoundDrawablesWithIntrinsicBounds(genderIcon, null, null, null);
    this.mGenderView.setBackgroundDrawable(new ColorDrawable(ProfileUtils.getGenderBgColor(gender)));
    this.mGenderView.setVisibility(View.VISIBLE);
    if (age > 0)
    {
      this.mGenderView.setText("" + age);
      this.mGenderView.setCompoundDrawablePadding(4);
      return;
    }
    this.mGenderView.setText("");
    this.mGenderView.setCompoundDrawablePadding(0);
  }
  
  final void setUserInfo(BBUserInfo info)
  {
    this.mAvatarControl.setAvatarId(info.getAvatar());
    this.mUserName.setText(info.getDisplayName());
    this.mBuzzIcon.setVisibility(info.isPublicBuzzAvailable() ? View.VISIBLE : View.GONE);
    if (!TextUtils.isEmpty(info.getSignature()))
    {
      this.mSignature.setVisibility(View.VISIBLE);
      this.mSignature.setText(info.getSignature());
    }
    else
    {
      // Clearing the text keeps hideEditButton from showing an old signature for a user who has
      // none.
      this.mSignature.setText("");
      this.mSignature.setVisibility(View.GONE);
    }
    updateGender(info);
  }
  
  public void setData(DBClubMember member)
  {
    int userId = member.getUserId();
    // UserInfoRefresher reads this tag back. If the row is rebound before the fetch returns, the
    // refresher redraws the newer user rather than the old one.
    setTag(Integer.valueOf(userId));
    ClubMemberManager.getInstance();
    BBUserInfo info = ClubMemberManager.getUserInfo(userId);
    if (!info.isValidVersion()) {
      ClubMemberManager.getInstance().fetchUser(userId, new UserInfoRefresher(this));
    }
    // Cached info is shown at once even when stale, and is replaced when the fetch runs the
    // refresher.
    setUserInfo(info);
    setOnClickListener(new BTClubMemberListItemView$ProfileClick(this));
    this.mEditButton.setOnClickListener(new BTClubMemberListItemView$RemoveClick(this, member));
  }
  
  public void setTitle(String title)
  {
    this.mTitleView.setText(title);
  }
  
  public void setTitleShown(boolean shown)
  {
    this.mTitleView.setVisibility(shown ? View.VISIBLE : View.GONE);
  }
  
  public void showEditButton()
  {
    this.mEditButton.setVisibility(View.VISIBLE);
    // The signature is hidden while editing and restored in hideEditButton only if it has text.
    this.mSignature.setVisibility(View.GONE);
  }
  
  public void hideEditButton()
  {
    this.mEditButton.setVisibility(View.GONE);
    if (!TextUtils.isEmpty(this.mSignature.getText())) {
      this.mSignature.setVisibility(View.VISIBLE);
    }
  }
}
