package com.zalsabex.bars.ui.admindelete.apply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.bars.ui.BTBarBaseActivity;

/**
 * Screen where a bar admin deletes a thread, a post or a comment with a reason. An id of -1 means
 * the item is not one of that kind (e.g. postId -1 deletes the whole thread).
 */
public class BTBarAdminDeleteActivity extends BTBarBaseActivity {
	private static final String INTENT_KEY_BAR_ID = "bar_id";
	private static final String INTENT_KEY_THREAD_ID = "thread_id";
	private static final String INTENT_KEY_POST_ID = "post_id";
	private static final String INTENT_KEY_COMMENT_ID = "comment_id";

	public static void navigate(Context context, int barId, long threadId, long postId, long commentId) {
		Intent intent = new Intent(context, BTBarAdminDeleteActivity.class);
		intent.putExtra(INTENT_KEY_BAR_ID, barId);
		intent.putExtra(INTENT_KEY_THREAD_ID, threadId);
		intent.putExtra(INTENT_KEY_POST_ID, postId);
		intent.putExtra(INTENT_KEY_COMMENT_ID, commentId);
		context.startActivity(intent);
	}

	@Override
	protected void _onUIBuild(Bundle savedInstanceState) {
		super._onUIBuild(savedInstanceState);
		Intent intent = getIntent();
		setContentView(new BTBarAdminDeleteView(this,
				intent.getIntExtra(INTENT_KEY_BAR_ID, -1),
				intent.getLongExtra(INTENT_KEY_THREAD_ID, -1L),
				intent.getLongExtra(INTENT_KEY_POST_ID, -1L),
				intent.getLongExtra(INTENT_KEY_COMMENT_ID, -1L)));
	}
}
