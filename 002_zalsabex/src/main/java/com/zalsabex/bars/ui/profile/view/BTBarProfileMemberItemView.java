/*
 * Profile row with a text label and a horizontal strip of member avatars, holding as many as fit
 * the screen width. Each avatar uses cached user info when present. Otherwise it starts a fetch
 * whose callback later sets the avatar and the tap handler. Tapping an avatar opens that user's
 * info activity. setMembers clears the container first, so repeated calls replace the avatars
 * rather than append to them.
 */
package com.zalsabex.bars.ui.profile.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.veltenex.app.GlobalData;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.log.Dimens;
import com.veltenex.util.ResourceHelper;
import com.veltenex.manager.ClubMemberManager;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.profile.cell.view.BBProfileMultiLineItemView;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;

import java.util.List;

public class BTBarProfileMemberItemView extends BBProfileMultiLineItemView
{

	private TextView mLabelView;

	public BTBarProfileMemberItemView(Context context)
	{
		super(context);
	}
	
	@Override
	protected void onCreate(Context context)
	{
		addView(inflate(context, R.layout.bt_bar_profile_member_item_view, null), initLayoutParams());
		mLabelView = (TextView)findViewById(R.id.label);
		mContainerView = (LinearLayout)findViewById(R.id.bar_member_container);
	}
	
	private LinearLayout mContainerView;

	public void setMembers(final List<Integer> members)
	{
		mContainerView.removeAllViews();
	
		// Each avatar is a square three large spacings wide, with a small-spacing right margin.
		final int itemSize = Dimens.largeSpacing * 3;
		
		// The screen width minus four large spacings is divided by one slot, an avatar plus its
		// margin. For example, with width 400, largeSpacing 10 and smallSpacing 5, the item is 30
		// and (400-40)/35 = 10 avatars at most, since integer division drops the remainder.
		int maxForScreen = (ResourceHelper.getScreenWidth() - Dimens.largeSpacing*4) / (itemSize + Dimens.smallSpacing);
		
		// The count never exceeds the number of members, so an empty list adds no avatars.
		int count = Math.min(maxForScreen, members.size());
				
		for(int i = 0; i<count; i++)
		{
			final BBAvatarControl2 control = new BBAvatarControl2(getContext());
			
			ClubMemberManager.getInstance();
			final BBUserInfo userInfo = ClubMemberManager.getUserInfo(members.get(i));
			// The index is copied into a final local so the fetch callback can read the same
			// member id from the list later.
			final int finalI =i; 
			if(userInfo != null)
			{
				control.setAvatarId(userInfo.getAvatar());
				control.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						
						Intent intent = new Intent(GlobalData.getInstance().getAppContext(), BTUserInfoActivity.class);
						intent.putExtra("userid", userInfo.getUserId());
						GlobalData.getInstance().getAppContext().startActivity(intent);
						
					}
				});
			}
			else
			{
				
				// Until this fetch calls back, the avatar control is in the row with no image and
				// no click handler.
				ClubMemberManager.getInstance().fetchUserInfo(members.get(i), new Runnable()
				{
					
					@Override
					public void run()
					{
						ClubMemberManager.getInstance();
						BBUserInfo userInfo = ClubMemberManager.findUserInfo(members.get(finalI));
						control.setAvatarId(userInfo.getAvatar());
						control.setOnClickListener(new OnClickListener()
						{
							@Override
							public void onClick(View v)
							{
								
								
								Intent intent = new Intent(GlobalData.getInstance().getAppContext(), BTUserInfoActivity.class);
								intent.putExtra("userid", userInfo.getUserId());
								GlobalData.getInstance().getAppContext().startActivity(intent);
								
							}
						});
					}
				});
			}
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemSize, itemSize);
			params.rightMargin = Dimens.smallSpacing;
			mContainerView.addView(control, params);
		}
		
	}

	public void setLabel(CharSequence label)
	{
		mLabelView.setText(label);
	}
	
}
