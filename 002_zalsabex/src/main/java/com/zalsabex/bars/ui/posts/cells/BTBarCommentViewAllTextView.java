/*
 * Shows a "view all comments" line with a post's comment count. When tapped, it posts
 * BAR_TOGGLE_COMMENT_VIEW with the post id on the event bus. The constructor used in code sets the
 * id and count before init, so the first text is correct. An inflated view shows a count of 0
 * until setData supplies both values.
 */
package com.zalsabex.bars.ui.posts.cells;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.util.BarEvents;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.bus.EventBus;
import com.veltenex.util.ResourceHelper;

@SuppressLint("ViewConstructor")
public class BTBarCommentViewAllTextView extends TextView {
	private int mPostCommentCount;
	long mPostId;

	public BTBarCommentViewAllTextView(Context context, long postId, int postCommentCount) {
		super(context);
		mPostId = postId;
		mPostCommentCount = postCommentCount;
		init();
	}

	public BTBarCommentViewAllTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * Points an inflated view at its post and comment count.
	 */
	public void setData(long postId, int postCommentCount) {
		mPostId = postId;
		mPostCommentCount = postCommentCount;
		setText(ResourceHelper.getFormattedString(R.string.bt_bar_view_all_comments, mPostCommentCount));
	}

	private void init() {
		setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
		setTextColor(ResourceHelper.getColor(R.color.bar_post_author_name_text));
		setBackgroundColor(ResourceHelper.getColor(R.color.zalsabex_common_white_bg));
		String text = ResourceHelper.getFormattedString(R.string.bt_bar_view_all_comments, mPostCommentCount);
		setText(text);

		setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View btn) {
            	// mPostId is read at tap time, so a later setData sends the toggle to the new
            	// post.
            	EventBus.getInstance().post(BarEvents.BAR_TOGGLE_COMMENT_VIEW,
            			new BaseEvent(mPostId));
            }
        });
		
	}

}
