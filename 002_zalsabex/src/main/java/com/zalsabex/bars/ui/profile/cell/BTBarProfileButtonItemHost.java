package com.zalsabex.bars.ui.profile.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.ui.profile.BTBarProfileView$State;
import com.zalsabex.bars.ui.profile.view.BTBarProfileButtonItemView;
import com.veltenex.ui.control.profile.cell.row.ProfileCell;

/**
 * The join, apply and leave buttons of a bar's profile, shown for the current user's role there.
 */
public class BTBarProfileButtonItemHost extends ProfileCell
{
	private final BTBarProfileView$State state;

	public BTBarProfileButtonItemHost(BTBarProfileView$State state)
	{
		super(SECTION_FOOTER);
		this.state = state;
	}

	@Override
	protected View getItemView(Context context)
	{
		BTBarProfileButtonItemView view = new BTBarProfileButtonItemView(context, state.barId);
		view.setRole(BTBarManager.getMyRole(state.barId));
		return view;
	}
}
