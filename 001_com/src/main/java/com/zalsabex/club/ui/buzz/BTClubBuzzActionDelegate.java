/*
 * Routes user actions on a buzz post list to screens, popups and server requests: each event-bus
 * subscriber and menu callback holds this delegate and reads or writes its shared fields. mPostId
 * names the post the current menu, confirm box or comment acts on, replyUserId the user a comment
 * replies to, and mBottom the bottom of that post's row. register must run before events arrive,
 * and unregister removes the same subscribers. The comment box's post button is wired in the
 * constructor.
 */
package com.zalsabex.club.ui.buzz;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;

import com.zalsabex.buzz.event.EventBus;
import com.zalsabex.buzz.event.Subscriber;
import com.zalsabex.buzz.ui.post.BTBuzzCommentView;
import com.zalsabex.buzz.ui.view.BTBuzzBaseItemView;
import com.zalsabex.club.R;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.core.ActivityRouter;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.ui.control.KeyboardUtils;
import com.veltenex.ui.control.BaseConfirmBox;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.OnMenuItemClickListener;

public class BTClubBuzzActionDelegate {

	/**
	 * A ScrollView or a ListView, kept as a ViewGroup for context, anchoring popups, posting work
	 * and scanning child rows.
	 */
	final ViewGroup mListView;
	final BTBuzzCommentView mCommentBox;
	final BTClubBuzzActionDelegate$IOpLoading mLoading;
	final BTClubBuzzActionDelegate$ScrollWrapper mScroll;
	/**
	 * Bottom edge of the post row being replied to, set by scrollToPost or from a reply event.
	 */
	int mBottom;
	String mPostId;
	int replyUserId;

	public BTClubBuzzActionDelegate(ScrollView listView, BTBuzzCommentView commentBox,
			BTClubBuzzActionDelegate$IOpLoading loading) {
		mListView = listView;
		mScroll = new BTClubBuzzActionDelegate$ScrollWrapper(listView);
		mCommentBox = commentBox;
		mLoading = loading;
		// initCommentBox uses mCommentBox, so it runs after that field is assigned.
		initCommentBox();
	}
	public BTClubBuzzActionDelegate(ListView listView, BTBuzzCommentView commentBox,
			BTClubBuzzActionDelegate$IOpLoading loading) {
		mListView = listView;
		mScroll = new BTClubBuzzActionDelegate$ScrollWrapper(listView);
		mCommentBox = commentBox;
		mLoading = loading;
		initCommentBox();
	}

	private void initCommentBox() {
		mCommentBox.setPostButtonClicked(new BTClubBuzzActionDelegate$PostButtonClickListener(this));
	}

	final Context getContext() {
		return mListView.getContext();
	}

	public static void visitUserProfile(Context context, int userId) {
		// Looks the profile screen class up by name and passes the user id in the "userid" extra;
		// single-top reuses that screen if it is already on top.
		Class cls = ActivityRouter.getActivityClass("BTUserInfoActivity");
		Intent intent = new Intent();
		intent.setClass(context, cls);
		intent.putExtra("userid", userId);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		context.startActivity(intent);
	}

	public void confirmPopup(ConfirmBoxCallback cb, int msgid) {
		BaseConfirmBox confirmBox = new BaseConfirmBox(getContext(), ResourceUtil.getString(msgid));
		// Keeping the callback in the field holds it until the user answers; only the latest box's
		// callback is kept.
		confirmBox.setCallback(mConfirmCallback = cb);
		confirmBox.showAtCenter(mListView);
	}

	/**
	 * Registers eleven subscribers by event name; each register call should be matched by
	 * unregister, which removes the same eleven pairs.
	 */
	public void register() {
		EventBus.getInstance().register("BUZZ_USER_CLICK", mUserClick);
		EventBus.getInstance().register("BUZZ_FAIL_CLICK", mPostFailed);
		EventBus.getInstance().register("BUZZ_LOCATION_CLICK", mLocationClick);
		EventBus.getInstance().register("BUZZ_RATE_BTN_CLICK", mRateClick);
		EventBus.getInstance().register("BUZZ_COMMENT_BTN_CLICK", mCommentClick);
		EventBus.getInstance().register("MORE_BTN_CLICK", mMoreClick);

		EventBus.getInstance().register("BUZZ_COMMENT_REPLY_CLICK", mReplyCommentClick);
		EventBus.getInstance().register("BUZZ_COMMENT_DELETE", mCommentRemoveClick);
		EventBus.getInstance().register("ITEM_CLICK", mOnItemClick);
		EventBus.getInstance().register("IMAGE_ITEM_CLICK", mOnImageItemClick);
		EventBus.getInstance().register("TRY_DELETE_CLICK", mDeleteClick);
	}

