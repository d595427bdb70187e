/*
 * Supplies a profile cell that shows bar member avatars and a label with the member count, and
 * opens the member list for this bar when tapped. The count is read only when getItemView builds
 * the view, so setMemberCount must be called first or the label shows 0.
 */
package com.zalsabex.bars.ui.profile.cell;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalsabex.bars.R;
import com.zalsabex.bars.ui.members.BTBarMemberListActivity;
import com.zalsabex.bars.ui.profile.view.BTBarProfileMemberItemView;
import com.veltenex.util.ResourceHelper;
import com.veltenex.ui.control.profile.cell.row.ProfileCell;

import java.util.List;

public class BTBarProfileMemberItemHost extends ProfileCell
{
	private List<Integer> members;
	int barId;
	private int memberCount;
	private BTBarProfileMemberItemView view;

	public BTBarProfileMemberItemHost(final int barId, List<Integer> members)
	{
		super(1);
		this.members = members;
		this.barId = barId;
	}
	
	@Override
	protected View getItemView(final Context context)
	{
		view = new BTBarProfileMemberItemView(context);
		view.setMembers(members);
		// The count is appended in parentheses to the localized label, so a count of 12 adds
		// "(12)".
		view.setLabel(ResourceHelper.getString(R.string.bt_bar_members) + "("+memberCount+")");
		view.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(context, BTBarMemberListActivity.class);
				// The member list screen receives the bar id under the extra key "barid".
				intent.putExtra("barid", barId);
				context.startActivity(intent);
			}
		});
		return view;
	}

	public void setMemberCount(int m_count) {
		memberCount = m_count;
	}

	
}
