/*
 * Shows one post (one "floor") of a thread as a list row. setData binds a BTBarPostInfo to an
 * inflated layout and fills in the author, date, location, floor number, tag and role banners,
 * title, content, avatar, mentions, up to three brief comments and the like controls. While the
 * view is attached to a window it listens on the event bus for comment-brief, comment-info, create
 * and delete comment, thread-flag, user-info-list and like events. Each listener filters by post
 * or thread id before it redraws the matching part. Two request ids decide whether a user-info
 * reply redraws the comment block or the mention line. Call setData before any bus event can
 * arrive, because every listener reads mBTBarPostInfo.
 */
package com.zalsabex.bars.ui.posts.cells;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarCommentInfo;
import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.CommentInfoEvent;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.event.SetPostLikeEvent;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.network.GetCommentInfoRequest;
import com.zalsabex.bars.network.GetPostCommentListBriefRequest;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;
import com.zalsabex.bars.ui.comments.BTBarCommentsActivity;
import com.zalsabex.bars.ui.posts.BTBarPostsMenuDelegate;
import com.zalsabex.bars.ui.posts.BTBarPostsView.NewCommentClick;
import com.zalsabex.bars.ui.posts.BTBarUserMenuDelegate;
import com.zalsabex.bars.util.ActivityLauncher;
import com.veltenex.app.AppConfig;
import com.veltenex.app.AppContext;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.data.RequestId;
import com.veltenex.log.DisplayFormat;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.notify.bus.result.CommandResult;
import com.veltenex.ui.control.PopupMenu;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A LinearLayout whose only child is the inflated base layout. Subclasses reach the bound post and
 * the attachments container through the two protected fields.
 */
public class BTBarPostInfoBaseItemView extends LinearLayout
{
    /**
     * The post currently bound by setData. Every bus listener compares its post or thread id with
     * this one, and the like and comment refreshes read their state from it.
     */
    protected BTBarPostInfo mBTBarPostInfo;

    /**
     * Container for the post's attachments. It is exposed to subclasses, and this class only looks
     * it up.
     */
    protected LinearLayout mAttachments;

    private ImageView mAvatarView;

    private TextView mAuthorTextView;
    private TextView mLevelText;
    private TextView mDateText;
    private TextView mTopBanner;
    private TextView mTitle;
    private TextView mContent;
    private TextView mMentionTextView;
    private TextView mLocationTextView;
    private ImageButton mMoreButton;
    private LinearLayout mCommentLayout;
    /**
     * The three fixed comment rows, in layout order. updateCommentView fills them by index from
     * the brief comment list.
     */
    private ArrayList<BTBarCommentTextView> mCommentArrayList;
    private BTBarCommentViewAllTextView mViewAllComment;
    private TextView mFloorTextView;

    private TextView mBannerTextView;

    private ImageButton mPostLikeButton;
    private TextView mPostLikeText;

    private View mBaseView;

    /**
     * Rebuilt with the new post on every setData call. The user menu delegate, by contrast, is
     * created once and then updated through setInfo.
     */
    private BTBarPostsMenuDelegate mMenuDelegate;
    private BTBarUserMenuDelegate mUserMenuDelegate;

    /**
     * These two keys are passed to addMenuSupport and compared with equals in showPopupMenu to
     * choose which delegate serves the popup.
     */
    private String USER_MENU = "avatar";

    private String POST_MENU = "author_text";

    private View mDivider;

    /**
     * User ids mentioned in the post, taken from the post info in setData. A null or empty list
     * hides the mention line.
     */
    private List<Integer> mMentionIds;

    /**
     * When true the row acts as a header: the comment block is hidden, and a row click posts a
     * new_comment event instead of opening the comments screen.
     */
    boolean mShowAsHeader = false;

    /**
     * Values passed to setDivider. FULL_DIVIDER spans the full width and HALF_DIVIDER indents both
     * sides.
     */
    private static final int FULL_DIVIDER = 1;
    private static final int HALF_DIVIDER = 2;

    public BTBarPostInfoBaseItemView(Context context)
    {
        super(context);
        initView(context);
    }

    public BTBarPostInfoBaseItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    /**
     * Inflates the base layout with no parent, so its own root layout params are not applied,
     * which is why match-parent width and wrap-content height are set here before addView. Every
     * child view is looked up once, and the base view becomes this layout's single child. A
     * subclass that overrides this must call through, or all the fields stay null.
     */
    protected void initView(Context context)
    {
        LayoutParams viewParams = new LayoutParams(
        	LinearLayout.LayoutParams.MATCH_PARENT,
        	LinearLayout.LayoutParams.WRAP_CONTENT);
        mBaseView = LayoutInflater.from(context).inflate(R.layout.bt_bar_post_content_base_item, null);
        mBaseView.setLayoutParams(viewParams);
        mDivider = mBaseView.findViewById(R.id.bar_post_item_info_divider);
        mAvatarView = (ImageView) mBaseView.findViewById(R.id.bars_post_avatar);
        mAuthorTextView = (TextView) mBaseView.findViewById(R.id.bar_post_author);
        mLevelText = (TextView) mBaseView.findViewById(R.id.bars_post_level);
        mDateText = (TextView) mBaseView.findViewById(R.id.bars_post_date);
        mTopBanner = (TextView) mBaseView.findViewById(R.id.bars_post_top_banner);
        mTitle = (TextView) mBaseView.findViewById(R.id.bar_thread_title);
        mContent = (TextView) mBaseView.findViewById(R.id.bars_post_content);
        mAttachments = (LinearLayout) mBaseView.findViewById(R.id.bars_post_attachments_layout);
        mMoreButton = (ImageButton) mBaseView.findViewById(R.id.bars_post_more_image_button);
        mCommentLayout = (LinearLayout) mBaseView.findViewById(R.id.bars_post_comments_layout);
        mViewAllComment = (BTBarCommentViewAllTextView) mBaseView.findViewById(R.id.post_brief_view_all_comment);
        // Capacity 3 matches the three comment rows added below. updateCommentView never shows
        // more brief comments than this list holds.
        mCommentArrayList = new ArrayList<BTBarCommentTextView>(3);
        mCommentArrayList.add((BTBarCommentTextView) mBaseView.findViewById(R.id.post_brief_comment_one));
        mCommentArrayList.add((BTBarCommentTextView) mBaseView.findViewById(R.id.post_brief_comment_two));
        mCommentArrayList.add((BTBarCommentTextView) mBaseView.findViewById(R.id.post_brief_comment_three));
        mMentionTextView = (TextView) mBaseView.findViewById(R.id.bars_post_tag);
        mLocationTextView = (TextView) mBaseView.findViewById(R.id.bar_location_text);
        mFloorTextView = (TextView) mBaseView.findViewById(R.id.floor_text);
        mBannerTextView = (TextView) mBaseView.findViewById(R.id.post_banner_id);
        mPostLikeButton = (ImageButton) mBaseView.findViewById(R.id.post_like_button);
        mPostLikeText = (TextView) mBaseView.findViewById(R.id.post_like_text);

        addView(mBaseView);
    }

