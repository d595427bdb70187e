/*
 * Builds one grid cell: a square avatar centred at the top, with a single-line, end-ellipsized
 * name below it. An image button can be laid over the avatar to delete the member. The name is
 * placed relative to the avatar through Id.avatarID, so the avatar must keep that id. The delete
 * listener is held weakly and read only inside addDeleteButton, so setDeleteMemberCallback has to
 * run before the button is added.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.zalsabex.resource.DrawableRes;
import com.zalsabex.resource.Id;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;
import com.ixtefen.android.widget.BTextView;

import java.lang.ref.WeakReference;

/**
 * User grid item: avatar with the name below it
 *
 */
public class BBUserGridItemView extends RelativeLayout
{	
	/**
	 * Side length of both the avatar and the delete button, four grid units.
	 */
	public static final int avatarSize = 4 * Dimens.gridUnit;

	private BTextView nameText;
	private BBUserAvatarBasicControl avatar;
	/**
	 * Held weakly, so this view does not keep the listener alive. If the listener has been
	 * collected, the delete button is added without a click listener.
	 */
	private WeakReference<View.OnClickListener> deleteMemberListener;
	
	public BBUserGridItemView(Context context) 
	{
		super(context);

		avatar = new BBUserAvatarControl(context);
		RelativeLayout.LayoutParams avatarParams = new RelativeLayout.LayoutParams(avatarSize, avatarSize);
		avatarParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		avatarParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		avatar.setId(Id.avatarID);
		addView(avatar, avatarParams);

		// name
		nameText = new BTextView(context);
		nameText.setSingleLine();
		nameText.setEllipsize(TextUtils.TruncateAt.END);
		nameText.setGravity(Gravity.CENTER_HORIZONTAL);

		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The full width lets horizontal gravity
		// centre the name under the avatar.
		LayoutParams nameParams = new LayoutParams(-1, -2);
		nameParams.addRule(RelativeLayout.BELOW, Id.avatarID);
		addView(nameText, nameParams);
	}
	
	/**
	 * add delete button over the avatar
	 */
	public final void addDeleteButton()
	{
		ImageButton btn = new ImageButton(getContext());
		btn.setId(Id.deleteBtnID);
		btn.setBackgroundColor(Color.TRANSPARENT);
		btn.setImageDrawable(ResourceUtil.getDrawable(DrawableRes.zalsabex_delete_btn_small));
		
	    // Avatar clicks stay off while the delete button is shown; removeDeleteButton turns them
	    // back on.
	    avatar.setClickable(false);
		
		if(deleteMemberListener != null && deleteMemberListener.get() != null)
		{
			btn.setOnClickListener(deleteMemberListener.get());
		}
		
		RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(avatarSize, avatarSize);
		// The button is the same size as the avatar and is aligned to its bottom and centre, so it
		// covers the avatar exactly.
		layoutParam.addRule(RelativeLayout.ALIGN_BOTTOM, Id.avatarID);
		layoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
		addView(btn, layoutParam);
	}
	
	/**
	 * remove delete button 
	 */
	public final void removeDeleteButton()
	{
		View view = this.findViewById(Id.deleteBtnID);
		avatar.setClickable(true);
		
		this.removeView(view);
	}
	
	/**
	 * set user information
	 * @param userInfo user information
	 */
	public void setUserInfo(BBUserInfo userInfo)
	{
		// The avatar is keyed by user id only, and the label takes the display name.
		this.avatar.setUserId(userInfo.getUserId());;
		this.nameText.setText(userInfo.getDisplayName());
	}
	
	/**
	 * set delete member call back
	 * @param deleteMemCB delete member call back
	 */
	public void setDeleteMemberCallback(View.OnClickListener deleteMemCB)
	{
		deleteMemberListener = new WeakReference<View.OnClickListener>(deleteMemCB);
	}
}
