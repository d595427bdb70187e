package com.zalsabex.bars.ui.threads;

import android.os.Bundle;

import com.zalsabex.bars.R;
import com.zalsabex.bars.ui.BTBarBaseActivity;

/**
 * Opened by tapping a bar's cover in its thread list; the bar id comes in the "id" extra.
 */
public class BarEditBG extends BTBarBaseActivity {

	@Override
	protected void _onUIBuild(Bundle savedInstanceState) {
		super._onUIBuild(savedInstanceState);
		setContentView(R.layout.bt_bar_cover);
	}
}
