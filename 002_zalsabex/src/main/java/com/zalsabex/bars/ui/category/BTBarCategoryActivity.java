package com.zalsabex.bars.ui.category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.bars.ui.BTBarBaseActivity;

/**
 * Hosts the list of bar categories.
 */
public class BTBarCategoryActivity extends BTBarBaseActivity {

	public static void navigate(Context context) {
		context.startActivity(new Intent(context, BTBarCategoryActivity.class));
	}

	@Override
	protected void _onUIBuild(Bundle savedInstanceState) {
		super._onUIBuild(savedInstanceState);
		setContentView(new BTBarCategoryActivity$BTBarCategoryView(this));
	}
}
