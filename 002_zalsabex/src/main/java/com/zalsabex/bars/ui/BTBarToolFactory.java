package com.zalsabex.bars.ui;

import android.content.Context;
import android.util.Pair;

import com.zalsabex.bars.R;
import com.zalsabex.bars.ui.category.BTBarCategoryActivity;
import com.veltenex.ui.base.BTScreenHandler;

/**
 * Builds the bar module's navigation actions: each pairs the screen to open with its title.
 */
public class BTBarToolFactory {

	/** Browsing bars from the bar home opens the category list. */
	public static Pair<BTScreenHandler, Integer> newBarBrowseForHomeAction() {
		BTScreenHandler handler = new BTScreenHandler() {
			@Override
			public void navigate(Context context) {
				BTBarCategoryActivity.navigate(context);
			}
		};
		return new Pair<BTScreenHandler, Integer>(handler, R.string.bt_bar_categories);
	}
}
