/*
 * Builds the cover-and-avatar view for a bar profile from the state given at construction. The
 * editable flag is copied into the view only when getItemView runs, so setEditable must be called
 * before that to take effect.
 */
package com.zalsabex.bars.ui.profile.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.bars.ui.profile.BTBarProfileView$State;
import com.zalsabex.bars.ui.profile.view.BTBarCoverAndAvatarView;
import com.veltenex.ui.control.profile.cell.row.ProfileCell;

public class BTBarProfileCoverHost extends ProfileCell
{
	private BTBarCoverAndAvatarView view;
	private BTBarProfileView$State state;
	private boolean editable;
	
	public BTBarProfileCoverHost(BTBarProfileView$State state)
	{
		super(0);
		this.state = state;
	}

	
	@Override
	public View getItemView(Context context)
	{
		view = new BTBarCoverAndAvatarView(context);
		view.setEditable(editable);
		view.setState(state);
		
		return view;
	}


	public void setEditable(boolean editable)
	{
		this.editable = editable;
	}
}
