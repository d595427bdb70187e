package com.zalsabex.bars.ui.search;

import android.os.Bundle;

import com.zalsabex.bars.ui.BTBarBaseActivity;

/**
 * Hosts the bar search screen, BTBarSearchActivity$BTBarSearchView.
 */
public class BTBarSearchActivity extends BTBarBaseActivity {

	@Override
	protected void _onUIBuild(Bundle savedInstanceState) {
		super._onUIBuild(savedInstanceState);
		setContentView(new BTBarSearchActivity$BTBarSearchView(this));
	}
}
