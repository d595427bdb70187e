/*
 * Opens the screen for one thread. Each static navigate method packs a thread id and a source into
 * an Intent, adds a post id and a force-check mode for some callers, and starts the activity from
 * the caller's context. When the activity builds its UI, it reads back only the thread id and the
 * source and hands them to a BTBarPostsView that becomes the whole content. If no positive thread
 * id arrived, the activity closes itself instead.
 */
package com.zalsabex.bars.ui.posts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.bars.ui.BTBarBaseActivity;
import com.zalsabex.bars.util.BarConst;
import com.zalsabex.bars.util.BarConst;

public class BTBarPostsActivity extends BTBarBaseActivity {
	/**
	 * Extra key for an int whose values are the FORCE_CHECK_ constants below.
	 */
	public static final String INTENT_KEY_FORCE_CHECK = "force_check";

	/**
	 * means not force check
	 */
	public static final int FORCE_CHECK_NO_CHECK = 0;
	/**
	 * means force check thread
	 */
	public static final int FORCE_CHECK_CHECK_THREAD = 1;
	/**
	 * means force check post
	 */
	public static final int FORCE_CHECK_CHECK_POST = 2;

	public static final String INTENT_KEY_POST_ID = "post_id";
	/**
	 * Private, so outside code can fill this extra only through the static navigate methods.
	 */
	private static final String INTENT_KEY_THREAD_ID = "thread_id";
	private static final String INTENT_KEY_SOURCE = "source";

	/**
	 * Sets the source to SOURCE_THREAD and the force-check mode to FORCE_CHECK_CHECK_POST,
	 * together with the post id.
	 */
	public static void navigateToPostActivityForceCheckPost(Context context, long threadId, long postId) {
		Intent intent = new Intent(context, BTBarPostsActivity.class);
		intent.putExtra(INTENT_KEY_THREAD_ID, threadId);
		intent.putExtra(INTENT_KEY_SOURCE, BarConst.Source.SOURCE_THREAD);
		intent.putExtra(INTENT_KEY_POST_ID, postId);
		intent.putExtra(INTENT_KEY_FORCE_CHECK, FORCE_CHECK_CHECK_POST);

		context.startActivity(intent);
	}

	public static void navigateToPostActivityForceCheckThread(Context context, long threadId) {
		Intent intent = new Intent(context, BTBarPostsActivity.class);
		intent.putExtra(INTENT_KEY_THREAD_ID, threadId);
		intent.putExtra(INTENT_KEY_SOURCE, BarConst.Source.SOURCE_THREAD);
		intent.putExtra(INTENT_KEY_FORCE_CHECK, FORCE_CHECK_CHECK_THREAD);

		context.startActivity(intent);
	}

	/**
	 * Sets neither a post id nor a force-check extra.
	 */
	public static void navigateToPostActivity(Context context, long threadId, BarConst.Source source) {
		Intent intent = new Intent(context, BTBarPostsActivity.class);
		intent.putExtra(INTENT_KEY_THREAD_ID, threadId);
		intent.putExtra(INTENT_KEY_SOURCE, source);

		context.startActivity(intent);
	}

	/**
	 * A found post's entry: the thread from the caller's source, with the post under post_id. The
	 * thread names its own bar, and the screen opens at the thread's start whatever the floor.
	 */
	public static void navigate(Context context, int barId, long threadId, long postId, int floorNum, BarConst.Source source) {
		Intent intent = new Intent(context, BTBarPostsActivity.class);
		intent.putExtra(INTENT_KEY_THREAD_ID, threadId);
		intent.putExtra(INTENT_KEY_SOURCE, source);
		intent.putExtra(INTENT_KEY_POST_ID, postId);

		context.startActivity(intent);
	}

	@Override
	protected void _onUIBuild(Bundle savedInstanceState) {
		super._onUIBuild(savedInstanceState);

		// A missing extra reads as 0, which fails the check below and finishes the activity, as
		// any negative id also does.
		long threadId = getIntent().getLongExtra(INTENT_KEY_THREAD_ID, 0);
		if (threadId > 0) {
			// The source is passed on as a plain Serializable, without a cast; when no source
			// extra was set it is null.
			BTBarPostsView view = new BTBarPostsView(this, threadId, getIntent().getSerializableExtra(INTENT_KEY_SOURCE));
			setContentView(view);
		} else {
			finish();
		}
	}
}
