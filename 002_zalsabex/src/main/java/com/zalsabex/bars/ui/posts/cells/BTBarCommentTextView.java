/*
 * Shows one comment as a line that starts with the author's clickable name and, for replies, the
 * clickable name of the user being answered. setData stores the ids and the content and reads the
 * cached user info. It asks ClubMemberManager to fetch any stale entry, redraws through updateUI
 * when the entry arrives, and draws once right away with what it has. setOnClick sends taps on the
 * line to event-bus messages, while CommentSpan handles taps on the names by opening either a
 * member menu or a profile.
 */
package com.zalsabex.bars.ui.posts.cells;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.network.TCPBarDBNetworkRequest.IDsExtraInfo;
import com.zalsabex.bars.ui.posts.BTBarPostsView.NewCommentClick;
import com.zalsabex.bars.ui.posts.BTBarUserMenuDelegate;
import com.zalsabex.bars.util.ActivityLauncher;
import com.veltenex.app.AppConfig;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.util.ResourceHelper;
import com.veltenex.manager.ClubMemberManager;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.bus.EventBus;
import com.veltenex.ui.control.PopupMenu;

public class BTBarCommentTextView extends TextView {
	int mBarId;
	int mUserId = -1;
	/**
	 * -1 means no user; a reply id of 0 or less means the comment answers no one.
	 */
	int mReplyUserId = -1;
	private String mContent = "";
	BBUserInfo mUserInfo = null;
	BBUserInfo mReplyUserInfo = null;

	public BTBarCommentTextView(Context context) {
		super(context);
		init();
	}