    /**
     * Registers all eight listeners when the view joins a window, and onDetachedFromWindow removes
     * the same eight pairs so a detached row stops getting events. The like-click listener is on
     * the UI bus and the rest are on the network bus, and each unregister must name the same bus
     * it registered on.
     */
    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        EventBus2.register("post_comment_brief_received", mCommentBriefReceived, BusType.NETWORK_BUS);
        EventBus2.register("create_comment", mCreateCommentReceived, BusType.NETWORK_BUS);
        EventBus2.register("delete_comment_received", mDeleteCommentReceived, BusType.NETWORK_BUS);
        EventBus2.register("update_thread_flag_received", mThreadFlagReceived,
            BusType.NETWORK_BUS);
        EventBus2.register("user_info_list", mUserInfoListSubscriber, BusType.NETWORK_BUS);
        EventBus2.register("get_comment_info_received", mCommentInfoReceived, BusType.NETWORK_BUS);
        EventBus2.register("like_post_click_received", mLikePostClickedSuccessReceived, BusType.UI_BUS);
        EventBus2.register("set_post_like_received", mSetPostLikeReceived, BusType.NETWORK_BUS);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        EventBus2.unregister("post_comment_brief_received", mCommentBriefReceived, BusType.NETWORK_BUS);
        EventBus2.unregister("create_comment", mCreateCommentReceived, BusType.NETWORK_BUS);
        EventBus2.unregister("delete_comment_received", mDeleteCommentReceived, BusType.NETWORK_BUS);
        EventBus2.unregister("update_thread_flag_received", mThreadFlagReceived,
            BusType.NETWORK_BUS);
        EventBus2.unregister("user_info_list", mUserInfoListSubscriber, BusType.NETWORK_BUS);
        EventBus2.unregister("get_comment_info_received", mCommentInfoReceived, BusType.NETWORK_BUS);
        EventBus2.unregister("like_post_click_received", mLikePostClickedSuccessReceived, BusType.UI_BUS);
        EventBus2.unregister("set_post_like_received", mSetPostLikeReceived, BusType.NETWORK_BUS);
    }

    /**
     * Binds a post and redraws everything shown from it, in this order: menu delegates, row click
     * by floor, menu or profile handlers, author name with an async refresh, meta text, top tag,
     * title and content, avatar, comments, mention line, role banner, like controls. It is safe to
     * call again with the same object, which the thread-flag listener does after forceReload.
     */
    public void setData(final BTBarPostInfo btBarPostInfo)
    {
        mBTBarPostInfo = btBarPostInfo;
        mMenuDelegate = new BTBarPostsMenuDelegate(getContext(), mBTBarPostInfo);
        if (mUserMenuDelegate == null)
        {
            mUserMenuDelegate = new BTBarUserMenuDelegate(getContext(), mBTBarPostInfo.getBarId(),
                mBTBarPostInfo.getUserId(), mBTBarPostInfo.getAuthorName());
        }
        else
        {
            mUserMenuDelegate.setInfo(mBTBarPostInfo.getBarId(), mBTBarPostInfo.getUserId(),
                mBTBarPostInfo.getAuthorName());
        }
        // A first-floor post gets no row click, a grey background and an inset divider. Further
        // down, its title is shown, its like controls are hidden, and updateCommentView hides its
        // comments.
        if (mBTBarPostInfo.isFirstFloor())
        {
            mBaseView.setOnClickListener(null);
            mBaseView.setBackgroundResource(R.color.grey_background);
            setDivider(HALF_DIVIDER);
        }
        else
        {
            // The listener reads mShowAsHeader when the click happens, so calling setShowAsHeader
            // after setData still changes where the click leads. Header mode posts new_comment
            // with the thread and post ids; otherwise it opens the comments screen with the
            // keyboard flag set to true.
            mBaseView.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (mShowAsHeader)
                    {
                        EventBus2.getNetworkBus().postEvent("new_comment",
                            new BusEvent(new NewCommentClick(mBTBarPostInfo.getThreadId(), mBTBarPostInfo.getPostId())));
                    }
                    else
                    {
                        BTBarCommentsActivity.navigateWithKeyboard(v.getContext(), mBTBarPostInfo.getPostId(), true);
                    }
                }
            });
            mBaseView.setBackgroundResource(R.drawable.bt_bar_item_background);
            setDivider(FULL_DIVIDER);
        }

        // Long-pressing anywhere on the row opens the post menu. Passing true selects the
        // long-click branch of addMenuSupport, so the row click set above is kept.
        addMenuSupport(mBaseView, POST_MENU, true);
        // AppConfig.counter is used here both as the user checked for bar owner or admin role and
        // as the id compared with the post's author. That case gets the user menu when the avatar
        // or name is tapped; every other case, including an owner viewing their own post, opens
        // the author's profile.
        if (BTBarManager.isOwnerOrAdmin(mBTBarPostInfo.getBarId(), AppConfig.counter)
            && mBTBarPostInfo.getAuthorId() != AppConfig.counter)
        {
            addMenuSupport(getAvatarView(), USER_MENU, false);
            addMenuSupport(mAuthorTextView, USER_MENU, false);
        }
        else
        {
            OnClickListener clickListener = new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    ActivityLauncher.userProfile(v.getContext(), mBTBarPostInfo.getAuthorId());
                }
            };
            getAvatarView().setOnClickListener(clickListener);
            mAuthorTextView.setOnClickListener(clickListener);
        }
        // The author's cached info is shown right away. If its version is not valid, a fetch also
        // starts, and its callback updates the name and avatar later. Weak references let the
        // callback skip views that have been collected.
        final int authorId = mBTBarPostInfo.getAuthorId();
        BBUserInfo bbUserInfo = UserInfoManager.getInstance().getUserInfo(authorId);
        if (!bbUserInfo.isValidVersion())
        {
            final WeakReference<TextView> authorTextRef = new WeakReference<>(mAuthorTextView);
            final WeakReference<ImageView> avatarRef = new WeakReference<>(getAvatarView());
            UserInfoManager.getInstance().requestUserInfo(authorId, new Runnable()
            {
                @Override
                public void run()
                {
                    // By the time the callback runs, the row may have been rebound to another
                    // post. The result is only applied while the bound post's user id still equals
                    // the captured author id and the fetched info now has a valid version.
                    if (mBTBarPostInfo != null && mBTBarPostInfo.getUserId() == authorId)
                    {
                        BBUserInfo bbUserInfo = UserInfoManager.getInstance().getUserInfo(authorId);
                        if (bbUserInfo.isValidVersion())
                        {
                            TextView textView = authorTextRef.get();
                            if (textView != null)
                            {
                                textView.setText(bbUserInfo.getDisplayName());
                            }
                            // The avatar URL here comes from the btBarPostInfo parameter captured
                            // by this setData call, not from the field.
                            if (btBarPostInfo.getAuthorAvatar() != null)
                            {
                                AppContext.getPicasso().load(btBarPostInfo.getAuthorAvatar())
                                    .resize(Dimens.avatarSize, Dimens.avatarSize).centerCrop().placeholder(R.drawable.avatar_def)
                                    .into(avatarRef.get());
                            }
                        }
                    }
                }
            });
        }

        // Runs at once with whatever info was cached, even when a fetch was just started above.
        mAuthorTextView.setText(bbUserInfo.getDisplayName());
        mAuthorTextView.requestLayout();
        mLevelText.setText(btBarPostInfo.getLevel());
        String formattedTime = btBarPostInfo.getFormattedTime();
        mDateText.setText(formattedTime);

        // An empty address hides the location line rather than leaving a blank row.
        if (DisplayFormat.isEmpty(mBTBarPostInfo.getLocationAddress()))
        {
            mLocationTextView.setVisibility(View.GONE);
        }
        else
        {
            mLocationTextView.setVisibility(View.VISIBLE);
            mLocationTextView.setText(mBTBarPostInfo.getLocationAddress());
        }

        mFloorTextView.setText(ResourceUtil.formatString(R.string.bt_bar_post_floor, mBTBarPostInfo.getPostIndex()));

        // Only one top tag is shown. Sticky or full sticky wins, then hot, then editor's choice;
        // for example, a post that is both hot and an editor's choice shows the hot tag.
        if (mBTBarPostInfo.isSticky() || mBTBarPostInfo.isFullSticky())
        {
            showTag(ShowType.STICKY_OR_FULL_STICKY);
        }
        else if (mBTBarPostInfo.isHot())
        {
            showTag(ShowType.HOT);
        }
        else if (mBTBarPostInfo.isEditorChoice())
        {
            showTag(ShowType.EDITOR);
        }
        else
        {
            showTag(ShowType.HIDE_ALL);
        }

        // The thread title is set on every post but only made visible on the first floor.
        getTitleText().setText(mBTBarPostInfo.getThreadTitle());
        if (mBTBarPostInfo.isFirstFloor())
        {
            getTitleText().setVisibility(View.VISIBLE);
        }
        else
        {
            getTitleText().setVisibility(View.GONE);
        }
        getContentText().setText(mBTBarPostInfo.getContent());
        // A null avatar URL skips loading. Otherwise the image is center-cropped to a
        // Dimens.avatarSize square, with the default avatar shown as a placeholder.
        if (mBTBarPostInfo.getAuthorAvatar() != null)
        {
            AppContext.getPicasso().load(mBTBarPostInfo.getAuthorAvatar()).resize(Dimens.avatarSize, Dimens.avatarSize).centerCrop()
                .placeholder(R.drawable.avatar_def).into(getAvatarView());
        }
        // Either requests missing comment details or draws the comments now. Separately, when the
        // post asks for abstract comments, a brief-list request starts; its success event reaches
        // mCommentBriefReceived, which runs this same method again.
        requestBriefCommentIfNecessaryAndAddCommentView();
        if (mBTBarPostInfo.isNeedRequestAbstractComment())
        {
            GetPostCommentListBriefRequest request = new GetPostCommentListBriefRequest(mBTBarPostInfo.getBarId(),
                mBTBarPostInfo.getThreadId(), mBTBarPostInfo.getPostId());
            request.start();
        }
        // Tapping the more button opens the post menu; false selects the plain-click branch.
        addMenuSupport(getMoreButton(), POST_MENU, false);
        // Stores the mention ids, then builds the mention line with fetching allowed, so unknown
        // users are requested once here.
        mMentionIds = mBTBarPostInfo.getMentionedIds();
        updateMentionText(true);

        // The thread-starter label wins over owner, and owner wins over admin. For example, a bar
        // owner replying in their own thread gets the thread-starter label.
        if (mBTBarPostInfo.getAuthorId() == mBTBarPostInfo.getFirstFloorAuthorId())
        {
            mBannerTextView.setText(ResourceUtil
                .getString(R.string.label_bar_role_thread_starter));
            mBannerTextView.setBackgroundResource(R.color.bar_post_start);
            mBannerTextView.setVisibility(View.VISIBLE);
        }
        else if (mBTBarPostInfo.isAuthorOwner())
        {
            mBannerTextView.setText(ResourceUtil.getString(R.string.label_bar_role_owner));
            mBannerTextView.setBackgroundResource(R.color.bar_post_owner);
            mBannerTextView.setVisibility(View.VISIBLE);
        }
        else if (mBTBarPostInfo.isAuthorAdmin())
        {
            mBannerTextView.setText(ResourceUtil.getString(R.string.label_bar_role_admin));
            mBannerTextView.setBackgroundResource(R.color.bar_post_mod);
            mBannerTextView.setVisibility(View.VISIBLE);
        }
        else
        {
            mBannerTextView.setVisibility(View.GONE);
        }

        if (mBTBarPostInfo.isFirstFloor())
        {
            mPostLikeButton.setVisibility(View.GONE);
            mPostLikeText.setVisibility(View.GONE);
        }
        else
        {
            mPostLikeButton.setVisibility(View.VISIBLE);
            mPostLikeText.setVisibility(View.VISIBLE);
            updatePostLikeButton(false);
        }
    }

    /**
     * Sets the count text and the liked or unliked icon from the post's current state, then
     * reinstalls a click listener that posts like_post_click with the post id on the network bus.
     * The click does not change local state; the button is only redrawn when a SetPostLikeEvent
     * for this post arrives on either bus.
     */
    final void updatePostLikeButton(boolean animate)
    {
        boolean liked = mBTBarPostInfo.isLikingPost();
        mPostLikeText.setText(mBTBarPostInfo.getPostLikeCountHumanReadable());
        if (liked)
        {
            mPostLikeButton.setImageDrawable(ResourceUtil.getDrawable(R.drawable.reply_liked_btn));
        }
        else
        {
            mPostLikeButton.setImageDrawable(ResourceUtil.getDrawable(R.drawable.reply_like_btn));
        }

        mPostLikeButton.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                EventBus2.getNetworkBus().postEvent("like_post_click", new BusEvent(mBTBarPostInfo.getPostId()));
            }
        });
    }


    /**
     * Setting true clears and hides the comment block at once. Setting false restores nothing
     * here; comments come back on the next updateCommentView that finds a brief list.
     */
    public void setShowAsHeader(boolean act)
    {
        mShowAsHeader = act;
        if (mShowAsHeader)
        {
            mCommentLayout.removeAllViews();
            mCommentLayout.setVisibility(GONE);
        }
    }

    /**
     * Builds a comma-separated line of clickable names. Users with no cached info
     * (getUserInfoOrLoad returned null) and banned users are skipped; for example, mentions of A,
     * B (banned) and C give "A, C". If nobody is left, the line is hidden.
     */
    final void updateMentionText(boolean useFetch)
    {
        if (mMentionIds != null && mMentionIds.size() > 0)
        {
            mMentionTextView.setVisibility(VISIBLE);
            // set method first
            mMentionTextView.setMovementMethod(LinkMovementMethod.getInstance());
            // build spannable
            SpannableStringBuilder builder = new SpannableStringBuilder();
            for (Integer userId : mMentionIds)
            {
                BBUserInfo bbUserInfo = UserInfoManager.getInstance().getUserInfoOrLoad(userId);
                if (bbUserInfo != null && !bbUserInfo.isUserBanned())
                {
                    String nickname = bbUserInfo.getDisplayName();

                    SpannableString nickNameSpannable = new SpannableString(nickname);
                    // The span covers the whole nickname and is exclusive at both ends, so the
                    // separator appended next is not made clickable.
                    nickNameSpannable.setSpan(new NameSpan(getContext(), userId), 0, nickname.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // The ", " separator is only added before the second and later names.
                    if (TextUtils.isEmpty(builder))
                    {
                        builder.append(nickNameSpannable);
                    }
                    else
                    {
                        builder.append(", ");
                        builder.append(nickNameSpannable);
                    }
                }
            }

            if (!TextUtils.isEmpty(builder))
            {
                mMentionTextView.setText(builder);
                mMentionTextView.setVisibility(VISIBLE);
            }
            else
            {
                mMentionTextView.setVisibility(GONE);
            }

            // Only the call from setData fetches. The user-info listener calls back with false, so
            // a reply does not start another fetch.
            if (useFetch)
            {
                // filterNeedFetch receives a new list built from mMentionIds, not the field
                // itself.
                ArrayList<Integer> mentionIds = new ArrayList<Integer>(mMentionIds);
                List<Integer> needFetch = UserInfoManager.getInstance().filterNeedFetch(mentionIds);
                if (needFetch.size() > 0)
                {
                    // A fresh RequestId each time means a reply to an older mention fetch no
                    // longer matches and is ignored by mUserInfoListSubscriber.
                    mMentionUserInfoRequestId = new RequestId();
                    UserInfoManager.getInstance().markAndFetchUsers(mMentionUserInfoRequestId, needFetch);
                }
            }
        }
        else
        {
            mMentionTextView.setVisibility(GONE);
        }
    }

    /**
     * Hides the block when there are no brief comments, in header mode, or on the first floor.
     * Otherwise rows are filled by index, rows past the list are hidden, and "view all" appears
     * when the total exceeds three. Example: two brief comments and a count of 5 fill rows 0 and
     * 1, hide row 2, and show view-all with 5.
     */
    final void updateCommentView()
    {
        List<BTBarCommentInfo> commentInfoBrief = mBTBarPostInfo.getCommentInfoBrief();
        if (commentInfoBrief == null || commentInfoBrief.size() == 0 || mShowAsHeader || mBTBarPostInfo.isFirstFloor())
        {
            mCommentLayout.setVisibility(GONE);
        }
        else
        {
            mCommentLayout.setVisibility(VISIBLE);
            for (int i = 0; i < commentInfoBrief.size() && i < mCommentArrayList.size(); i++)
            {
                setCommentViewData(commentInfoBrief.get(i), mCommentArrayList.get(i));
            }
            for (int i = commentInfoBrief.size(); i < mCommentArrayList.size(); i++)
            {
                BTBarCommentTextView commentTextView = mCommentArrayList.get(i);
                commentTextView.setVisibility(View.GONE);
            }
            if (mBTBarPostInfo.getCommentCount() > 3)
            {
                mViewAllComment.setVisibility(View.VISIBLE);
                mViewAllComment.setData(mBTBarPostInfo.getPostId(), mBTBarPostInfo.getCommentCount());
            }
            else
            {
                mViewAllComment.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the row when the commenter is uncached or banned, or when the comment replies to a
     * user who is uncached or banned. Otherwise it binds the ids and content, sets the click
     * target and shows the row.
     */
    private void setCommentViewData(BTBarCommentInfo commentInfo, BTBarCommentTextView textView)
    {
        int userId = commentInfo.getUserId();
        int replyUserId = commentInfo.getReplyUserId();
        BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfoOrLoad(userId);
        if (userInfo == null || userInfo.isUserBanned())
        {
            textView.setVisibility(View.GONE);
        }
        else
        {
            if (commentInfo.hasReplyUser())
            {
                BBUserInfo replyUserInfo = UserInfoManager.getInstance().getUserInfoOrLoad(replyUserId);
                if (replyUserInfo == null || replyUserInfo.isUserBanned())
                {
                    textView.setVisibility(View.GONE);
                    return;
                }
            }

            textView.setData(commentInfo.getBarId(), userId, replyUserId, commentInfo.getContent());
            textView.setOnClick(commentInfo.getBarId(), commentInfo.getThreadId(), commentInfo.getPostId(),
                commentInfo.getCommentId());
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Collects the commenter and reply-target ids whose cached info is missing or not of a valid
     * version; the HashSet drops duplicates. It then fetches them under a new mUserInfoReqId, and
     * the reply redraws the comment block through mUserInfoListSubscriber. Nothing happens when
     * the brief list is null.
     */
    final void requestCommentUserInfo()
    {
        Set<Integer> needRequestInfoIds = new HashSet<Integer>();
        List<BTBarCommentInfo> commentInfoBrief = mBTBarPostInfo.getCommentInfoBrief();

        if (commentInfoBrief != null)
        {
            for (BTBarCommentInfo commentInfo : commentInfoBrief)
            {
                BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfoOrLoad(commentInfo.getUserId());

                if (userInfo == null || !userInfo.isValidVersion())
                {
                    needRequestInfoIds.add(commentInfo.getUserId());
                }

                if (commentInfo.hasReplyUser())
                {
                    BBUserInfo replyUserInfo = UserInfoManager.getInstance().getUserInfoOrLoad(commentInfo.getReplyUserId());
                    if (replyUserInfo == null || !replyUserInfo.isValidVersion())
                    {
                        needRequestInfoIds.add(commentInfo.getReplyUserId());
                    }
                }
            }
            mUserInfoReqId = new RequestId();
            UserInfoManager.getInstance().markAndFetchUserSet(mUserInfoReqId, needRequestInfoIds);
        }
    }

    /**
     * In header mode the comments stay hidden. Otherwise, if the post lists comment ids with
     * missing details, a GetCommentInfoRequest starts and mCommentInfoReceived draws once it
     * succeeds. If none are missing, the comments are drawn now and their users fetched.
     */
    final void requestBriefCommentIfNecessaryAndAddCommentView()
    {
        if (mShowAsHeader)
        {
            mCommentLayout.setVisibility(GONE);
        }
        else
        {
            List<Long> needRequestCommentId = mBTBarPostInfo.getCommentInfoBriefNeedRequest();
            if (needRequestCommentId != null && needRequestCommentId.size() > 0)
            {
                GetCommentInfoRequest request = new GetCommentInfoRequest(mBTBarPostInfo.getPostId(), needRequestCommentId);
                request.start();
            }
            else
            {
                updateCommentView();
                requestCommentUserInfo();
            }
        }
    }

    private ImageView getAvatarView()
    {
        return mAvatarView;
    }

    /**
     * Each value sets its own text and background on the top banner in showTag; HIDE_ALL hides the
     * banner.
     */
    public enum ShowType
    {
        EDITOR,
        STICKY_OR_FULL_STICKY,
        HOT,
        HIDE_ALL
    }

    public void showTag(ShowType st)
    {
        switch (st)
        {
            case EDITOR:
                mTopBanner.setText(ResourceUtil.getString(R.string.bt_bar_editor_choice));
                mTopBanner.setBackgroundResource(R.drawable.bt_bar_post_banner_green_background);
                mTopBanner.setVisibility(View.VISIBLE);
                break;
            case STICKY_OR_FULL_STICKY:
                mTopBanner.setText(ResourceUtil.getString(R.string.bt_bar_threads_sticky));
                mTopBanner.setBackgroundResource(R.drawable.bt_bar_thread_sticky_background);
                mTopBanner.setVisibility(View.VISIBLE);
                break;
            case HOT:
                mTopBanner.setText(ResourceUtil.getString(R.string.bt_bar_thread_hot));
                mTopBanner.setBackgroundResource(R.drawable.bt_bar_thread_hot_background);
                mTopBanner.setVisibility(View.VISIBLE);
                break;
            case HIDE_ALL:
                mTopBanner.setVisibility(View.GONE);
                break;
        }
    }

    public TextView getTitleText()
    {
        return mTitle;
    }

    public TextView getContentText()
    {
        return mContent;
    }

    public ImageButton getMoreButton()
    {
        return mMoreButton;
    }

    /**
     * A null view is ignored. With isMenu true, a long press opens the menu and consumes the
     * event. With false, a plain click opens it and replaces any earlier click listener on that
     * view.
     */
    private void addMenuSupport(View v, final String menu, boolean isMenu)
    {
        if (v != null)
        {
            v.setClickable(true);
            if (isMenu)
            {
                v.setOnLongClickListener(new View.OnLongClickListener()
                {
					@Override
					public boolean onLongClick(View v)
					{
						showPopupMenu(menu);
						return true;
					}
                });
            }
            else
            {
                v.setOnClickListener(new View.OnClickListener()
                {
					@Override
					public void onClick(View v)
					{
						showPopupMenu(menu);
					}
                });
            }
        }
    }

    /**
     * Builds a new popup titled with the actions string on each call. It hands the popup to the
     * delegate chosen by the menu key, wires that delegate as the listener, then builds it full
     * screen and anchors it to the root view.
     */
    final void showPopupMenu(String menu)
    {
        PopupMenu menuHelper = new PopupMenu(getContext(), ResourceUtil.getString(R.string.bt_bar_actions));
        if (menu.equals(USER_MENU))
        {
            menuHelper.setMenuListener(mUserMenuDelegate);
            mUserMenuDelegate.setMenuView(menuHelper);
        }
        else if (menu.equals(POST_MENU))
        {
            menuHelper.setMenuListener(mMenuDelegate);
            mMenuDelegate.setMenuView(menuHelper);
        }
        menuHelper.buildFullscreenMenu();
        menuHelper.showAnchored(getRootView());
    }

    /**
     * Fires when a brief comment list arrives, carrying the post id as a Long. A successful event
     * for this post runs the request-or-draw path again.
     */
    private MainThreadListener mCommentBriefReceived = new MainThreadListener()
    {
        @Override
        public void onEvent(BusEvent event)
        {
            if (event instanceof NetworkEvent && (event.data != null) && (event.data instanceof Long))
            {
                NetworkEvent netEvent = (NetworkEvent) event;
                if (netEvent.isSuccess() && (Long) event.data == mBTBarPostInfo.getPostId())
                {
                    requestBriefCommentIfNecessaryAndAddCommentView();
                }
            }
        }
    };

    /**
     * Matches a user-info reply by request id: mUserInfoReqId redraws the comments and
     * mMentionUserInfoRequestId rebuilds the mention line without fetching. Replies with a null id
     * or any other id are ignored.
     */
    private MainThreadListener mUserInfoListSubscriber = new MainThreadListener()
    {
        @Override
        public void onEvent(BusEvent event)
        {
            if (event instanceof CommandResult)
            {
                CommandResult ret = (CommandResult) event;
                if (ret.mRequestId != null)
                {
                    if (ret.mRequestId.equals(mUserInfoReqId))
                    {
                        updateCommentView();
                    }
                    else if (ret.mRequestId.equals(mMentionUserInfoRequestId))
                    {
                        updateMentionText(false);
                    }
                }
            }
        }
    };

    /**
     * Set by requestCommentUserInfo and updateMentionText respectively, and compared with equals
     * in mUserInfoListSubscriber.
     */
    RequestId mUserInfoReqId;
    RequestId mMentionUserInfoRequestId;

    /**
     * Reply to GetCommentInfoRequest. On success for this post it draws the comments and then
     * fetches their authors and reply targets.
     */
    private MainThreadListener mCommentInfoReceived = new MainThreadListener()
    {
        @Override
        public void onEvent(BusEvent event)
        {
            if (event instanceof CommentInfoEvent)
            {
                CommentInfoEvent commentInfoEvent = (CommentInfoEvent) event;
                if (commentInfoEvent.isSuccess() && commentInfoEvent.mPostId == mBTBarPostInfo.getPostId())
                {
                    updateCommentView();
                    requestCommentUserInfo();
                }
            }
        }
    };

    /**
     * The divider is 1 pixel tall and full width. The half variant indents both sides by 2 *
     * Dimens.spacing; for example, a spacing of 8 gives 16 on the left and 16 on the right.
     */
    private void setDivider(int type)
    {
        if (type == HALF_DIVIDER)
        {
            int margin = 2 * Dimens.spacing;
            LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
            layoutParams.setMargins(margin, 0, margin, 0);
            mDivider.setLayoutParams(layoutParams);
        }
        else
        {
            LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
            layoutParams.setMargins(0, 0, 0, 0);
            mDivider.setLayoutParams(layoutParams);
        }
    }

    /**
     * UI-bus event for a liked post; redraws the like button only when its post id matches this
     * row.
     */
    private MainThreadListener mLikePostClickedSuccessReceived = new MainThreadListener()
    {
        @Override
        public void onEvent(BusEvent event)
        {
            if (event instanceof SetPostLikeEvent)
            {
                SetPostLikeEvent setPostLikeEvent = (SetPostLikeEvent) event;
                if (setPostLikeEvent.mPostId == mBTBarPostInfo.getPostId())
                {
                    updatePostLikeButton(true);
                }
            }
        }
    };

    /**
     * Network-bus result of setting a like; redraws the like button only for this row's post.
     */
    private MainThreadListener mSetPostLikeReceived = new MainThreadListener()
    {
        @Override
        public void onEvent(BusEvent event)
        {
            if (event instanceof SetPostLikeEvent)
            {
                SetPostLikeEvent setPostLikeEvent = (SetPostLikeEvent) event;
                if (setPostLikeEvent.mPostId == mBTBarPostInfo.getPostId())
                {
                    updatePostLikeButton(false);
                }
            }
        }
    };

    /**
     * Ignores null events, events without data, and events that are not network events.
     */
    private MainThreadListener mCreateCommentReceived = new MainThreadListener()
    {
        @Override
        public void onEvent(BusEvent event)
        {
            if (event == null || event.data == null || !(event instanceof NetworkEvent))
            {
                return;
            }
            final NetworkEvent networkEvent = (NetworkEvent) event;
            if (!networkEvent.isSuccess())
            {
            	// error code 16: the bar no longer exists
            	if (networkEvent.getErrorCode() == 16)
            	{
            		ToastManager.showToastRes(R.string.label_bar_notification_bar_not_found);
            	}
            }
            else if (networkEvent.data instanceof ObjectId)
            {
                // Redraws from the post's current brief list; no new request is made here.
                ObjectId createCommentResultData = (ObjectId) event.data;
                if (createCommentResultData.getPostId() == mBTBarPostInfo.getPostId())
                {
                    updateCommentView();
                }
            }
        }
    };

    /**
     * No success check is made here; any ObjectId whose post id matches this row triggers a redraw
     * from the current brief list.
     */
    private MainThreadListener mDeleteCommentReceived = new MainThreadListener()
    {
    	@Override
        public void onEvent(BusEvent event)
        {
            if (event != null && event.data != null)
            {
                if (event.data instanceof ObjectId)
                {
                    ObjectId objectId = (ObjectId) event.data;
                    if (objectId.getPostId() == mBTBarPostInfo.getPostId())
                    {
                        updateCommentView();
                    }
                }
            }
        }
    };

    /**
     * Receives thread-flag results for every request id. A successful result for this thread
     * re-binds only a first-floor row, after forceReload, so setData redraws everything, including
     * the top tag, from the reloaded post.
     */
    private BTBarEventUISubscriber mThreadFlagReceived = new BTBarEventUISubscriber(OnEventType.FIRE_FOR_ALL_REQUEST_ID)
    {
        @Override
        public void onNetworkEvent(CommandResult cmd)
        {
            if (cmd.isSuccess() && (cmd.data instanceof ObjectId))
            {
                ObjectId oid = (ObjectId) cmd.data;
                if (oid.getThreadId() == mBTBarPostInfo.getThreadId() && mBTBarPostInfo.isFirstFloor())
                {
                    mBTBarPostInfo.forceReload();
                    setData(mBTBarPostInfo);
                }
            }
        }
    };

    /**
     * Clickable span for a mentioned name that opens that user's profile. It is static, so it
     * holds only the context passed in, not the row.
     */
    static class NameSpan extends ClickableSpan
    {
        int mUserId;
        Context mContext;

        public NameSpan(Context context, int uid)
        {
            mUserId = uid;
            mContext = context;
        }

        @Override
        public void onClick(View widget)
        {
            ActivityLauncher.userProfile(mContext, mUserId);
        }

        /**
         * Draws the name in the author-name color without the default link underline.
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds)
        {
            ds.setUnderlineText(false);
            ds.setColor(ResourceUtil.getColor(R.color.bar_post_author_name_text));
        }
    }

}
