/*
 * Opens a screen that lists the bars of one category. `navigate` puts the category id into an
 * Intent, and `_onUIBuild` reads it back and builds a `BTBarCategoryBarListView` for it.
 */
package com.zalsabex.bars.ui.category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActivity;

public class BTBarCategoryBarListActivity extends BBBaseActivity{
	public static final String INTENT_CATEGORY_ID = "category_id";

	public static void navigate(final Context context,final int categoryId){
		final Intent intent = new Intent(context,BTBarCategoryBarListActivity.class);
		intent.putExtra(INTENT_CATEGORY_ID, categoryId);
		context.startActivity(intent);
	}
	
	@Override
	protected void _onUIBuild(Bundle savedInstanceState) {
		super._onUIBuild(savedInstanceState);
		// Falls back to category 1 when the Intent carries no category id.
		int categoryId = getIntent().getIntExtra(INTENT_CATEGORY_ID, 1);
		setContentView(new BTBarCategoryBarListView(this, categoryId));
	}
	
}
