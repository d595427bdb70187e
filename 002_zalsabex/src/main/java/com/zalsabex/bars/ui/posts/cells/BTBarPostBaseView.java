/*
 * Renders one post of a bar thread as a card: setData copies a BTBarPostInfo into the author line,
 * badges, title, content, mentions, role banner and a short list of comments inflated into this
 * layout. While attached to a window the view listens on the EventBus for comment brief, comment
 * create, comment delete and thread flag events. It redraws only for events that match the post it
 * currently shows. Comments lacking detail are fetched with GetCommentInfoRequest before
 * updateCommentView draws them. setData has to run before any event can arrive, because every
 * handler reads mBTBarPostInfo.
 */
package com.zalsabex.bars.ui.posts.cells;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarCommentInfo;
import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.network.TCPBarDBNetworkRequest.IDsExtraInfo;
import com.zalsabex.bars.network.bar.GetCommentInfoRequest;
import com.zalsabex.bars.network.bar.GetPostCommentListBriefRequest;
import com.zalsabex.bars.ui.comments.BTBarCommentsActivity;
import com.zalsabex.bars.ui.posts.BTBarPostsMenuDelegate;
import com.zalsabex.bars.ui.posts.BTBarUserMenuDelegate;
import com.zalsabex.bars.util.ActivityLauncher;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.handler.EventHandler;
import com.veltenex.loop.LoopHandler;
import com.veltenex.manager.ClubMemberManager;
import com.veltenex.app.AppConfig;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.log.Dimens;
import com.veltenex.util.Log2;
import com.veltenex.util.ResourceHelper;

import java.lang.ref.WeakReference;
import java.util.List;

public class BTBarPostBaseView extends LinearLayout
{
	
	/**
	 * Selects which badge showEditorOrSticky makes visible; HIDE_ALL hides both the sticky and the
	 * editor's choice text.
	 */
	enum ShowType {
		EDITOR, STICKY, HIDE_ALL
	}
	
	/**
	 * The post currently shown, replaced on each setData call; the event handlers and click
	 * listeners read it when they run.
	 */
	BTBarPostInfo mBTBarPostInfo;

	LinearLayout mCommentLayout;
	private LinearLayout mAttachments;
	private ImageButton mMoreButton;
	private TextView mContent;
	private TextView mTitle;
	private TextView mEditorChoice;
	private TextView mStickyText;
	private TextView mAuthorTextView;
	private TextView mLevelText;
	private TextView mDateText;
	private BBAvatarControl2 mAvatarView;
	private TextView mMentionTextView;
	private TextView mLocationTextView;
	private TextView mFloorTextView;
	private TextView mBannerTextView;

	/**
	 * USER_MENU and POST_MENU are only keys that showPopupMenu compares with equals to pick the
	 * user or post menu delegate.
	 */
	private String USER_MENU = "avatar";
	private String POST_MENU = "author_text";
	private BTBarPostsMenuDelegate mMenuDelegate;
	private BTBarUserMenuDelegate mUserMenuDelegate;
	/**
	 * While true the comment area stays empty and GONE; both updateCommentView and
	 * requestBriefCommentIfNecessaryAndAddCommentView check it first.
	 */
	private boolean mAlwaysHideCommentView = false;
	/**
	 * Kept from the last setData so that the retry callback in updateMentionText can rebuild the
	 * text from the same ids.
	 */
	private List<Integer> mMentionIds;

	private View mBaseView;

	/**
	 * Setting the flag back to false does not redraw anything; comments reappear only on the next
	 * updateCommentView or setData call.
	 */
	public void setAlwaysHideCommentView(boolean flag) {
		mAlwaysHideCommentView = flag;
		if (mAlwaysHideCommentView) {
			mCommentLayout.removeAllViews();
			mCommentLayout.setVisibility(GONE);
		}
	}

	public BTBarPostBaseView(Context context)
	{
		super(context);
		initView(context);
	}

