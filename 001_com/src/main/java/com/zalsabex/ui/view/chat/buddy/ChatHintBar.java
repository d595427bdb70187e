package com.zalsabex.ui.view.chat.buddy;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.veltenex.log.ResourceUtil;
import com.veltenex.loop.LoopScheduler;

/**
 * A one-line hint shown under the action bar of a buddy chat (e.g. that the buddy came online or
 * can be called back); it hides itself after three seconds.
 */
final class ChatHintBar {
	private final BTBuddyChatView chatView;
	private TextView hintView;
	private final Runnable hideRunnable = new Runnable() {
		@Override
		public void run() {
			if (hintView != null) {
				hintView.setVisibility(View.GONE);
			}
		}
	};

	ChatHintBar(BTBuddyChatView chatView) {
		this.chatView = chatView;
	}

	/**
	 * Shows the string; nothing is shown while the chat has no FrameLayout parent.
	 */
	void showHint(int stringId) {
		if (hintView == null) {
			if (!(chatView.getParent() instanceof FrameLayout)) {
				return;
			}
			hintView = new TextView(chatView.getContext());
			hintView.setGravity(Gravity.CENTER);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP);
			params.topMargin = chatView.m_actionBar == null ? 0 : chatView.m_actionBar.getMeasuredHeight();
			((FrameLayout) chatView.getParent()).addView(hintView, params);
		}
		hintView.setText(ResourceUtil.getString(stringId));
		hintView.setVisibility(View.VISIBLE);
		LoopScheduler.getInstance().removeCallback(hideRunnable);
		LoopScheduler.getInstance().postDelayed(hideRunnable, 3000);
	}
}