	public void unregister() {
		EventBus.getInstance().unregister("BUZZ_USER_CLICK", mUserClick);
		EventBus.getInstance().unregister("BUZZ_FAIL_CLICK", mPostFailed);
		EventBus.getInstance().unregister("BUZZ_LOCATION_CLICK", mLocationClick);
		EventBus.getInstance().unregister("BUZZ_RATE_BTN_CLICK", mRateClick);
		EventBus.getInstance().unregister("BUZZ_COMMENT_BTN_CLICK", mCommentClick);
		EventBus.getInstance().unregister("MORE_BTN_CLICK", mMoreClick);

		EventBus.getInstance().unregister("BUZZ_COMMENT_REPLY_CLICK", mReplyCommentClick);
		EventBus.getInstance().unregister("BUZZ_COMMENT_DELETE", mCommentRemoveClick);
		EventBus.getInstance().unregister("ITEM_CLICK", mOnItemClick);
		EventBus.getInstance().unregister("IMAGE_ITEM_CLICK", mOnImageItemClick);
		EventBus.getInstance().unregister("TRY_DELETE_CLICK", mDeleteClick);
	}

	final void showKeyboard() {
		// the box is hidden until now (hideKeyboard, the menus): a hidden field takes no focus, and
		// no keyboard shows for a field without focus
		mCommentBox.setVisibility(View.VISIBLE);
		mCommentBox.getEditView().requestFocus();
		KeyboardUtils.showSoftInput(mCommentBox.getEditView());

		// The "@name:" hint uses whatever user info getUserInfoOrLoad returns at this moment.
		if(replyUserId != 0) {
			final BBUserInfo userinfo = UserInfoManager.getInstance().getUserInfoOrLoad(replyUserId);
			mCommentBox.setDefaultString("@" + userinfo.getName() + ":");
		} else {
			mCommentBox.setDefaultString(ResourceUtil.getString(R.string.hint_send_comment));
		}
	}

	public void onKeyboardShow() {
		mCommentBox.setVisibility(View.VISIBLE);
		mCommentBox.getEditView().requestFocus();

		// The scroll is posted so it runs later, after the layout changes from showing the box and
		// keyboard.
		mListView.post(new BTClubBuzzActionDelegate$ScrollAboveCommentBox(this));
	}

	public void hideKeyboard() {
		// Hiding the box and resetting replyUserId ends any reply, so the next showKeyboard shows
		// the plain comment hint unless a reply sets it again.
		mCommentBox.setVisibility(View.GONE);
		KeyboardUtils.hideSoftInput(mCommentBox.getEditView());
		replyUserId = 0;
	}

	final void scrollToPost(String id) {
		// Only rows currently laid out as children are searched; if none matches, mBottom and
		// mPostId keep their old values.
		int count = mListView.getChildCount();
		for (int i = 0; i < count; i++) {
			View child = mListView.getChildAt(i);
			if (child != null && child instanceof BTBuzzBaseItemView) {
				if (((BTBuzzBaseItemView) child).getPostId().equals(id)) {
					mBottom = child.getBottom();
					mPostId = id;
					break;
				}
			}
		}
	}

	/**
	 * Field initializers run before the constructor body, so the subscribers exist before register
	 * is called.
	 */
	private Subscriber mPostFailed = new BTClubBuzzActionDelegate$FailedPostClickSubscriber(this);

	private Subscriber mLocationClick = new BTClubBuzzActionDelegate$LocationClickSubscriber(this);

	private Subscriber mOnImageItemClick = new BTClubBuzzActionDelegate$ImageItemClickSubscriber(this);

	private Subscriber mUserClick = new BTClubBuzzActionDelegate$UserClickSubscriber(this);

	private Subscriber mRateClick = new BTClubBuzzActionDelegate$RateClickSubscriber(this);

	private Subscriber mCommentClick = new BTClubBuzzActionDelegate$CommentClickSubscriber(this);

	/**
	 * Shared by every "more" menu; it reads mPostId, which MoreClickSubscriber sets before showing
	 * the menu.
	 */
	OnMenuItemClickListener mMoreMenuCallback = new BTClubBuzzActionDelegate$MoreMenuCallback(this);

	/** The shown confirm box's callback; the box holds it only weakly. */
	private ConfirmBoxCallback mConfirmCallback;

	private Subscriber mMoreClick = new BTClubBuzzActionDelegate$MoreClickSubscriber(this);

	private Subscriber mReplyCommentClick = new BTClubBuzzActionDelegate$ReplyCommentClickSubscriber(this);

	private Subscriber mOnItemClick = new BTClubBuzzActionDelegate$ItemClickSubscriber(this);

	private Subscriber mCommentRemoveClick = new BTClubBuzzActionDelegate$CommentDeleteSubscriber(this);

	private Subscriber mDeleteClick = new BTClubBuzzActionDelegate$DeleteClickSubscriber(this);

}
