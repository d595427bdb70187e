/*
 * Abstract feed post view that binds one BTBuzzItem to a shared layout of avatar, header, mention
 * tags, footer, likes and comments, with a content area that a subclass fills. Construction
 * inflates the layout and asks the subclass for its content view. setData then binds every shared
 * part and calls setContentData for the subclass's part. Taps on the avatar, the item and its
 * comments become EventBus events, confirm boxes or popup menus. While attached, the view listens
 * for LIKES_UPDATED and COMMENTS_UPDATED to refresh its lists.
 */
package com.zalsabex.buzz.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.EventBus;
import com.zalsabex.buzz.event.Subscriber;
import com.zalsabex.buzz.ui.BBMentionUserControl;
import com.zalsabex.buzz.ui.comment.BTBuzzCommentItem.CommentClickCallback;
import com.zalsabex.buzz.ui.comment.BTBuzzCommentList;
import com.zalsabex.buzz.ui.comment.BTBuzzLikeList;
import com.zalsabex.buzz.ui.data.BTBuzzItem;
import com.zalsabex.buzz.ui.post.BTBuzzPostFooter;
import com.zalsabex.buzz.ui.post.BTBuzzPostHeader;
import com.veltenex.app.AppConfig;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.LocaleHelper;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.BaseConfirmBox;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.PopupMenu;

public abstract class BTBuzzBaseItemView extends FrameLayout implements View.OnClickListener{


    BTBuzzCommentList mCommentList;
    BTBuzzLikeList mLikeList;
    View mCommentContainer;

    BBAvatarControl2 mAvatar;
    BTBuzzPostHeader mPostHeader;
    private BBMentionUserControl mPostTags;
    private BTBuzzPostFooter mPostFooter;

    /**
     * mBuzzItem and mPostId are package-visible because the popup and confirm callbacks in this
     * package read them.
     */
    BTBuzzItem mBuzzItem;
    /**
     * Null until the first setData; it is the key matched against the post id carried by update
     * events.
     */
    String mPostId;
    int mItemUserId;

    private FrameLayout mContentPanel;
    private TextView mStickylabel;
    /**
     * Set by setDirty and cleared by the next rebind in setData.
     */
    private boolean mIsDirty;

    public BTBuzzBaseItemView(Context context) {
        super(context);
        initView(context);
    }

