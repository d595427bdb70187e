/*
 * A single comment row. It inflates `bt_bar_comment_item` into itself and keeps the comment text
 * and date views. `setData` fills them from a `BTBarCommentInfo` and wires a tap, which opens the
 * author's profile, and a long press, which copies the comment text to the clipboard.
 */
package com.zalsabex.bars.ui.comments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarCommentInfo;
import com.zalsabex.bars.ui.posts.cells.BTBarCommentTextView;
import com.veltenex.util.ResourceHelper;

/**
 * @related bt_bar_comment_item.xml
 */
public class BTBarCommentItemView extends LinearLayout{

	private BTBarCommentInfo mBarCommentInfo;
	private TextView mDateText;
	
	BTBarCommentTextView mCommentTextView;

	public BTBarCommentItemView(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		setBackgroundColor(ResourceHelper.getColor(R.color.white));
		LayoutParams l = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		LayoutInflater inflater = LayoutInflater.from(context);
		View contentView =
				inflater.inflate(R.layout.bt_bar_comment_item, this, false);
		contentView.setLayoutParams(l);
		mCommentTextView =
				(BTBarCommentTextView)contentView.findViewById(R.id.bars_comment_text);
		mDateText = ((TextView)contentView.findViewById(R.id.bars_comment_date));
		addView(contentView);

	}

	/**
	 * `d` must not be null, since its getters are called directly. Each call replaces both
	 * listeners.
	 */
	public void setData(BTBarCommentInfo d)
	{
		this.mBarCommentInfo = d;
		String message = this.mBarCommentInfo.getContent();
		int authorId = this.mBarCommentInfo.getUserId();
		// A reply user id is passed along so the text view can render the comment as a reply.
		int replyAId = this.mBarCommentInfo.getReplyUserId();
		
		mCommentTextView.setData(d.getBarId(), authorId, replyAId, message);
		
		int barId = d.getBarId();
		long threadId = d.getThreadId();
		long postId = d.getPostId();
		long commentId = d.getCommentId();
		mCommentTextView.setOnClick(barId, threadId, postId,commentId);
		
		
		mDateText.setText(this.mBarCommentInfo.getTimeString());
		
		this.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				// The author id is read when the tap happens, so a recycled row that got new data
				// opens the new author.
				int authorId = mBarCommentInfo.getUserId();
				mCommentTextView.showProfileActivity(authorId);
			}
		});
		
		this.setOnLongClickListener(new View.OnLongClickListener(){

			@Override
			public boolean onLongClick(View v) {
				// Returning true consumes the long press, so the tap listener does not also fire.
				if (mBarCommentInfo == null) return true;
				// copy the comment text to the clipboard
				ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
				if (clipboard != null) {
					// A null label is allowed, and only the plain comment text is copied.
					clipboard.setPrimaryClip(ClipData.newPlainText(null, mBarCommentInfo.getContent()));
				}
				return true;
			}
			
		});
	}
	
}
