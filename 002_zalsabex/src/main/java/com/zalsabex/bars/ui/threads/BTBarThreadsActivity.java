package com.zalsabex.bars.ui.threads;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.bars.ui.BTBarBaseActivity;

/**
 * Screen listing the threads of one bar. The static navigate helpers are the entry points, and
 * each of them sets the bar id.
 */
public class BTBarThreadsActivity extends BTBarBaseActivity {
	public static final String INTENT_KEY_FORCE_CHECK = "force_check";

	/**
	 * means not force check
	 */
	public static final int FORCE_CHECK_NO_CHECK = 0;
	/**
	 * means force check bar
	 */
	public static final int FORCE_CHECK_CHECK_BAR = 1;

	private static final String INTENT_KEY_BAR_ID = "bar_id";
	private static final String INTENT_KEY_JOINED = "joined";

	public static void navigateToThreadActivity(Context context, int barId) {
		navigateToThreadActivity(context, barId, false);
	}

	/**
	 * joined: the bar was joined just before, so the screen shows its welcome guide.
	 */
	public static void navigateToThreadActivity(Context context, int barId, boolean joined) {
		Intent intent = new Intent(context, BTBarThreadsActivity.class);
		intent.putExtra(INTENT_KEY_BAR_ID, barId);
		intent.putExtra(INTENT_KEY_JOINED, joined);
		context.startActivity(intent);
	}

	/**
	 * Opens the bar asking the screen to check the bar with the server first.
	 */
	public static void navigateToThreadActivityForceCheckBar(Context context, int barId) {
		Intent intent = new Intent(context, BTBarThreadsActivity.class);
		intent.putExtra(INTENT_KEY_BAR_ID, barId);
		intent.putExtra(INTENT_KEY_FORCE_CHECK, FORCE_CHECK_CHECK_BAR);
		context.startActivity(intent);
	}

	@Override
	protected void _onUIBuild(Bundle savedInstanceState) {
		super._onUIBuild(savedInstanceState);

		// A missing, zero or negative bar id closes the screen instead of building a view.
		int barId = getIntent().getIntExtra(INTENT_KEY_BAR_ID, 0);
		if (barId > 0) {
			setContentView(new BTBarThreadsView(this, barId, getIntent().getBooleanExtra(INTENT_KEY_JOINED, false)));
		} else {
			finish();
		}
	}
}