    public BTBuzzBaseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.bt_buzz_item_base_layout, this);
        mAvatar = (BBAvatarControl2) findViewById(R.id.avatar_control);
        mPostHeader = (BTBuzzPostHeader) findViewById(R.id.post_header);
        mPostTags = (BBMentionUserControl) findViewById(R.id.buzz_mention_user);
        mPostFooter = (BTBuzzPostFooter) findViewById(R.id.post_footer);

        mContentPanel = (FrameLayout) findViewById(R.id.content_panel);

        mCommentContainer = findViewById(R.id.comment_section);
        mLikeList = (BTBuzzLikeList) findViewById(R.id.like_list);
        mCommentList = (BTBuzzCommentList) findViewById(R.id.comment_list);

        mStickylabel = (TextView)findViewById(R.id.sticky_label);

        // Makes the whole item clickable; onClick tells this apart from the avatar, which gets its
        // listener in setData.
        setOnClickListener(this);

        // Runs last, after the shared views are found, because it adds the subclass view into
        // mContentPanel.
        initContentPanel(context);
    }

    private void initContentPanel(Context context) {
        View view = initContentView(context);
        if (view != null) {

            // Layout params the subclass set are kept, and without any the view wraps its content.
            // They are cast to FrameLayout params, so a subclass must set that type or none at
            // all.
            FrameLayout.LayoutParams lp = (LayoutParams) view.getLayoutParams();
            if (lp == null) {
                lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            
            LocaleHelper.isLocaleOverridden();

            mContentPanel.addView(view, lp);
        }
    }

    /**
     * Called from the base constructor, before a subclass's own field initializers run. A subclass
     * field assigned here must not also have an initializer, or it would be reset afterwards.
     * Returning null leaves the content area empty.
     */
    protected abstract View initContentView(Context context);

    public void setClickToUser(boolean clickToUser) {
        mPostTags.setClickToUser(clickToUser);
    }

    /**
     * Rebinding is skipped when the same post id comes back and the view is not dirty. mPostId is
     * null before the first bind, so the first call always binds. A rebind clears mIsDirty, so
     * setDirty forces only the next call.
     */
    public void setData(BTBuzzItem item) {
        if(mPostId == null || !mPostId.equals(item.getId()) || isRedraw())
        {
            
            mIsDirty = false;
            mBuzzItem = item;
            mItemUserId = mBuzzItem.getUserId();
            mPostId = item.getId();

            // The cached user is shown at once. If its version is not valid, a refresh is
            // requested, and the callback re-reads by mItemUserId when it runs, so a view rebound
            // in the meantime shows its current post's user.
            BBUserInfo user = UserInfoManager.getInstance().getUserInfo(mItemUserId);
            if (!user.isValidVersion()) {
                UserInfoManager.getInstance().requestUserInfo(mItemUserId, new Runnable() {
                    @Override
                    public void run() {
                        BBUserInfo user = UserInfoManager.getInstance().getUserInfo(mItemUserId);
                        mAvatar.setAvatarId(user.getAvatar());
                        mPostHeader.setUser(user.getUserId(), user.getDisplayName());
                    }
                });
            }

            mAvatar.setAvatarId(user.getAvatar());
            mAvatar.setOnClickListener(this);
            mPostHeader.setPostId(mPostId);
            mPostHeader.setUser(user.getUserId(), user.getDisplayName());
            mPostHeader.setLabel(item.getLabel());
            mPostHeader.setDeletable(false);
            mPostHeader.setFailed(item.isFailed());
            mPostHeader.updateMemo(item.getMessage());
            
            
            // setContentData sees mBuzzItem and mPostId already set to this item.
            setContentData(mBuzzItem);

            mPostTags.setMentionUserIds(item.getTaggedUsers());

            mPostFooter.setPostId(mPostId);
            mPostFooter.setLocation(item.getLocationInfo());
            // Privacy mode passed to the footer: 3 for a public club post the user belongs to, the
            // item's own mode for other member posts, and -1 for non-members, who also get
            // stranger mode below.
            if (item.isMemberMe()) {
                if (item.isPublicClubBuzz()) {
                    mPostFooter.setPrivacyMode(3);
                } else {
                    mPostFooter.setPrivacyMode(item.getPrivacyMode());
                }
            } else {
                mPostFooter.setPrivacyMode(-1);
            }
            mPostFooter.setTime(item.getTimestamp());
            mPostFooter.setMoreVisible(item.isDeletable());

            if (!item.isMemberMe()) {
                mPostFooter.setStrangerMode();
            }


            // The comment section shows only for members, and only when there is at least one like
            // or comment. For example, 0 likes and 2 comments shows it, while a non-member never
            // sees it.
            boolean hasComment = item.isMemberMe() && (item.getLikes().size() + item.getComments().size() > 0);
            mCommentContainer.setVisibility(hasComment ? View.VISIBLE : View.GONE);
            mLikeList.setLikes(item.getLikes());
            // The click callbacks are set again on every rebind, before the comment list is
            // filled.
            mCommentList.setClickCallback(callback);
            mCommentList.setLongClickCallback(longClickCallback);
            mCommentList.setCommentList(item.getComments());
            
            if (item.isSticky() && item.isMemberMe()) {
                mStickylabel.setVisibility(View.VISIBLE);
            } else {
                mStickylabel.setVisibility(View.GONE);
            }

        }
    }
    
    private boolean isRedraw() {
        return mIsDirty;
    }
    
    
    public void setDirty()
    {
        mIsDirty = true;
    }

    protected abstract void setContentData(BTBuzzItem item);
    
    BBCopyPopupMenuCallback mMenuCallback;
    
    /** The shown confirm box's callback; the box holds it only weakly. */
    private ConfirmBoxCallback confirmCallback;

    /**
     * On a tap on a comment, the user's own comment opens a delete confirm box. Any other comment
     * fires BUZZ_COMMENT_REPLY_CLICK with the tapped view's vertical center, the post id and the
     * comment author's id, in that order.
     */
    private CommentClickCallback callback = new CommentClickCallback()
    {

        @Override
        public void onClick(View view, long commentId, int commentUserId)
        {

            if (MyInfoManager.getInstance().isMe(commentUserId)) //myself, can delete
            {
                BBDeleteCommentPopupConfirmBoxCallback deleteCallback = new BBDeleteCommentPopupConfirmBoxCallback(BTBuzzBaseItemView.this);
                deleteCallback.setCommentId(commentId);
                confirmPopup(deleteCallback,R.string.text_confirm_delete_comment);

            }
            else
            {
                Rect r = new Rect();
                // getGlobalVisibleRect fills r with only the visible part of the view in global
                // coordinates, so centerY is the center of that part, not of the whole row.
                view.getGlobalVisibleRect(r);
                Object[] data = new Object[] { r.centerY(), mPostId, commentUserId };
                Event e = new Event(data);
                
                EventBus.getInstance().fire("BUZZ_COMMENT_REPLY_CLICK",e);
            }
        }
    };

    
    
    /**
     * A long press opens a fullscreen popup anchored on the root view. The ids 1004 for copy and
     * 1002 for delete must match the ones BBCopyPopupMenuCallback checks.
     */
    private CommentClickCallback longClickCallback = new CommentClickCallback()
    {

        @Override
        public void onClick(View view, long commentId, int commentUserId)
        {
            PopupMenu menu = new PopupMenu(getContext());
            mMenuCallback = new BBCopyPopupMenuCallback(BTBuzzBaseItemView.this, commentId);
            menu.setMenuListener(mMenuCallback);
            menu.addItemWithTitle(R.string.bt_copy, -999, 1004);
            
            // Delete is offered only when the post's user id equals AppConfig.counter.
            if(mItemUserId == AppConfig.counter) 
            {
                menu.addItemWithTitle(R.string.bt_delete, -999, 1002);
            }
           
            menu.buildFullscreenMenu();
            menu.showAnchored(getRootView());            
        }
    };

    /**
     * Builds a confirm box titled with the given string resource and shows it centered over this
     * view; each call makes a new box.
     */
    public void confirmPopup(ConfirmBoxCallback callback, int titleResId) {
        BaseConfirmBox confirmBox = new BaseConfirmBox(getContext(),
                ResourceUtil.getString(titleResId));
        confirmBox.setCallback(confirmCallback = callback);
        confirmBox.showAtCenter(this);
    }

    @Override
    public void onClick(View v)
    {
        // The avatar fires BUZZ_USER_CLICK with the post author's id, and a tap elsewhere on the
        // item fires ITEM_CLICK with the post id.
        if(v == mAvatar)
        {

            Event e = new Event(mItemUserId);
            EventBus.getInstance().fire("BUZZ_USER_CLICK",e);
        }
        else if(v == this)
        {
            Event e = new Event((Object) mBuzzItem
                    .getId());
            EventBus.getInstance().fire("ITEM_CLICK",e);
        }

    }

    public String getPostId() {
        return mPostId;
    }
    
    
    /**
     * LIKES_UPDATED data must be a String post id. For this post, the like list is reloaded from
     * mBuzzItem 50 ms later on the view's message queue, so it reads the likes as they are at that
     * time.
     */
    Subscriber mLikesUpdated = new Subscriber()
    {
        @Override
        public void onEvent(Event e)
        {
            final String postId = (String)e.data;
            if(mPostId.equals(postId))
            {
                postDelayed(new Runnable()
                {
                    public void run()
                    {
                        mLikeList.setLikes(mBuzzItem.getLikes());
                    }
                }, 50);
                
            }
        }
    };
    
    /**
     * Only members get the comment refresh, matching setData, which hides the section from
     * everyone else; the section shows as setData shows it (a post's first comment opens it).
     */
    Subscriber mCommentsUpdated = new Subscriber()
    {
        @Override
        public void onEvent(Event e)
        {
            final String postId = (String)e.data;
            if(mPostId.equals(postId))
            {
                if(mBuzzItem.isMemberMe())
                {
                    postDelayed(new Runnable()
                    {
                        public void run()
                        {
                            java.util.List<com.zalsabex.buzz.ui.comment.BTBuzzCommentItem.CommentInfo> comments = mBuzzItem.getComments();
                            mCommentList.setCommentList(comments);
                            mCommentContainer.setVisibility(mBuzzItem.getLikes().size() + comments.size() > 0 ? View.VISIBLE : View.GONE);
                        }
                    }, 50);
                }
                
                
            }
        }
    };

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Subscriptions last only while the view is attached. onDetachedFromWindow removes the
        // same subscriber objects, so the two methods must stay paired with the same event names.
        EventBus.getInstance().register("LIKES_UPDATED",mLikesUpdated);
        EventBus.getInstance().register("COMMENTS_UPDATED",mCommentsUpdated);
    }
    
    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        EventBus.getInstance().unregister("LIKES_UPDATED",mLikesUpdated);
        EventBus.getInstance().unregister("COMMENTS_UPDATED",mCommentsUpdated);
    }

    
}
