package com.zalsabex.bars.ui.members;

import android.os.Bundle;

import com.zalsabex.bars.ui.BTBarBaseActivity;
import com.zalsabex.bars.ui.profile.BTBarMemberView;

/**
 * Hosts a bar's member list, BTBarMemberView, for the bar in the "barid" extra.
 */
public class BTBarMemberListActivity extends BTBarBaseActivity {

	@Override
	protected void _onUIBuild(Bundle savedInstanceState) {
		super._onUIBuild(savedInstanceState);
		setContentView(new BTBarMemberView(this, getIntent().getIntExtra("barid", 0)));
	}
}