	public BTBarPostBaseView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView(context);
	}
	

	private void initView(Context context)
	{
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Inflating with a null parent drops the root's XML layout params, so MATCH_PARENT width
		// is set by hand before the view is added to this layout.
		mBaseView = LayoutInflater.from(context).inflate(R.layout.bt_bar_post_content_base_item, null);
		mBaseView.setLayoutParams(layoutParams);
		

		mAvatarView = (BBAvatarControl2) mBaseView.findViewById(R.id.bars_post_avatar);
		mAuthorTextView = (TextView) mBaseView.findViewById(R.id.bar_post_author);
		mLevelText = (TextView) mBaseView.findViewById(R.id.bars_post_level);
		mDateText = (TextView) mBaseView.findViewById(R.id.bars_post_date);
		mEditorChoice = (TextView) mBaseView.findViewById(R.id.bars_post_editors_choice);
		mStickyText = (TextView) mBaseView.findViewById(R.id.bars_post_sticky);
		mTitle = (TextView) mBaseView.findViewById(R.id.bar_thread_title);
		mContent = (TextView) mBaseView.findViewById(R.id.bars_post_content);
		mAttachments = (LinearLayout) mBaseView.findViewById(R.id.bars_post_attachments_layout);
		mMoreButton = (ImageButton) mBaseView.findViewById(R.id.bars_post_more_image_button);
		mCommentLayout = (LinearLayout) mBaseView.findViewById(R.id.bars_post_comments_layout);
		
		mMentionTextView = (TextView)mBaseView.findViewById(R.id.bars_post_tag);
		mLocationTextView = (TextView)mBaseView.findViewById(R.id.bar_location_text);
		mFloorTextView = (TextView)mBaseView.findViewById(R.id.floor_text);
		
		mBannerTextView = (TextView)mBaseView.findViewById(R.id.post_banner_id);
		
		addView(mBaseView);

	}
	
	
	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// Each registration has a matching unregister in onDetachedFromWindow, so the handlers
		// fire only while the view is on screen.
		EventBus.getInstance().register("post_comment_brief_received", mCommentBriefReceived);
		EventBus.getInstance().register("create_comment", mCreateCommentReceived);
		EventBus.getInstance().register("delete_comment_received", mDeleteCommentReceived);
		EventBus.getInstance().register("update_thread_flag_received", mThreadFlagReceived);
	}
	
	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		EventBus.getInstance().unregister("post_comment_brief_received", mCommentBriefReceived);
		EventBus.getInstance().unregister("create_comment", mCreateCommentReceived);
		EventBus.getInstance().unregister("delete_comment_received", mDeleteCommentReceived);
		EventBus.getInstance().unregister("update_thread_flag_received", mThreadFlagReceived);
	}

	
	private EventHandler mCommentBriefReceived = new EventHandler()
	{
		
		@Override
		public void onEvent(final BaseEvent event)
		{
			// The event data is expected to be the Long id of the post whose brief comment list
			// has arrived.
			if(event == null || event.data == null || !(event.data instanceof Long))
			{
				return;
			}
			
			// A list cell may be reused for another post, so events for any other post id are
			// ignored.
			if(((Long)event.data).longValue() != mBTBarPostInfo.getPostId())
			{
				return;
			}
			
			// The redraw is posted to LoopHandler rather than run in the handler itself, and
			// mBTBarPostInfo is checked again when the runnable runs.
			LoopHandler.getInstance().post(new Runnable()
			{
				
				@Override
				public void run()
				{
					if (mBTBarPostInfo == null) {
						return;
					}
					requestBriefCommentIfNecessaryAndAddCommentView();
				}
			});
		}
	};
	
	private EventHandler mCreateCommentReceived = new EventHandler()
	{
		
		@Override
		public void onEvent(final BaseEvent event)
		{
			if(event == null || event.data == null || !(event.data instanceof IDsExtraInfo))
			{
				return;
			}
			
			// A created comment is matched by post id and redrawn from the post's cached brief
			// list, with no new request.
			if(((IDsExtraInfo)event.data).getPostId() != mBTBarPostInfo.getPostId())
			{
				return;
			}
			
			LoopHandler.getInstance().post(new Runnable()
			{
				
				@Override
				public void run()
				{
					updateCommentView();
				}
			});
			
		}
	};

	private EventHandler mDeleteCommentReceived = new EventHandler()
	{
		
		@Override
		public void onEvent(final BaseEvent event)
		{
			if(event == null || event.data == null || !(event.data instanceof IDsExtraInfo))
			{
				return;
			}
			
			// Deletion is handled the same way as creation: match the post id, then redraw from
			// the cached brief list.
			if(((IDsExtraInfo)event.data).getPostId() != mBTBarPostInfo.getPostId())
			{
				return;
			}
			
			LoopHandler.getInstance().post(new Runnable()
			{
				
				@Override
				public void run()
				{
					updateCommentView();
				}
			});
			
		}
	};

	private EventHandler mThreadFlagReceived = new EventHandler()
	{
		
		@Override
		public void onEvent(final BaseEvent event)
		{
			if(event == null || event.data == null)
			{
				return;
			}
			
			// The event is treated as a NetworkEvent, and only an error code of 0 counts as a
			// successful flag update.
			NetworkEvent networkEvent = (NetworkEvent)event;
			
			if (!(event.data instanceof IDsExtraInfo) || networkEvent.getErrorCode() != 0){
				return;
			}
			
			// Only the first floor of the matching thread shows the title and badges, so the other
			// floors ignore thread flag changes.
			if(((IDsExtraInfo)event.data).getThreadId() != mBTBarPostInfo.getThreadId() || !mBTBarPostInfo.isFirstFloor())
			{
				return;
			}
			
			// forceReload is followed by a full setData, which redraws the badges, title and
			// comments and also rebuilds the menu delegates. Unlike the other handlers, this runs
			// on the thread that delivers the event.
			mBTBarPostInfo.forceReload();
			setData(mBTBarPostInfo);	
		}
	};
	
	
	/**
	 * Fills every child view from currentPost and rewires all click handlers. It also starts up to
	 * three network requests: missing author info, missing comment details and the brief comment
	 * list.
	 */
	public void setData(final BTBarPostInfo currentPost) {
		this.mBTBarPostInfo = currentPost;
		mMenuDelegate = new BTBarPostsMenuDelegate(getContext(), mBTBarPostInfo);
		mUserMenuDelegate = new BTBarUserMenuDelegate(getContext(), mBTBarPostInfo.getBarId(), mBTBarPostInfo.getUserId(), mBTBarPostInfo.getAuthorName());
		
		// The first floor is the thread's opening post, so it gets a grey background and no click.
		// Other floors open the comments screen, passing true to navigateWithKeyboard.
		if(mBTBarPostInfo.isFirstFloor())
		{
			mBaseView.setOnClickListener(null);
			mBaseView.setBackgroundResource(R.color.grey_background);
		}
		else
		{
			mBaseView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v)
				{
					BTBarCommentsActivity.navigateWithKeyboard(v.getContext(), mBTBarPostInfo.getPostId(), true);
				}
			});
			
			mBaseView.setBackgroundResource(R.drawable.bt_bar_item_background);
		}
		
		// Long press anywhere on the card opens the post menu; because the long-click handler
		// returns true, that press is not also delivered as a click.
		addMenuSupport(mBaseView, POST_MENU, true);
		
		// The value of AppConfig.counter is passed as the role to isOwnerOrAdmin and is also
		// compared with the author id. Only when both checks pass do the avatar and name open the
		// user menu; otherwise they open the author's profile.
		int adminRole = AppConfig.counter.intValue();
		// Admin long click to active popup dialog
		if (BTBarManager.isOwnerOrAdmin(mBTBarPostInfo.getBarId(), adminRole)
				&& mBTBarPostInfo.getAuthorId() != adminRole) {
			addMenuSupport(getAvatarView(), USER_MENU, false);
			addMenuSupport(mAuthorTextView, USER_MENU, false);
		} else {
			View.OnClickListener listener = new OnClickListener() {

				@Override
				public void onClick(View v) {
					ActivityLauncher.userProfile(v.getContext(),
							mBTBarPostInfo.getAuthorId());
				}
			};
			getAvatarView().setOnClickListener(listener);
			mAuthorTextView.setOnClickListener(listener);
		}

		final int authorId = mBTBarPostInfo.getAuthorId();

		BBUserInfo user = ClubMemberManager.getInstance().getUserInfo(authorId);
		// When the cached user info is not a valid version, the name and avatar are set now from
		// the cache and replaced once requestUserInfo calls back.
		if (!user.isValidVersion()) {
			// Weak references keep the pending callback from holding the views alive after they
			// are released.
			final WeakReference<TextView> authorTextReference = new WeakReference<TextView>(mAuthorTextView);
			final WeakReference<BBAvatarControl2> avatarReference = new WeakReference<BBAvatarControl2>(getAvatarView());
			
			ClubMemberManager.getInstance().requestUserInfo(authorId, new Runnable() {
				@Override
				public void run() {
					//avoid the callback is zombie
					if (mBTBarPostInfo == null || mBTBarPostInfo.getUserId() != authorId) {
						return;
					}
					
					BBUserInfo user = ClubMemberManager.getInstance().getUserInfo(authorId);
					if (!user.isValidVersion()) {
						return;
					}else {
						//weak references prevent a memory leak
						TextView authorTextView = authorTextReference.get();
						if(authorTextView != null)
						{
							authorTextView.setText(user.getDisplayName());
						}
						
						BBAvatarControl2 avatarView = avatarReference.get();
						if(avatarView != null)
						{
							avatarView.setAvatarUri(currentPost.getAuthorAvatar());
						}
					}
				}
			});
		}

		mAuthorTextView.setText(user.getDisplayName());
		mLevelText.setText(mBTBarPostInfo.getLevel());
		
		String activeTimeStr = ResourceHelper.getFormattedString(R.string.bt_bar_post_active_time, mBTBarPostInfo.getFormattedTime() );
		
		getDateText().setText(activeTimeStr);
		
		// TextUtils.isEmpty treats null and "" alike, so a missing address hides the location row.
		if(TextUtils.isEmpty(mBTBarPostInfo.getLocationAddress()))
		{
			mLocationTextView.setVisibility(View.GONE);
		}
		else
		{
			mLocationTextView.setVisibility(View.VISIBLE);
			mLocationTextView.setText(mBTBarPostInfo.getLocationAddress());
		}
		
		//set floor
		mFloorTextView.setText(ResourceHelper.getFormattedString(R.string.bt_bar_post_floor, mBTBarPostInfo.getPostIndex()));
		
		//show Sticky en editor choice
		if(mBTBarPostInfo.isSticky())
		{
			showEditorOrSticky(ShowType.STICKY);
		}
		else if(mBTBarPostInfo.isEditorChoice())
		{
			showEditorOrSticky(ShowType.EDITOR);
		}
		else
		{
			showEditorOrSticky(ShowType.HIDE_ALL);
		}
		
		getTitleText().setText(mBTBarPostInfo.getThreadTitle());
		
		if(mBTBarPostInfo.isFirstFloor())
		{
			getTitleText().setVisibility(View.VISIBLE);
		}
		else
		{
			getTitleText().setVisibility(View.GONE);
		}
		
		getContentText().setText(mBTBarPostInfo.getContent());
		
		getAvatarView().setAvatarUri(mBTBarPostInfo.getAuthorAvatar());
		
		//comment
		requestBriefCommentIfNecessaryAndAddCommentView();
		
		//request comment brief if necessary
		if(mBTBarPostInfo.isNeedRequestAbstractComment())
		{
			GetPostCommentListBriefRequest req = new GetPostCommentListBriefRequest(mBTBarPostInfo.getBarId(), mBTBarPostInfo.getThreadId(), mBTBarPostInfo.getPostId());
			req.start();
		}

		addMenuSupport(getMoreButton(), POST_MENU, false);
		
		//mention
		mMentionIds = mBTBarPostInfo.getMentionedIds();
		
		updateMentionText(true);
		
		// The banner shows one role in this order: thread starter, then owner, then admin; a plain
		// member gets no banner.
		if(mBTBarPostInfo.getAuthorId() == mBTBarPostInfo.getFirstFloorAuthorId())
		{
			mBannerTextView.setText(ResourceHelper.getString(R.string.label_bar_role_thread_starter));
			mBannerTextView.setBackgroundResource(R.color.bar_post_start);
			mBannerTextView.setVisibility(View.VISIBLE);
		}
		else if(mBTBarPostInfo.isAuthorOwner())
		{
			mBannerTextView.setText(ResourceHelper.getString(R.string.label_bar_role_owner));
			mBannerTextView.setBackgroundResource(R.color.bar_post_owner);
			mBannerTextView.setVisibility(View.VISIBLE);
		}
		else if(mBTBarPostInfo.isAuthorAdmin())
		{
			mBannerTextView.setText(ResourceHelper.getString(R.string.label_bar_role_admin));
			mBannerTextView.setBackgroundResource(R.color.bar_post_mod);
			mBannerTextView.setVisibility(View.VISIBLE);
		}
		else
		{
			mBannerTextView.setVisibility(View.GONE);
		}
	}

	
	/**
	 * Builds a comma-separated list of clickable names, for example ids [7, 9] give "Name7,
	 * Name9", with each name opening that user's profile. With retry true, each user whose info is
	 * stale is requested, and every callback rebuilds the list with retry false, so the requests
	 * cannot repeat in a loop.
	 */
	final void updateMentionText(final boolean retry)
	{		
		if(mMentionIds != null && mMentionIds.size()>0)
		{	
			mMentionTextView.setVisibility(View.VISIBLE);
			// ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
			mMentionTextView.setMovementMethod(LinkMovementMethod.getInstance());
			SpannableStringBuilder builder = new SpannableStringBuilder();
			
			for(Integer userId : mMentionIds)
			{
				BBUserInfo user = ClubMemberManager.getInstance().getUserInfo(userId.intValue());
				String dispName = user.getDisplayName();
				
				if(!user.isValidVersion() && retry)
				{
					ClubMemberManager.getInstance().requestUserInfo(user.getUserId().intValue(), new Runnable()
					{
						
						@Override
						public void run()
						{
							updateMentionText(false);
						}
					});
				}

				// The span covers the whole display name, from 0 to its length, and is exclusive
				// at both ends, so the ", " added next stays unclickable.
				SpannableString string = new SpannableString(dispName);
				NameSpan span = new NameSpan(getContext(), userId);
				string.setSpan(span, 0, dispName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				
				// The separator is added only once the builder holds a name, so the first name has
				// no leading comma.
				if(TextUtils.isEmpty(builder))
				{
					builder.append(string);
				}
				else
				{
					builder.append(", ");
					builder.append(string);
				}
			}

			mMentionTextView.setText(builder);
		}
		else
		{
			mMentionTextView.setVisibility(View.GONE);
		}
	
	}
	
	/**
	 * Rebuilds the comment block from the post's cached brief list. When the post has more than 3
	 * comments in total, a view-all row goes right after the first brief comment. For example,
	 * brief comments A, B, C with a comment count of 10 give A, view all, B, C; a count of 3 gives
	 * A, B, C.
	 */
	final void updateCommentView()
	{
		List<BTBarCommentInfo> commentArray = mBTBarPostInfo.getCommentInfoBrief();

		if (commentArray == null || commentArray.size() == 0 || mAlwaysHideCommentView) {
			mCommentLayout.setVisibility(View.GONE);
			return;
		}

		int margin = Dimens.LAYOUT_MARGIN;
		int leftmargin = Dimens.LAYOUT_LEFT_MARGIN;
		int padding = Dimens.LAYOUT_BOTTOM_MARGIN;

		// create main layout for the comment
		final LinearLayout layout = new LinearLayout(mCommentLayout.getContext());
		layout.setOrientation(LinearLayout.VERTICAL);

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(leftmargin, margin, margin, padding);

		layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		for (int i = 0; i < commentArray.size(); i++) {

			if (i == 1 && mBTBarPostInfo.getCommentCount() > 3) {
				addViewAllCommentsView(layout);
			}
			addOneCommentView(commentArray.get(i), layout);
		}
		// The old content is cleared before the new layout is added, so repeated calls replace the
		// comments instead of stacking them.
		mCommentLayout.removeAllViews();
		mCommentLayout.addView(layout);

		mCommentLayout.setVisibility(View.VISIBLE);
	}
	
	
	/**
	 * Adds one comment row built from the comment's bar, user, reply user and text; a click on the
	 * row receives the full bar, thread, post and comment ids.
	 */
	private void addOneCommentView(BTBarCommentInfo commentInfo, LinearLayout layout) {
		int replyId = commentInfo.getReplyUserId();
		String text = commentInfo.getContent();

		int margin = Dimens.COMMENT_MARGIN;
		int padding = Dimens.COMMENT_PADDING;

		BTBarCommentTextView commentTextView = new BTBarCommentTextView(layout.getContext());

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// The 1 pixel bottom margin leaves a thin gap between stacked comment rows.
		layoutParams.setMargins(margin, margin, margin, 1);
		commentTextView.setLayoutParams(layoutParams);

		commentTextView.setPadding(padding, padding, padding, padding);
		commentTextView.setData(commentInfo.getBarId(), commentInfo.getUserId(), replyId, text);
		commentTextView.setOnClick(commentInfo.getBarId(), commentInfo.getThreadId(), commentInfo.getPostId(),
				commentInfo.getCommentId());
		layout.addView(commentTextView);// add to layout
	}
	
	
	private void addViewAllCommentsView(LinearLayout layout) {
		int margin = Dimens.COMMENT_MARGIN;
		int padding = Dimens.VIEW_ALL_PADDING;

		// The row receives the post id and total comment count, from which it builds its label and
		// its click target.
		BTBarCommentViewAllTextView viewAllTextView = new BTBarCommentViewAllTextView(layout.getContext(),
				mBTBarPostInfo.getPostId(), mBTBarPostInfo.getCommentCount());

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(margin, margin, margin, 1);
		viewAllTextView.setLayoutParams(layoutParams);

		viewAllTextView.setPadding(padding, padding, padding, padding);
		viewAllTextView.setGravity(Gravity.CENTER | Gravity.CENTER);
		viewAllTextView.setTypeface(null, Typeface.BOLD);

		layout.addView(viewAllTextView);
	}

	
	
/**
 * If every brief comment already has its details, they are drawn at once. Otherwise the missing
 * ids are fetched first, and the block is redrawn only when the request succeeds; on failure a
 * line is logged and the current view is left unchanged.
 */
final void requestBriefCommentIfNecessaryAndAddCommentView()
{
	if(mAlwaysHideCommentView)
	{
		mCommentLayout.setVisibility(View.GONE);
		return;
	}
	
	List<Long> requestCommentIds = mBTBarPostInfo.getCommentInfoBriefNeedRequest();
	
	if(requestCommentIds == null || requestCommentIds.size() <= 0)
	{
		updateCommentView();
		return;
	}
	
	GetCommentInfoRequest request = new GetCommentInfoRequest(mBTBarPostInfo.getPostId(), requestCommentIds, new EventHandler()
	{
		
		@Override
		public void onEvent(BaseEvent event)
		{
			if(event == null || !((NetworkEvent)event).isSuccess()){
				Log2.log("The event is null");
				return;
			}
			
			if(mCommentLayout != null)
			{
				updateCommentView();
			}
				
			
		}
	});
	request.start();
}
	

	
	/**
	 * Makes a mentioned name clickable: a tap opens the profile for mUserId, and the name is drawn
	 * in the author name color without an underline.
	 */
	static class NameSpan extends ClickableSpan
	{
		
		int mUserId;
		Context mContext;
		
		public NameSpan(Context context, int userId)
		{
			mUserId = userId;
			mContext = context;
		}
		


		@Override
		public void onClick(View widget)
		{
			ActivityLauncher.userProfile(mContext, mUserId);
		}
		
		
		public void updateDrawState(TextPaint ds)
		{
		    ds.setUnderlineText(false);
		    ds.setColor(ResourceHelper.getColor(R.color.bar_post_author_name_text));
		}
		
	}


	public LinearLayout getCommentLayout(){
		return mCommentLayout;
	}
	
	public LinearLayout getAttachmentLayout(){
		return mAttachments;
	}
	
	public ImageButton getMoreButton() {
		return mMoreButton;
	}

	private BBAvatarControl2 getAvatarView() {
		return mAvatarView;
	}

	private TextView getDateText() {
		return mDateText;
	}

	/**
	 * Sets the sticky and editor's choice texts so that at most one of them is visible.
	 */
	public void showEditorOrSticky(ShowType type) {
		switch (type) {
		case EDITOR:
			mEditorChoice.setVisibility(View.VISIBLE);
			mStickyText.setVisibility(View.GONE);
			break;

		case STICKY:
			mEditorChoice.setVisibility(View.GONE);
			mStickyText.setVisibility(View.VISIBLE);
			break;

		case HIDE_ALL:
			mEditorChoice.setVisibility(View.GONE);
			mStickyText.setVisibility(View.GONE);
			break;
		}
	}
	
	public TextView getTitleText() {
		return mTitle;
	}

	public TextView getContentText() {
		return mContent;
	}

	/**
	 * Does nothing for a null target. Each call replaces the target's earlier click or long-click
	 * listener, so the last call for a view decides which menu it opens.
	 */
	private void addMenuSupport(View target, final String type, boolean longClick) {
		if (target == null) {
			return;
		}
		target.setClickable(true);
		
		if (longClick) {
			target.setOnLongClickListener(new OnLongClickListener() {
				
				@Override
				public boolean onLongClick(View v) {
					showPopupMenu(type);
					return true;
				}
			});
		} else {
			target.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					showPopupMenu(type);
				}
			});
		}
	}

	/**
	 * Builds a new PopupMenu on each call. The chosen delegate gets the popup through setMenuView
	 * and acts as its listener, and the menu is anchored to the root view.
	 */
	final void showPopupMenu(final String type) {
		PopupMenu popup = new PopupMenu(getContext(), ResourceHelper.getString(R.string.bt_bar_actions));
		
		if (type.equals(USER_MENU)) {
			popup.setMenuListener(mUserMenuDelegate);
			mUserMenuDelegate.setMenuView(popup);
		} else if (type.equals(POST_MENU)) {
			popup.setMenuListener(mMenuDelegate);
			mMenuDelegate.setMenuView(popup);
		}
			
		popup.buildFullscreenMenu();
		popup.showAnchored(getRootView());
	}
}
