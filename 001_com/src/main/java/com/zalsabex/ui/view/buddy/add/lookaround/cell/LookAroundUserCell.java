/*
 * A list cell for one nearby user, built from a BBUserGeoInfo. createView inflates the row and
 * caches a LookAroundViewHolder on it. bindView tags the view with the user id and fills it at
 * once, showing a placeholder while userInfo is null. In that case a FetchUserTask,
 * ReturnToLoopTask and BindUserTask chain loads the info in the background and rebinds on the
 * loop, where the id tag catches a view that was reused in the meantime. The distance text built
 * during binding is kept for OpenProfileListener.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.zalsabex.R;
import com.veltenex.app.AppConfig;
import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.chatcodec.DensityUtil;
import com.veltenex.chatcodec.DistanceFormatter;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.log.Dimens;
import com.veltenex.log.ProfileUtils;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.TimeUtils;
import com.veltenex.ui.control.BBTrimmedTextView;

public final class LookAroundUserCell extends BTLookAroundCellHost
{
	/**
	 * Null until setUserInfo or BindUserTask sets it. While it is null, bindView shows the
	 * placeholder and starts a fetch on each bind.
	 */
	BBUserInfo userInfo = null;
	
	BBUserGeoInfo geoInfo;
	protected boolean dividerVisible = true;
	protected boolean hideTimestamp = false;
	private boolean isFriend = false;
	/**
	 * Distance plus an optional time-since suffix, last written by bindUserToView and passed to
	 * the profile screen on click. It is null before the first full bind.
	 */
	protected String distanceText;

	public LookAroundUserCell(BBUserGeoInfo geoInfo)
	{
		super();
		this.geoInfo = geoInfo;
	}
	
	public final void setDividerVisible(boolean dividerVisible) 
	{
		this.dividerVisible = dividerVisible;
	}
	
	public final void setUserInfo(BBUserInfo userInfo) 
	{
		this.userInfo = userInfo;
	}
	
	public final void setFriend(boolean isFriend)
	{
		this.isFriend = isFriend;
	}
	
	@Override
	public final int getViewType()
	{
		return 0;
	}

	@Override
	public final View createView(Context context, LayoutInflater inflater)
	{
		View view = inflater.inflate(R.layout.bt_look_around_item, null);
		// The holder is stored under TAG_LIST_ITEM_A because bindView later overwrites the plain
		// tag with the user id.
		view.setTag(R.id.TAG_LIST_ITEM_A, new LookAroundViewHolder(view));
		view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Dimens.LIST_ITEM_HEIGHT));
		return view;
	}
	
	@Override
	public final void bindView(View view) 
	{
		int targetId = geoInfo.getUserId();
		// After an asynchronous load, bindUserToView compares this id tag to tell whether the view
		// still shows the same user.
		view.setTag(targetId);
		// Binding first makes the row show either the known user or the placeholder immediately,
		// before any fetch returns.
		bindUserToView(view, targetId);
		if(userInfo == null) 
		{
			// load the user info in the background, then rebind on the loop thread
			BackgroundExecutor.getInstance().post(new FetchUserTask(this, targetId, view));
		}
		
		// A new listener is set on each bind; when clicked, it reads geoInfo and distanceText from
		// this cell.
		view.setOnClickListener(new OpenProfileListener(this));
	}
	
	/**
	 * Fills the holder from userInfo and geoInfo. It is called from bindView and again from
	 * BindUserTask once the info has loaded.
	 */
	void bindUserToView(View view, int targetId)
	{
		LookAroundViewHolder holder = (LookAroundViewHolder)view.getTag(R.id.TAG_LIST_ITEM_A);
		
		// Placeholder state: the generic user label, with no gender, avatar, signature, like or
		// buzz badge, or distance, and a consumed width of 0.
		if(userInfo == null)
		{
			holder.gender.setVisibility(View.GONE);
			if(holder.avatar != null) {
				holder.avatar.setVisibility(View.INVISIBLE);
			}
			holder.username.setConsumedWidth(0);
			holder.likeStatus.setImageDrawable(null);
			holder.publicBuzzStatus.setVisibility(View.GONE);
			holder.username.setText(ResourceUtil.getString(R.string.label_zalsabex_user));
			holder.signature.setVisibility(View.GONE);
			holder.distance.setText("");
		}
		else 
		{
			// the view may have been recycled for another user meanwhile
			if(((Integer)view.getTag()).equals(targetId))
			{
				int gender = userInfo.getGender();	
				Drawable genderIcon = ProfileUtils.getGenderSmallIcon(gender);
				int age = ProfileUtils.getAgeFromBirthday(userInfo.getBirthday());
				// The gender badge is hidden only when there is neither an icon nor an age. For
				// example, age 25 shows the text 25 with padding 4, while age 0 with an icon shows
				// the icon alone with padding 0.
				if (genderIcon == null && age == 0)
					holder.gender.setVisibility(View.GONE);
				else
				{
					holder.gender.setCompoundDrawablesWithIntrinsicBounds(genderIcon, null, null, null);
					holder.gender.setBackgroundDrawable(ProfileUtils.getGenderIcon(gender));
					holder.gender.setVisibility(View.VISIBLE);
					if(age > 0) {
						holder.gender.setText(age + "");
						holder.gender.setCompoundDrawablePadding(4);
					} else {
						holder.gender.setText("");
						holder.gender.setCompoundDrawablePadding(0);
					}
				}
				
				SpannableStringBuilder nameString = new SpannableStringBuilder();
				nameString.append(BBTrimmedTextView.createEllipsizedText(userInfo.getDisplayName()));
				
				if (isFriend)
				{
					SpannableString friendTag = null;
					// On the dev server the tag is the bare label; otherwise it is wrapped as "
					// (label)" after the name.
					if (AppConfig.useDevServer)
					{
						String text = ResourceUtil.getString(R.string.label_friend);
						friendTag = new SpannableString(text);
					}
					else
					{
						String text = " (" + ResourceUtil.getString(R.string.label_friend) + ")";
						friendTag = new SpannableString(text);
					}
					
					DensityUtil.getInstance();
					// The tag is sized at 11 units converted to pixels, set in normal style and
					// grey, over its whole length.
					int defSize = (int)DensityUtil.toPixels(11);
					friendTag.setSpan(new AbsoluteSizeSpan(defSize), 0, friendTag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					friendTag.setSpan(new StyleSpan(Typeface.NORMAL), 0, friendTag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					friendTag.setSpan(new ForegroundColorSpan(0xFFAAAAAA), 0, friendTag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			        
					nameString.append(friendTag);
					// The tag's measured width goes to the username view. Without a tag the
					// consumed width is reset to 0, which also clears a value left from an earlier
					// bind of a friend.
					holder.username.setConsumedWidth(BBTrimmedTextView.measureTextWidth(friendTag, holder.username.getPaint()));
				}
				else
				{
					holder.username.setConsumedWidth(0);
				}
				
				// set like status
				if (userInfo.isLike())
				{
					holder.likeStatus.setImageDrawable(ResourceUtil.getDrawable(R.drawable.flip_like_label_s));
				}
				else
				{
					holder.likeStatus.setImageDrawable(null);					
				}
				
				holder.username.setText(nameString);
				
				if(holder.avatar != null) {
					holder.avatar.setAvatarId(userInfo.getAvatar());
					holder.avatar.setVisibility(View.VISIBLE);
				}
				if(TextUtils.isEmpty(userInfo.getSignature())) {
					holder.signature.setVisibility(View.GONE);
				} else {
					holder.signature.setVisibility(View.VISIBLE);
					holder.signature.setText(userInfo.getSignature());
				}
				String distance = DistanceFormatter.format(geoInfo.getDistance());
				
				String timeText = "";
				// The time suffix appears only when it is not hidden, the timestamp is positive
				// and formatting yields text. For example, distance D and time T give "D | T";
				// otherwise the text is just D.
				if (!hideTimestamp && geoInfo.getTimeStamp() > 0)
				{
					String timeSince = TimeUtils.formatTimeSince((int) geoInfo.getTimeStamp());
					if (!TextUtils.isEmpty(timeSince))
					{
						timeText = " | " + timeSince;					
					}
				}
				
				distanceText = distance + timeText;
				holder.distance.setText(distanceText);
				// Visibility is reapplied on every full bind, so a reused row picks up this cell's
				// setting.
				holder.divider.setVisibility(dividerVisible ? View.VISIBLE : View.GONE);
			}
		}
	}
}
