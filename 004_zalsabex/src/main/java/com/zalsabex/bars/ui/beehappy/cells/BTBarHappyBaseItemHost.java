/*
 * Abstract base for feed item hosts, defining five view-type ids (0 to 4), their count, and an
 * isRightView check that accepts any view.
 */
package com.zalsabex.bars.ui.beehappy.cells;

import android.view.View;

import com.veltenex.ui.base.ah;

public abstract class BTBarHappyBaseItemHost<T> extends ah<T>
{
	public static final int ITEM_VIEW_TYPE_SINGLE = 0;
	
	public static final int ITEM_VIEW_TYPE_THREE_IMAGE = 1;
	
	public static final int ITEM_VIEW_TYPE_SIX_IMAGE = 2;
	
	public static final int ITEM_VIEW_TYPE_NO_MORE_STORY = 3;

	public static final int ITEM_VIEW_TYPE_BELOW_ARE_OLD_STORY = 4;
	
	/**
	 * Equals the number of distinct type ids above (0 through 4), so adding a new type means
	 * raising this value.
	 */
	public static final int ITEM_VIEW_TYPE_COUNT = 5;

	public boolean isRightView(View view)
	{
		return true;
	}
}
