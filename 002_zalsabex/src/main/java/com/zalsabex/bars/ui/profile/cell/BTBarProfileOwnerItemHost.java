/*
 * Supplies a profile cell that shows one user's avatar and display name under the club owner
 * label, and opens that user's info activity when tapped. Cached user info is applied at once.
 * When nothing is cached, a fetch is started and its callback fills the view once the data
 * arrives.
 */
package com.zalsabex.bars.ui.profile.cell;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalsabex.bars.R;
import com.zalsabex.club.ui.profile.view.BTClubProfileOwnerItemView;
import com.veltenex.app.GlobalData;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.manager.ClubMemberManager;
import com.veltenex.ui.control.profile.cell.row.ProfileCell;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;

public class BTBarProfileOwnerItemHost extends ProfileCell
{
	int userId;
	BTClubProfileOwnerItemView view;

	
	public BTBarProfileOwnerItemHost(final int userId)
	{
		super(1);
		
		this.userId = userId;
		
	}


	@Override
	public View getItemView(Context context)
	{
		view = new BTClubProfileOwnerItemView(context);
		
		view.setLabel(R.string.label_club_owner);

		
		view.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(GlobalData.getInstance().getAppContext(), BTUserInfoActivity.class);
				intent.putExtra("userid", userId);
				GlobalData.getInstance().getAppContext().startActivity(intent);
				
			}
		});
		
		ClubMemberManager.getInstance();
		BBUserInfo userInfo = ClubMemberManager.getUserInfo(userId);
		
		if(userInfo != null)
		{
			view.setAvatarId(userInfo.getAvatar());
			view.setValue(userInfo.getDisplayName());
		}
		else
		{
			ClubMemberManager.getInstance().fetchUserInfo(userId, new Runnable()
			{
				
				@Override
				public void run()
				{
					ClubMemberManager.getInstance();
					// The callback writes to the view field, so if getItemView runs again before
					// the fetch returns, the newer view is the one updated.
					BBUserInfo userInfo = ClubMemberManager.getUserInfo(userId);
					// The callback applies the data only if the cache now has the entry with a
					// nonzero version. Otherwise the avatar and name stay unset.
					if(userInfo != null && userInfo.getVersion() != 0)
					{
					view.setAvatarId(userInfo.getAvatar());
					view.setValue(userInfo.getDisplayName());
					}
				}
			});
		
		}

		return view;
	}

}