	public BTBarCommentTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public BTBarCommentTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
		setTextColor(ResourceHelper.getColor(R.color.opacity_87_black));
		setBackgroundColor(ResourceHelper.getColor(R.color.zalsabex_common_white_bg));
	}

	public void setData(int barId, int userId, int replyId, String content) {
		mBarId = barId;
		mUserId = userId;
		mReplyUserId = replyId;
		mContent = content;
		// Get userUpdateInfo
		mUserInfo = ClubMemberManager.getInstance().getUserInfo(mUserId);
		// Only a stale entry starts a fetch. Its callback reads mUserId when it runs, so a view
		// rebound in the meantime loads its new author.
		if (!mUserInfo.isValidVersion()) {
			// If the info is not a valid version, fetch it and update the UI
			ClubMemberManager.getInstance().fetchUserInfo(mUserId, new Runnable() {
				@Override
				public void run() {
					mUserInfo = ClubMemberManager.getInstance().getUserInfo(mUserId);
					updateUI(mUserInfo, mReplyUserInfo);
				}
			});
		}
		// Get reply user update info
		mReplyUserInfo = null;
		// mReplyUserInfo was cleared just above, so a reused view for a comment without a reply
		// target drops the earlier reply name.
		if (mReplyUserId > 0) {
			mReplyUserInfo = ClubMemberManager.getInstance().getUserInfo(mReplyUserId);
			if (!mReplyUserInfo.isValidVersion()) {
				// If the info is not a valid version, fetch it and update the UI
				final int fetchReplyId = mReplyUserId;
				ClubMemberManager.getInstance().fetchUserInfo(mReplyUserId, new Runnable() {
					@Override
					public void run() {
						// fetchReplyId was captured before the fetch, so a late answer for an
						// earlier binding is dropped once the view shows another reply target.
						if (mReplyUserId != fetchReplyId) {
							return;
						}
						mReplyUserInfo = ClubMemberManager.getInstance().getUserInfo(fetchReplyId);
						updateUI(mUserInfo, mReplyUserInfo);
					}
				});
			}
		}

		updateUI(mUserInfo, mReplyUserInfo);
	}

	public void setOnClick(final int barId, final long threadId, final long postId,
			final long commentId) {
		// set click event for button

		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View btn) {
				// mUserId is read at tap time, so it follows the latest setData. A comment by
				// anyone other than AppConfig.counter posts new_comment; otherwise
				// comment_delete_click is posted with the full set of ids.
				if (mUserId != AppConfig.counter.intValue()) {
					EventBus.getInstance().post("new_comment",
							new BaseEvent(new NewCommentClick(threadId, postId, mUserId, commentId)));
				} else {
					IDsExtraInfo ids = new IDsExtraInfo(mUserId, barId, threadId, postId, commentId);
					EventBus.getInstance().post("comment_delete_click",
							new BaseEvent(ids));

				}

			}
		});

		setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {
				IDsExtraInfo ids = new IDsExtraInfo(mUserId, barId, threadId, postId, commentId);
				EventBus.getInstance().post("comment_long_clicked",
						new BaseEvent(ids));
				// Returning true consumes the long press, so no click follows it.
				return true;
			}
		});

	}

	/**
	 * Opens the profile of the given user.
	 */
	public void showProfileActivity(int userId) {
		ActivityLauncher.userProfile(getContext(), userId);
	}

	final void updateUI(BBUserInfo userInfo, BBUserInfo replyUserInfo) {
		String username = ResourceHelper.getString(R.string.label_zalsabex_user);
		if (userInfo != null && userInfo.getDisplayName() != null) {
			username = userInfo.getDisplayName();
		}
		String text = mContent != null ? mContent : "";

		if (replyUserInfo != null) {
			String replyToUsername = ResourceHelper.getString(R.string.label_zalsabex_user);
			// isEmpty also catches a null name; the author's name above falls back to the default
			// label only when it is null.
			if (!TextUtils.isEmpty(replyUserInfo.getDisplayName())) {
				replyToUsername = replyUserInfo.getDisplayName();
			}
			String spannableText = username + " @ " + replyToUsername + ": " + text;
			SpannableString ss = new SpannableString(spannableText);
			int replyFromAppendLen = " @ ".length();
			// Example: author Ann, reply target Bo and text hi give "Ann @ Bo: hi"; Ann spans 0 to
			// 3, and Bo starts at 3 + 3 = 6 and ends at 8.
			int replyToStartIndex = username.length() + replyFromAppendLen;
			addSpan(ss, mUserId, 0, username);
			addSpan(ss, mReplyUserId, replyToStartIndex, replyToUsername);
			setText(ss);
		} else {
			String spannableText = username + ": " + text;
			SpannableString ss = new SpannableString(spannableText);
			addSpan(ss, mUserId, 0, username);
			setText(ss);
		}

		// Without LinkMovementMethod, the ClickableSpans would receive no taps.
		setMovementMethod(LinkMovementMethod.getInstance());
		setHighlightColor(getSolidColor());
	}

	/**
	 * Puts a click span and a bold span over the same name range; exclusive edges keep text typed
	 * next to the name out of both spans.
	 */
	private void addSpan(SpannableString ss, int userId, int start, String userName) {
		// Make the name clickable
		ss.setSpan(new CommentSpan(getContext(), mBarId, userId, userName), start, start + userName.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start, start + userName.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	class CommentSpan extends ClickableSpan {
		private int mUserId;
		private Context mContext;
		private BTBarUserMenuDelegate delegate;

		public CommentSpan(Context context, int barId, int userId, String userName) {
			mUserId = userId;
			mContext = context;
			delegate = new BTBarUserMenuDelegate(mContext, barId, userId, userName);
		}

		@Override
		public void onClick(View widget) {
			// mBarId is the enclosing view's current field. A member menu opens only when the
			// viewer is owner or admin and the tapped name is not AppConfig.counter; every other
			// tap opens the profile.
			if (BTBarManager.isOwnerOrAdmin(mBarId) && AppConfig.counter.intValue() != mUserId) {
				PopupMenu menu = new PopupMenu(getContext(), ResourceHelper.getString(R.string.bt_bar_actions));
				// The delegate both receives the menu's clicks and fills its items before the menu
				// is built and shown.
				menu.setMenuListener(delegate);
				delegate.setMenuView(menu);
				menu.buildFullscreenMenu();
				menu.showAnchored(widget);
			} else {
				ActivityLauncher.userProfile(mContext, mUserId);
			}
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			// Draws the name without an underline, in the author-name color.
			ds.setUnderlineText(false);
			ds.setColor(ResourceHelper.getColor(R.color.bar_post_author_name_text));
		}
	}

}
