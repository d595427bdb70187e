/*
 * Host for a data-less separator row: it supplies its own layout resource, binds nothing, and
 * reports the below-are-old-story view type.
 */
package com.zalsabex.bars.ui.beehappy.cells;

import android.view.View;

import com.zalsabex.bars.R;

public class BTBarHappyBelowOldStoryItemHost extends BTBarHappyBaseItemHost<Void>
{
	public BTBarHappyBelowOldStoryItemHost()
	{
	}

	protected int _getViewResId()
	{
		return R.layout.bt_bar_happy_below_old_story_item;
	}

	public void onBindData(View v)
	{
	}

	@Override
	public int getItemViewType()
	{
		return BTBarHappyBaseItemHost.ITEM_VIEW_TYPE_BELOW_ARE_OLD_STORY;
	}
}
