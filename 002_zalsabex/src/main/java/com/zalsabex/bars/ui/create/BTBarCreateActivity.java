package com.zalsabex.bars.ui.create;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.bars.R;
import com.zalsabex.bars.ui.BTBarBaseActivity;

/**
 * The screen for creating a bar, opened from the bar home's header.
 */
public class BTBarCreateActivity extends BTBarBaseActivity {

	public static void navigate(Context context) {
		context.startActivity(new Intent(context, BTBarCreateActivity.class));
	}

	@Override
	protected void _onUIBuild(Bundle savedInstanceState) {
		super._onUIBuild(savedInstanceState);
		setContentView(R.layout.bt_bar_create);
	}
}
