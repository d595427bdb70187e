package com.zalsabex.bars.ui.kick;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.bars.R;
import com.zalsabex.bars.ui.BTBarBaseActivity;

/**
 * The screen for kicking (isKick) or banning a member of a bar.
 */
public class BTBarKickBanActivity extends BTBarBaseActivity {
	public static final String INTENT_IS_KICK = "is_kick";
	public static final String INTENT_BAR_ID = "bar_id";
	public static final String INTENT_USER_ID = "user_id";
	public static final String INTENT_USER_NAME = "user_name";

	public static void navigate(Context context, boolean isKick, int barId, int userId, String userName) {
		Intent intent = new Intent(context, BTBarKickBanActivity.class);
		intent.putExtra(INTENT_IS_KICK, isKick);
		intent.putExtra(INTENT_BAR_ID, barId);
		intent.putExtra(INTENT_USER_ID, userId);
		intent.putExtra(INTENT_USER_NAME, userName);
		context.startActivity(intent);
	}

	@Override
	protected void _onUIBuild(Bundle savedInstanceState) {
		super._onUIBuild(savedInstanceState);
		setContentView(R.layout.bt_bar_kick_ban);
	}
}
