/*
 * Screen showing the comments of one post. Each of the four navigate variants sets the post id and
 * a force-check mode, and some also set a keyboard flag, a notification source, a thread id or a
 * comment id. `_onUIBuild` reads the post id, keyboard flag and source, and builds a
 * `BTBarCommentsView` from them. If the post id is not positive, it shows an error alert and
 * finishes instead. Saved instance state is passed through to that view when it exists.
 */
package com.zalsabex.bars.ui.comments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.bars.R;
import com.zalsabex.bars.ui.BTBarBaseActivity;
import com.veltenex.manager.alert.AlertManager;

import java.io.Serializable;

public class BTBarCommentsActivity extends BTBarBaseActivity{

	private static final String INTENT_KEY_POST_ID = "key_post_id";

	private static final String INTENT_KEY_KEYBOARD_SHOW = "key_keyboard_show";
	
	private static final String INTENT_KEY_SOURCE = "key_source";
	
	public static final String INTENT_KEY_THREAD_ID = "key_thread_id";
	public static final String INTENT_KEY_COMMENT_ID = "key_comment_id";
	public static final String INTENT_KEY_FORCE_CHECK = "force_check";
	/**
	 * Values stored under `INTENT_KEY_FORCE_CHECK`. Only the notification variants set anything
	 * other than `NO_CHECK`.
	 */
	public static final int NO_CHECK = 0;
	public static final int CHECK_POST = 1;
	public static final int CHECK_COMMENT = 2;
	
	/**
	 * Where the comments screen was opened from, when that matters to it.
	 */
	public enum Source {
		SOURCE_NOTIFICATION
	}

	BTBarCommentsView mView;


	public static void navigate(Context context, long postId) {
		Intent i = new Intent(context, BTBarCommentsActivity.class);
		i.putExtra(INTENT_KEY_POST_ID, postId);
		i.putExtra(INTENT_KEY_FORCE_CHECK, NO_CHECK);
		context.startActivity(i);
	}

	public static void navigateFromNotificationAndForceCheckPost(Context context, long threadId,long postId ){
		Intent i = new Intent(context, BTBarCommentsActivity.class);
		i.putExtra(INTENT_KEY_POST_ID, postId);
		i.putExtra(INTENT_KEY_SOURCE, Source.SOURCE_NOTIFICATION);
		i.putExtra(INTENT_KEY_THREAD_ID, threadId);
		// `CHECK_POST` travels with a thread id, while `CHECK_COMMENT`, further below, travels
		// with a comment id instead.
		i.putExtra(INTENT_KEY_FORCE_CHECK, CHECK_POST);
		context.startActivity(i);
	}
	
	public static void navigateFromNotificationAndForceCheckComment(Context context, long postId,long commentId){
		Intent i = new Intent(context, BTBarCommentsActivity.class);
		i.putExtra(INTENT_KEY_POST_ID, postId);
		i.putExtra(INTENT_KEY_SOURCE, Source.SOURCE_NOTIFICATION);
		i.putExtra(INTENT_KEY_COMMENT_ID, commentId);
		i.putExtra(INTENT_KEY_FORCE_CHECK, CHECK_COMMENT);
		context.startActivity(i);
	}
	
	public static void navigateWithKeyboard(Context context, long postId, boolean keyboardShow) {
		Intent i = new Intent(context, BTBarCommentsActivity.class);
		i.putExtra(INTENT_KEY_POST_ID, postId);
		i.putExtra(INTENT_KEY_KEYBOARD_SHOW, keyboardShow);
		i.putExtra(INTENT_KEY_FORCE_CHECK, NO_CHECK);
		context.startActivity(i);
	}

	@Override
	protected void _onUIBuild(Bundle savedInstanceState) {
		super._onUIBuild(savedInstanceState);
		long postId = getIntent().getLongExtra(INTENT_KEY_POST_ID, 0);
		boolean showKeyboard = getIntent().getBooleanExtra(INTENT_KEY_KEYBOARD_SHOW, false);
		// Null unless a notification variant launched the screen. Casting null to `Source` is
		// fine, so the view receives null in that case.
		Serializable source = getIntent().getSerializableExtra(INTENT_KEY_SOURCE);
		// A missing post id defaults to 0, which fails this check and closes the screen.
		if(postId > 0){
			mView = new BTBarCommentsView(this, postId,showKeyboard, (Source) source);
			this.setContentView(mView);
		}else{
			AlertManager.getInstance().showAlert(R.string.alert_error);
			finish();
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// `mView` stays null when `_onUIBuild` finished early on a bad post id, so the state hooks
		// must guard against it.
		if (mView != null) {
			mView.onSaveInstance(outState);
		}
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (mView != null) {
			mView.onRestoreInstance(savedInstanceState);
		}
	}

}
