/*
 * Shows one forum thread as a list of posts that pages both ways, under a footer with like,
 * bookmark, share, comment and a floor-number seek bar. A load runs in stages. First, load or
 * jumpToFloor picks a cursor and asks for a page of post ids; in author-only mode it asks for the
 * author's full id list instead, which loadAuthorPosts then pages locally. Next, onPostIdsReceived
 * fetches details only for posts that are missing or stale in the database, and
 * mThreadPostInfoReceived collects their posters for requestMemberInfo. Last,
 * finishedRequestsUpdateUI merges the page into mPostList on the LoopScheduler and positions the
 * list. The fields ending in Temp carry one load's cursor, type and ids between these asynchronous
 * stages, so starting a new load overwrites the state of one still in flight. Bus listeners keep
 * likes, counts and rows in step with server events, and close the screen when its thread or bar
 * is removed.
 */
package com.zalsabex.bars.ui.posts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.event.ThreadPostListEvent;
import com.zalsabex.bars.manager.BTBarCache;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.network.GetBarInfoRequest;
import com.zalsabex.bars.network.GetMemberInfoRequest;
import com.zalsabex.bars.network.GetPostInfoRequest;
import com.zalsabex.bars.network.GetThreadAuthorPostListRequest;
import com.zalsabex.bars.network.GetThreadInfoRequest;
import com.zalsabex.bars.network.GetThreadPostListRequest;
import com.zalsabex.bars.network.UserSaveThreadRequest;
import com.zalsabex.bars.network.ThreadIsLikedRequest;
import com.zalsabex.bars.network.CreateLikeRequest;
import com.zalsabex.bars.network.DeleteLikeRequest;
import com.zalsabex.bars.network.UserDeleteSavedThreadRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.LocalStorage;
import com.zalsabex.bars.orm.bean.DBBarBookmarkThread;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.PostInfo;
import com.zalsabex.bars.subscriber.BTBarEventFreeSubscriber;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.zalsabex.bars.ui.actiondelegate.BTBarActionDelegate;
import com.zalsabex.bars.ui.persistentreminder.BTBarPRPullRefreshTwoWayLoadListView;
import com.zalsabex.bars.ui.widgets.BTBarCoverControl;
import com.zalsabex.bars.util.BarConst;
import com.zalsabex.bars.util.SubmitTimer;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.log.ViewUtils;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.ListUtils;
import com.veltenex.log.DisplayFormat;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.result.CommandResult;
import com.veltenex.ui.control.BTEmojiEditText;
import com.veltenex.ui.control.KeyboardUtils;
import com.ixtefen.android.widget.BTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * A thread screen built by code with a context, a thread id, an optional bar id and an open-page
 * source. It also serves as the data source that gives its action delegate the ids of the loaded
 * posts.
 */
@SuppressLint("ViewConstructor")
public class BTBarPostsView extends BTBarPRPullRefreshTwoWayLoadListView implements
    BTBarActionDelegate.ActionDelegateDataSource
{
    /**
     * The thread being shown. Handlers call forceReload on it before reading likes, counts or
     * flags, so they see the stored row as it was just updated.
     */
    BTBarThreadInfo mThreadInfo;
    
    /**
     * Copied from the intent's "force_check" extra. onShowView acts on 1 (recheck the thread) or 2
     * (check the post named by "post_id"), then resets it to 0 so the check runs once.
     */
    private int mForceCheck = 0;
    
    /**
     * Answers the thread-info request that the constructor starts when the thread is not stored
     * yet. Once the row exists it sets the title and the counts from it.
     */
    private BTBarEventUISubscriber onGetThreadInfo = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {

        @Override
        public void onEventReceived(Object data) {
            mThreadInfo.forceReload();
            m_actionBar.setTitle(mThreadInfo.getTitle());
            updateLikeCommentCount();
        }
        
    };
    
    /**
     * Answers a bookmark save. The icon only changes here, when the answer arrives, and not at the
     * click.
     */
    BTBarEventUISubscriber onSaveThread = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {

        @Override
        public void onEventReceived(Object data) {
            mBookmarkImageView.setImageResource(R.drawable.btn_forumfavorite_down);
        }
        
    };
    
    /**
     * Answers a bookmark removal by restoring the plain bookmark icon.
     */
    BTBarEventUISubscriber onDeleteSavedThread = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {

        @Override
        public void onEventReceived(Object data) {
            mBookmarkImageView.setImageResource(R.drawable.btn_forumfavorite_normal);
        }
        
    };

    private RelativeLayout mFooterView;
    ImageView mBookmarkImageView;
    private ImageView mLikeImageView;
    private Button mLikeButton;
    private Button mCommentButton;
    TextView mPostCountText;
    private RelativeLayout mCommentLayout;
    private View mHeader;
    private BTextView mAuthorButton;
    TextView mBarNameTextView;
    EditText mCommentEditText;
    NewCommentClick mCommentClick;
    HashSet<Integer> mUserFullIdList;

    /**
     * Floor last written into the count text. The seek bar listener compares against it, and
     * onDestroy stores it as the last read floor when it is positive.
     */
    private int mCurrentFloorNum;

    /**
     * Pending like submission. The like click starts this timer and cancels mDeleteLikeTimer, so
     * only the latest of two opposite choices stays queued.
     */
    SubmitTimer mLikeTimer = new SubmitTimer(10000, new Runnable() {
        @Override
        public void run() {
            new CreateLikeRequest(mThreadInfo.getThreadId()).start();
        }
    });
    
    /**
     * Pending unlike submission, paired with mLikeTimer in the same way.
     */
    SubmitTimer mDeleteLikeTimer = new SubmitTimer(10000, new Runnable() {
        @Override
        public void run() {
            new DeleteLikeRequest(mThreadInfo.getThreadId()).start();
        }
    });
    
    SubmitTimer mDeleteCommentTimer = new SubmitTimer(10000, new Runnable() {
        @Override
        public void run() {
            _updateUI();
        }
    });

    /*
     * Scroll bar
     */
    SeekBar mSeekBar;
    /**
     * Floating label above the seek bar thumb. Its visibility also marks an active drag:
     * onProgressChanged and onScrollItem check it.
     */
    TextView mSeekBarIndicateTextView;

    /**
     * Shared state of the load in flight. This is the cursor, the page size (-1 or 10), the floor
     * targeted by a jump, the load type and the post ids of the page. Each request stage reads
     * these fields when its answer comes back.
     */
    int mCursorStartTemp;
    int mLoadSizeTemp;
    int mJumpFloorNumTemp;
    BTBarPRPullRefreshTwoWayLoadListView.LoadType mLoadTypeTemp;
    List<Long> mServerPostIdListTemp;

    /**
     * Floor number at the top of the loaded range, used by getLoadBackwardIndex. It is -1 until a
     * jump or reload sets it to the first loaded floor, and each backward load lowers it by 10.
     */
    private int mBackwardIndex = -1;
        
    /*
     * Like created / deleted.
     */ 
    private MainThreadListener mCreateLikeReceived = new MainThreadListener() {
        // Ignores bus data that is not an IDEvent, and events for any other bar or thread. The
        // shown state is the stored liked flag XOR the session's local toggle, so a click not yet
        // sent stays visible. For example, stored liked true with a pending toggle true shows as
        // not liked.
        public void onEvent(BusEvent data) {
            if (!(data instanceof IDEvent)) {
                return;
            }

            IDEvent event = (IDEvent)data;
            if (event.mBarId != mThreadInfo.getBarId() ||
                event.mThreadId != mThreadInfo.getThreadId()) {
                return;
            }
            
            mThreadInfo.forceReload();
            boolean isLiked = (mThreadInfo.getLiked() == DBBarThreadInfo.LIKED);
            updateLikeButtonUI(isLiked ^ BTBarSessionManager.getInstance().getThreadLikeToggled(mThreadInfo.getThreadId()), 
            BTBarSessionManager.getInstance().getThreadLocalLikeCount(mThreadInfo.getThreadId(), isLiked, mThreadInfo.getLikeCount()), false);
        }
    };
    
    private MainThreadListener mDeleteLikeReceived = new MainThreadListener() {
        // Same merge as mCreateLikeReceived, but fromAnimation is true. So the bounce plays if the
        // merged state still reads as liked.
        public void onEvent(BusEvent data) {
            if (!(data instanceof IDEvent)) {
                return;
            }

            IDEvent event = (IDEvent)data;
            if (event.mBarId != mThreadInfo.getBarId() ||
                event.mThreadId != mThreadInfo.getThreadId()) {
                return;
            }
            
            mThreadInfo.forceReload();
            boolean isLiked = (mThreadInfo.getLiked() == DBBarThreadInfo.LIKED);
            updateLikeButtonUI(isLiked ^ BTBarSessionManager.getInstance().getThreadLikeToggled(mThreadInfo.getThreadId()), 
            BTBarSessionManager.getInstance().getThreadLocalLikeCount(mThreadInfo.getThreadId(), isLiked, mThreadInfo.getLikeCount()), true);
        }
    };
    
    /**
     * Thread-only entry point. It passes -1 as the bar id.
     */
    public BTBarPostsView(Context context, long threadId, Serializable source) {
        this(context, -1, threadId, source);
    }

    /**
     * mLikeButton, m_view and m_actionBar must already exist when this runs, because the body uses
     * them directly. mLikeButton is assigned in getBottomView.
     */
    public BTBarPostsView(Context context, int barId, long threadId, Serializable source) {
        super(context);

        mThreadInfo = new BTBarThreadInfo(barId, threadId);
        LocalStorage.getInstance().addInterestedForum(mThreadInfo.getBarId());
        
        // The list must exist before any load handler, getPositionForFloorNum or
        // getBarThreadPostIdList reads it.
        mPostList = new ArrayList<BTBarPostInfo>();
        
        m_view.setDividerHeight(0);
        
        mSource = source;
        
        // A null source counts as a plain thread open. Only SOURCE_SHOW_THREAD_BANNER adds the bar
        // header below.
        if (mSource == null) {
            mSource = BarConst.Source.SOURCE_THREAD;
        }
        
        if (mSource.equals(BarConst.Source.SOURCE_SHOW_THREAD_BANNER)) {
            // The header is inflated into a FrameLayout wrapper, and the wrapper becomes the list
            // header. Tapping the bar cover closes the screen. The bar name is filled from the
            // stored bar row if one exists; otherwise mBarInfoReceived fills it later.
            FrameLayout frame = new FrameLayout(getContext());
            mHeader = LayoutInflater.from(getContext()).inflate(R.layout.bt_bar_post_header_layout, frame);
            mCover = (BTBarCoverControl)mHeader.findViewById(R.id.bar_avatar);
            ViewUtils.setVisibilityById(mHeader, R.id.url_image, View.GONE);
            mCover.setCoverId(mThreadInfo.getBarCoverId());
            mCover.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    finishActivity();
                }});
            mBarNameTextView = (TextView)mHeader.findViewById(R.id.bar_name);

            mDBBarInfo = DatabaseManager.getInstance().getBarInfoDao().get(mThreadInfo.getBarId());
            if (mDBBarInfo != null) {
                mBarNameTextView.setText(mDBBarInfo.getName());
            }
            m_view.addHeaderView(frame, null, true);
            m_view.setHeaderDividersEnabled(false);
        }
        
        mForceCheck = this.getActivity().getIntent().getIntExtra("force_check", 0);
        // Fetches thread info only when the thread has no stored row. onGetThreadInfo listens to
        // exactly this request id.
        if(DatabaseManager.getInstance().getBarThreadDao().get(threadId) == null) {
            GetThreadInfoRequest request = new GetThreadInfoRequest(false, threadId);
            onGetThreadInfo.addRequestId(request.getId());
            request.start();
        }
        
        mThreadInfo.setLastReadJustNow();
        // The like status is requested only when the thread info reports it is needed. The answer
        // arrives in mThreadIsLikedReceived.
        if (mThreadInfo.needRequestGetLikeStatus()) {
            new ThreadIsLikedRequest(mThreadInfo.getThreadId()).start();
        }
        
        // The session toggle is flipped first, so isMyLiked is the state after this click. It is
        // also the animation flag, so the bounce plays only when the thread becomes liked. The
        // matching timer is then started and the opposite one cancelled.
        mLikeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isLiked = mThreadInfo.getLiked() == DBBarThreadInfo.LIKED;
                BTBarSessionManager.getInstance().toggleThreadLike(mThreadInfo.getThreadId());
                boolean isMyLiked = isLiked ^ BTBarSessionManager.getInstance().getThreadLikeToggled(mThreadInfo.getThreadId());
                updateLikeButtonUI(isMyLiked,
                        BTBarSessionManager.getInstance().getThreadLocalLikeCount(mThreadInfo.getThreadId(), isLiked, mThreadInfo.getLikeCount()),
                        isMyLiked);
                if (isMyLiked) {
                    mDeleteLikeTimer.cancel();
                    mLikeTimer.start();
                } else {
                    mLikeTimer.cancel();
                    mDeleteLikeTimer.start();
                }
            }
        });
        
        updateLikeCommentCount();

        // The list host draws the rows. The action delegate gets this view as its data source for
        // the loaded post ids.
        m_host = new BTBarPostsListHost();
        m_host.attach(m_view, this);
        mActionDelegate = new BTBarActionDelegate(this, mThreadInfo.getBarId(), mThreadInfo.getThreadId());
        mActionDelegate.setDataSource(this);

        m_actionBar.setTitle(mThreadInfo.getTitle());
        // The keyboard is hidden before the screen closes, so the soft input does not stay up.
        m_actionBar.setHomeAction(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                hideKeyboard();
                finishActivity();
            }
        });

    }
    
    private BTBarActionDelegate mActionDelegate;
    /**
     * Stored bar row. While it is null in banner mode, load() fetches bar info before any posts.
     */
    BTBarCoverControl mCover;
    DBBarInfo mDBBarInfo;
    
    /**
     * Adds the floating author-only toggle to the parent FrameLayout, once. onShowView posts this
     * call, and if there is no parent yet it returns and is tried again on the next show. The top
     * margin is 80 + 50 = 130 in banner mode and 50 + 50 = 100 otherwise, before conversion by
     * Dimens.px.
     */
    final void initAuthorButton() {
        if (mAuthorButton == null) {
            FrameLayout parent = (FrameLayout) getParent();
            if (parent == null) {
                return;
            }

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
            int topMargin;
            if (mSource == BarConst.Source.SOURCE_SHOW_THREAD_BANNER) {
                topMargin = 80;
            } else {
                topMargin = 50;
            }
            topMargin += 50;
            params.topMargin = Dimens.px(topMargin);
            params.rightMargin = Dimens.defaultMargin;
            params.gravity = Gravity.TOP | Gravity.RIGHT;

            mAuthorButton = new BTextView(getContext());
            mAuthorButton.setGravity(Gravity.CENTER_HORIZONTAL);
            mAuthorButton.setPadding(0, Dimens.px(6), 0, 0);
            mAuthorButton.setTextColor(ResourceUtil.getColor(R.color.white));
            mAuthorButton.setText(R.string.bt_author_only);
            mAuthorButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggling the mode disables the count text, which opens the seek bar, while
                    // author-only is on. It hides the banner header in that mode, empties the list
                    // and reloads from floor 1 without the post cache.
                    mThreadInfo.setAuthorOnly(!mThreadInfo.isAuthorOnly());
                    updateAuthorButton();
                    mPostCountText.setClickable(!mThreadInfo.isAuthorOnly());
                    hideKeyboard();
                    setHeaderVisibility(mThreadInfo.isAuthorOnly() ? View.GONE : View.VISIBLE);

                    // the list changes between all posts and author posts, so it is loaded again
                    mPostList.clear();
                    jumpToFloor(1, false);
                }
            });
            mPostCountText.setClickable(!mThreadInfo.isAuthorOnly());
            parent.addView(mAuthorButton, params);

            updateAuthorButton();
        }
    }

    /**
     * Picks the selected or plain background from the mode. It needs mAuthorButton, so it runs
     * only after initAuthorButton has created it.
     */
    final void updateAuthorButton() {
        mAuthorButton.setBackgroundDrawable(ResourceUtil.getDrawable(
                mThreadInfo.isAuthorOnly() ? R.drawable.author_btn_selected : R.drawable.author_btn));
    }

    RequestId mLoadRequestId;
    RequestId mStickyRequestId;
    RequestId mFullStickyRequestId;
    /**
     * The author's full post id list in author-only mode. Null means it must be fetched first.
     * load() clears it for types other than forward or backward, and onPostIdsReceived clears it
     * for non-author pages.
     */
    List<Long> mAuthorPostIds;
    /**
     * Request and post of the one-post check started by forceCheckPost. mThreadPostInfoReceived
     * forwards this request's answer to mPostCheckReceived.
     */
    RequestId mFullCheckRequestId;
    long mFullCheckPostId;
    
    /**
     * Reloads the thread and redraws when a thread flag update arrives.
     */
    BTBarEventUISubscriber mThreadFlagReceived = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
        @Override
        public void onEventReceived(Object data) {
            mThreadInfo.forceReload();
            _updateUI();
        }
    };
        
    /**
     * Skips any non-positive id. The answer comes back through mThreadPostInfoReceived, which also
     * passes it on to mPostCheckReceived.
     */
    private void forceCheckPost(int barId, long threadId, long postId) {
        if (barId <= 0 || threadId <= 0 || postId <= 0) {
            return;
        }
        mFullCheckPostId = postId;
        GetPostInfoRequest request = new GetPostInfoRequest(barId, threadId, postId, true);
        mFullCheckRequestId = request.getId();
        mThreadPostInfoReceived.addRequestId(mFullCheckRequestId);
        request.start();
    }
    
    private void forceCheckThread(BTBarThreadInfo ti)
    {
        // Called with mThreadInfo. It requests only when the thread reports it needs a server
        // request, and it adds no request id to onGetThreadInfo.
        if (ti == null || ti.getThreadId() <= 0 || !mThreadInfo.isNeedRequestFromServer()) {
            return;
        }
         
        long threadId = ti.getThreadId();
        GetThreadInfoRequest request = new GetThreadInfoRequest(true, threadId);
        request.start();
    }
    
    /**
     * Does nothing when there is no banner header.
     */
    final void setHeaderVisibility(int visibility) {
        if (mHeader != null) {
            mHeader.setVisibility(visibility);
        }
    }
    
    /**
     * Removes only the first post with that id. An id that is not loaded leaves the list
     * unchanged.
     */
    final void deletePost(long postId) {
        for (int i = 0; i < mPostList.size(); ++i) {
            if (mPostList.get(i).getPostId() == postId) {
                mPostList.remove(i);
                break;
            }
        }
    }

    /**
     * A cursor of floor - 1 addresses a floor, so mBackwardIndex - 11 starts the ten floors above
     * the top. For example, top floor 35 gives cursor 24, which is floors 25 to 34. The result is
     * clamped to 0, and it is 0 for an empty list.
     */
    private int getLoadBackwardIndex() {
        int cursorStart = 0;
        if (mPostList.size() > 0)
        {
            cursorStart = mBackwardIndex - 10 - 1;
            if (cursorStart < 0) {
                cursorStart = 0;
            }
        }
        return cursorStart;
    }

    /**
     * With cursor = floor - 1, the last loaded floor number is itself the cursor of the next
     * floor. For example, last floor 40 gives cursor 40, which is floor 41. An empty list or a
     * negative floor gives 0.
     */
    private int getLoadForwardIndex() {
        int cursorStart = 0;
        if (mPostList.size() > 0)
        {
            cursorStart = mPostList.get(mPostList.size() - 1).getFloorNum();
            if (cursorStart < 0) {
                cursorStart = 0;
            }
        }
        return cursorStart;
    }

    /**
     * A free subscriber rather than a UI one, so it posts the redraw to the LoopScheduler instead
     * of touching views in the callback.
     */
    BTBarEventFreeSubscriber mUserInfoListSubscriber = new BTBarEventFreeSubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {

        @Override
        public void onEventReceived(Object data) {
            LoopScheduler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    _updateUI();
                }
            });
        }
    };

    /**
     * Last stage of a page load. When member info arrives, the load ends with whichever type
     * mLoadTypeTemp holds at that moment.
     */
    private BTBarEventFreeSubscriber mMemberInfoReceived = new BTBarEventFreeSubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_MULTIPLE_REQUEST_ID) {

        @Override
        public void onEventReceived(Object data) {
            finishedRequestsUpdateUI(mLoadTypeTemp);
        }
    };

    /**
     * Answer to ThreadIsLikedRequest. It merges the stored flag with the local toggle, as the like
     * events do, without animation.
     */
    private BTBarEventUISubscriber mThreadIsLikedReceived = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ALL_REQUEST_ID) {
        @Override
        public void onEventReceived(Object data) {
            mThreadInfo.forceReload();
            boolean isLiked = mThreadInfo.getLiked() == DBBarThreadInfo.LIKED;
            updateLikeButtonUI(isLiked ^ BTBarSessionManager.getInstance().getThreadLikeToggled(mThreadInfo.getThreadId()), 
            BTBarSessionManager.getInstance().getThreadLocalLikeCount(mThreadInfo.getThreadId(), isLiked, mThreadInfo.getLikeCount()), false);
        }
    };

    private MainThreadListener onReport = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent data) {
            _updateUI();
        }
    };
    
    /**
     * Registered only while the view is shown, in onShowView and onHideView, unlike the listeners
     * in onInstallBBNotification.
     */
    BTBarEventUISubscriber mCreateCommentReceived = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
        @Override
        public void onEventReceived(Object data) {
            mThreadInfo.forceReload();
            updateLikeCommentCount();
            _updateUI();
        }
    };
    
    private MainThreadListener mDeleteCommentReceived = new MainThreadListener() {

        @Override
        public void onEvent(BusEvent data) {
            _updateUI();
        }
        
    };
    
    /**
     * Closes the screen only when both the thread id and the bar id match the shown thread.
     */
    private MainThreadListener mDeleteThreadReceived = new MainThreadListener() {

        @Override
        public void onEvent(BusEvent data) {
            if (!(data instanceof IDEvent)) {
                return;
            }
            IDEvent event = (IDEvent)data;
            if (event.mThreadId != mThreadInfo.getThreadId() ||
                event.mBarId != mThreadInfo.getBarId()) {
                return;
            }

            finishActivity();
        }
        
    };
    
    /**
     * Answer to the bar-info request that load() starts in banner mode. If the bar is still not
     * stored, the load ends without asking for posts. Otherwise it sets the name and reruns load
     * with the same type, which now passes the bar branch.
     */
    private BTBarEventUISubscriber mBarInfoReceived = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ALL_REQUEST_ID) {
        @Override
        public void onEventReceived(Object data) {
            mDBBarInfo = DatabaseManager.getInstance().getBarInfoDao().get(mThreadInfo.getBarId());
            if (mDBBarInfo == null) {
                finishedRequestsUpdateUI(mLoadTypeTemp);
                return;
            }
            if (mBarNameTextView != null) {
                mBarNameTextView.setText(mDBBarInfo.getName());
            }
            load(mLoadTypeTemp);
        }
    };

    private BTBarEventUISubscriber mCreatePostReceived = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ALL_REQUEST_ID) {
        @Override
        public void onEventReceived(Object data) {
            mThreadInfo.forceReload();
            updateLikeCommentCount();
            // A list loaded to its end takes the new floor in, as the thread's last page.
            if (mLoadingForwardStatus == BTBarPRPullRefreshTwoWayLoadListView.LoadingStatus.END) {
                load(BTBarPRPullRefreshTwoWayLoadListView.LoadType.FORWARD);
            }
            _updateUI();
        }
    };
    
    /**
     * Reloads the counts and redraws. The row itself leaves mPostList only through
     * mPostRemovedDetected.
     */
    private BTBarEventUISubscriber mDeletePostReceived = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ALL_REQUEST_ID) {
        @Override
        public void onEventReceived(Object data) {
            mThreadInfo.forceReload();
            _updateUI();
        }
    };
    
    /**
     * Shared by the admin, ban and kick events, since each of them only needs a redraw. The redraw
     * is posted to the LoopScheduler.
     */
    private BTBarEventFreeSubscriber mMemberInfoChanged = new BTBarEventFreeSubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ALL_REQUEST_ID) {

        @Override
        public void onEventReceived(Object data) {
            LoopScheduler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    _updateUI();
                }
            });
        }
        
    };

    private MainThreadListener mMarkEditorRequest = new MainThreadListener() {

        @Override
        public void onEvent(BusEvent data) {
            _updateUI();
        }
        
    };

    /**
     * The bus data must be a Long post id, or the cast throws. While mStickyRequestId is set,
     * further events are dropped. mThreadPostInfoReceived clears it when its answer arrives, so
     * only one sticky fetch runs at a time.
     */
    private MainThreadListener mMarkStickyRequest = new MainThreadListener() {
        public void onEvent(BusEvent data) {
            long newStickyPostId = (Long) data.data;

            if (mStickyRequestId != null) {
                return;
            }

            GetPostInfoRequest request = new GetPostInfoRequest(mThreadInfo.getBarId(),
                                                                mThreadInfo.getThreadId(),
                                                                newStickyPostId, false);
            mStickyRequestId = request.getId();
            mThreadPostInfoReceived.addRequestId(mStickyRequestId);
            request.start();
        }
    };

    private MainThreadListener mMarkFullStickyRequest = new MainThreadListener() {
        // Same single-flight rule as mMarkStickyRequest, with its own request id.
        public void onEvent(BusEvent data) {
            long newStickyPostId = (Long) data.data;

            if (mFullStickyRequestId != null) {
                return;
            }

            GetPostInfoRequest request = new GetPostInfoRequest(mThreadInfo.getBarId(),
                                                                mThreadInfo.getThreadId(),
                                                                newStickyPostId, false);
            mFullStickyRequestId = request.getId();
            mThreadPostInfoReceived.addRequestId(mFullStickyRequestId);
            request.start();
        }
    };
    
    private MainThreadListener mNewCommentClicked = new MainThreadListener() {
        // Opens the comment editor exactly as the footer's comment button does.
        public void onEvent(BusEvent data) {
            mCommentLayout.setVisibility(View.VISIBLE);
            mFooterView.setVisibility(View.GONE);
            mCommentEditText.requestFocus();
            showKeyboard();
        }
    };

    private MainThreadListener mLikeThreadSuccess = new MainThreadListener() {
        // Stores the liked flag locally. It redraws nothing.
        @Override
        public void onEvent(BusEvent data) {
            mThreadInfo.setLiked(DBBarThreadInfo.LIKED);
        }
    };
    
    private MainThreadListener mBarIsRemovedDetected = new MainThreadListener() {

        @Override
        public void onEvent(BusEvent data) {
            // Closes the screen only for an IDEvent naming this bar.
            if (!(data instanceof IDEvent) || ((IDEvent) data).mBarId != mThreadInfo.getBarId()) {
                return;
            }
            finishActivity();
        }
    };
    
    private MainThreadListener mThreadRemovedDetected = new MainThreadListener() {

        @Override
        public void onEvent(BusEvent data) {
            if (!(data instanceof IDEvent)) {
                return;
            }
            IDEvent event = (IDEvent) data;
            // Only the thread id is compared here, not the bar id.
            if (event.mThreadId != mThreadInfo.getThreadId()) {
                return;
            }
            // the stored row, marked deleted, is what onDestroy saves the last read floor on
            mThreadInfo.forceReload();
            finishActivity();
        }
        
    };
    
    private MainThreadListener mPostRemovedDetected = new MainThreadListener() {

        @Override
        public void onEvent(BusEvent data) {
            if (!(data instanceof IDEvent)) {
                return;
            }
            IDEvent event = (IDEvent) data;
            // Drops the removed post from the loaded rows if it belongs to this thread, then
            // redraws.
            if (event.mThreadId != mThreadInfo.getThreadId()) {
                return;
            }
            deletePost(event.mPostId);
            _updateUI();
        }
    };
    
    private MainThreadListener mUpdatePostInfoReceived = new MainThreadListener() {

        @Override
        public void onEvent(BusEvent data) {            

            // The answer names the updated post (an ObjectId, or null without a sending record).
            // Loaded posts other than it keep their current data.
            if (mPostList == null || !(data.data instanceof ObjectId)) {
                return;
            }
            long updatedPostId = ((ObjectId) data.data).getPostId();
            
            // Every loaded post with the updated id is reloaded. The loop does not stop at the
            // first match.
            for (BTBarPostInfo postInfo : mPostList) {
                if (postInfo.getPostId() != updatedPostId) {
                    continue;
                }
                
                postInfo.forceReload();
            }

            _updateUI();
        }
    };
    
    /**
     * How the screen was opened. The banner source adds the bar header, raises the author button
     * and makes load() fetch a missing bar first.
     */
    Serializable mSource;

    /**
     * Maps seek progress linearly to floors 1 to total, using integer division. For example, total
     * 201 and progress 500 give (200 × 500) / 1000 + 1 = 101. Progress 0 gives floor 1, and
     * progress 1000 gives floor 201.
     */
    final int getSeekFloorNum(int progress)
    {
        int candidate = (((mThreadInfo.getTotalFloorNum() -1) * progress) / mSeekBar.getMax()) + 1;
        return candidate;
    }

    @Override
    protected View getListOverlayView(Context context, ViewGroup parent) {
        // The maximum of 1000 set below is the scale that getSeekFloorNum and
        // updateSeekBarPosition rely on.
        View v = LayoutInflater.from(context).inflate(R.layout.bt_bar_post_seekbar_layout, parent, false);
        mSeekBar = (SeekBar)v.findViewById(R.id.seek_bar);
        mSeekBarIndicateTextView = (TextView)v.findViewById(R.id.seek_bar_indicate);

        mSeekBar.setMax(1000);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Releasing the thumb hides the label and jumps to the chosen floor without using the
            // post cache.
            public void onStopTrackingTouch(SeekBar seekBar) {
                mSeekBarIndicateTextView.setVisibility(View.GONE);
                jumpToFloor(getSeekFloorNum(seekBar.getProgress()), false);
            }

            // Shows the label 38 (through Dimens.px) left of the thumb's left edge and 80 above
            // the bar.
            public void onStartTrackingTouch(SeekBar seekBar) {
                updatePostCountText(getSeekFloorNum(seekBar.getProgress()));
                mSeekBarIndicateTextView.setVisibility(View.VISIBLE);
                Rect b = mSeekBar.getThumb().getBounds();
                mSeekBarIndicateTextView.setX(b.left - Dimens.px(38));

                float y = mSeekBar.getY();
                mSeekBarIndicateTextView.setY(y-80);
            }

            public void onProgressChanged(SeekBar seekBar, int progress,
                    boolean fromUser) {
                // Skips an unchanged floor, except the last floor. The label follows the thumb,
                // but the count text changes only while the label is visible, that is, while
                // dragging. Calls to setProgress from scrolling therefore leave the text alone.
                int floorNum = getSeekFloorNum(progress);
                if (floorNum == mCurrentFloorNum && floorNum != mThreadInfo.getTotalFloorNum()) {
                    return;
                }
                Rect b = seekBar.getThumb().getBounds();
                mSeekBarIndicateTextView.setX(b.left - Dimens.px(38));
                if (mSeekBarIndicateTextView.getVisibility() != View.VISIBLE) {
                    return;
                }
                updatePostCountText(floorNum);
            }
        });
        
        return v;
    }

    /**
     * The inverse of getSeekFloorNum. The floor is clamped to 0 through total, then scaled: floor
     * 101 of 201 gives 101000 / 201 = 502, which maps back to floor 101. A total of 0 gives
     * progress 0.
     */
    private void updateSeekBarPosition(int floorNum) {
        int totalFloorNum = mThreadInfo.getTotalFloorNum();

        if (floorNum < 0) {
            floorNum = 0;
        }
        if (floorNum > totalFloorNum) {
            floorNum = totalFloorNum;            
        }
        int progress = 0;
        if (totalFloorNum > 0) {
            progress = (floorNum * mSeekBar.getMax()) / totalFloorNum;
        }
        mSeekBar.setProgress(progress);
    }
    
    /**
     * Loaded posts with earlier floors first. Backward pages go in front and forward pages at the
     * end, both through runnables posted by finishedRequestsUpdateUI.
     */
    ArrayList<BTBarPostInfo> mPostList;

    /**
     * Finds the first loaded post whose floor is at least the target, then converts it to a list
     * position. For example, with floors 5, 6 and 8 loaded, target 7 picks the post at index 2
     * (floor 8). It returns -1 when every loaded floor is lower than the target.
     */
    final int getPositionForFloorNum(int floorNum) {
        int i = 0;
        boolean found = false;
        for (BTBarPostInfo postInfo : mPostList) {
            if (postInfo.getFloorNum() >= floorNum) {
                found = true;
                break;
            }
            i++;
        }
        if (found) {
            return getItemIndexIncludingHeader(i);
        } else {
            return -1;
        }
    }

    @Override
    protected int getHostCount() {
        return ((BTBarPostsListHost) m_host).getCount();
    }

    @Override
    protected void load(BTBarPRPullRefreshTwoWayLoadListView.LoadType type) {

        int cursorStart = -1;
        mLoadSizeTemp = -1;
        if (type == BTBarPRPullRefreshTwoWayLoadListView.LoadType.FORWARD) {
            mLoadingForwardStatus = BTBarPRPullRefreshTwoWayLoadListView.LoadingStatus.REQUESTING;
            mLoadForwardView.showLoading();
            cursorStart = getLoadForwardIndex(); 
        } else if (type == BTBarPRPullRefreshTwoWayLoadListView.LoadType.BACKWARD) {
            mLoadingBackwardStatus = BTBarPRPullRefreshTwoWayLoadListView.LoadingStatus.REQUESTING;
            mLoadBackwardView.showLoading();
            cursorStart = getLoadBackwardIndex();
            mLoadSizeTemp = 10;
        } else {
            mLoadingForwardStatus = BTBarPRPullRefreshTwoWayLoadListView.LoadingStatus.REQUESTING;
            mAuthorPostIds = null;
        }

        if (cursorStart < 0) {
            cursorStart = 0;
        }
        
        mCursorStartTemp = cursorStart;
        mLoadTypeTemp = type;
        
        // In banner mode with an unknown bar, bar info comes first, and mBarInfoReceived then
        // calls load again with the stored type.
        if (mDBBarInfo == null && mThreadInfo.getBarId() > 0 && mSource == BarConst.Source.SOURCE_SHOW_THREAD_BANNER) {
            GetBarInfoRequest request = new GetBarInfoRequest(mThreadInfo.getBarId());
            mLoadRequestId = request.getId();
            request.start();
        } else if (mThreadInfo.isAuthorOnly()) {
            // Author-only mode fetches the author's id list once, then pages through it locally
            // with loadAuthorPosts.
            if (mAuthorPostIds == null) {
                GetThreadAuthorPostListRequest r = new GetThreadAuthorPostListRequest(mThreadInfo.getThreadId(), mThreadInfo.getAuthorId());
                mAuthorPostIdsReceived.addRequestId(r.getId());
                r.start();
            } else {
                loadAuthorPosts();
            }
        } else {
            GetThreadPostListRequest r = new GetThreadPostListRequest(mThreadInfo.getThreadId(), cursorStart, mLoadSizeTemp);
            mPostIdsReceived.addRequestId(r.getId());
            r.start();
        }
    }

    /**
     * Empty input ends the load at once. Otherwise only the ids returned by batchCheckMemberInfo
     * are requested. If that set is empty the load also ends here; if not, it ends in
     * mMemberInfoReceived.
     */
    final void requestMemberInfo(HashSet<Integer> userIdSet) {
        if (userIdSet == null || userIdSet.size() <= 0) {
            finishedRequestsUpdateUI(mLoadTypeTemp);
        } else {
            int barId = mThreadInfo.getBarId();
            HashSet<Integer> requestMemberId = BTBarCache.getInstance().batchCheckMemberInfo(barId, userIdSet);
            if (requestMemberId.size() <= 0) {
                finishedRequestsUpdateUI(mLoadTypeTemp);
            } else {
                GetMemberInfoRequest r = new GetMemberInfoRequest(mThreadInfo.getBarId(), requestMemberId);
                mMemberInfoReceived.addRequestId(r.getId());
                r.start();
            }
        }
    }
    
    /**
     * Floors at or below 0, or above the thread's total, are ignored, so nothing jumps while the
     * total is still 0. A floor inside the loaded range only scrolls and updates the count.
     * Otherwise the page is loaded from three floors above the target.
     */
    final void jumpToFloor(final int _floorNum, final boolean checkCache) {
        int floorNum = _floorNum;
        if (floorNum > mThreadInfo.getTotalFloorNum() || floorNum <= 0) {
            return;
        }
        Logger.info("Jump to floor=" + floorNum +", checkCache="+checkCache, new Object[0]);
        if (mPostList.size() > 0 && mPostList.get(0).getFloorNum() <= floorNum && mPostList.get(mPostList.size() - 1).getFloorNum() >= floorNum) {
            m_view.setSelection(getPositionForFloorNum(floorNum));
            updatePostCountText(floorNum);
        } else {
            _displayOp("", false);
            
            // For example, floor 50 gives cursor 46, so loading starts at floor 47 with the target
            // as the fourth row. Floor 2 gives -2, which is clamped to 0.
            int cursorStart = floorNum - 1 - 3;
            if (cursorStart < 0) {
                cursorStart = 0;
            }
            
            mCursorStartTemp = cursorStart;
            mLoadingForwardStatus = BTBarPRPullRefreshTwoWayLoadListView.LoadingStatus.REQUESTING;
            mLoadTypeTemp = BTBarPRPullRefreshTwoWayLoadListView.LoadType.JUMP_TO;
            mJumpFloorNumTemp = floorNum;
            
            BTBarManager.PostCache cache = BTBarManager.getInstance().getPostCache(mThreadInfo.getThreadId());
            // With the cache allowed and a cached page for this thread, the cached ids, the author
            // list and a non-negative cursor are reused, and the load finishes at once without the
            // network.
            if (checkCache && cache != null) {
                mServerPostIdListTemp = cache.currentPostIds;
                mAuthorPostIds = cache.allPostIds;
                
                if (cache.cursor >= 0) {
                    mCursorNewReceived = cache.cursor;
                }
                
                finishedRequestsUpdateUI(mLoadTypeTemp);
                
                Logger.d("Using cache cursor=" + mCursorNewReceived + ", postIds=" + mServerPostIdListTemp, new Object[0]);
            } else if (mThreadInfo.isAuthorOnly()) {
                if (mAuthorPostIds == null) {
                    GetThreadAuthorPostListRequest request = new GetThreadAuthorPostListRequest(mThreadInfo.getThreadId(), mThreadInfo.getAuthorId());
                    mAuthorPostIdsReceived.addRequestId(request.getId());
                    request.start();
                } else {
                    loadAuthorPosts();
                }
            } else {
                GetThreadPostListRequest r = new GetThreadPostListRequest(mThreadInfo.getThreadId(), cursorStart, -1);
                mPostIdsReceived.addRequestId(r.getId());
                r.start();
            }
        }
    }

    /**
     * Cursor the server returned with the last page. A negative value makes
     * finishedRequestsUpdateUI mark forward loading as ended. It is also stored in the post cache.
     */
    private int mCursorNewReceived;
    
    /**
     * Pages through mAuthorPostIds in steps of 20 by index, and it needs that list to be non-null.
     * Forward: 45 ids with the last loaded post at index 19 give indexes 20 to 40, then 40 to 45,
     * then an empty page. Backward pages end at the index of the first loaded post.
     */
    final void loadAuthorPosts() {
        int cursorStart = 0;
        int cursorEnd = 0;
        int size = 20;
        if (mLoadTypeTemp == BTBarPRPullRefreshTwoWayLoadListView.LoadType.BACKWARD) {
            if (!ListUtils.isEmpty(mPostList)) {
                cursorEnd = mAuthorPostIds.indexOf(mPostList.get(0).getPostId());
            }
            cursorStart = cursorEnd - size;
        } else {
            if (ListUtils.isEmpty(mPostList) || mLoadTypeTemp == BTBarPRPullRefreshTwoWayLoadListView.LoadType.RELOAD) {
                cursorStart = 0;
            } else {
                cursorStart = mAuthorPostIds.indexOf(mPostList.get(mPostList.size() - 1).getPostId()) + 1;
            }
            cursorEnd = Math.min(cursorStart + size, mAuthorPostIds.size());
        }
        
        if (cursorStart < 0) {
            cursorStart = 0;
        }
        // subList is a view backed by mAuthorPostIds, not a copy.
        mServerPostIdListTemp = mAuthorPostIds.subList(cursorStart, cursorEnd);
        
        // Only non-empty pages are cached, together with the full author list and the end index as
        // the cursor.
        if (!mServerPostIdListTemp.isEmpty()) {
            BTBarManager.getInstance().putPostCache(mThreadInfo.getThreadId(), mServerPostIdListTemp, mAuthorPostIds, cursorEnd);
        }

        // Details are requested for every id on the page, without the database freshness check of
        // the general path. The answer arrives in mThreadPostInfoReceived.
        GetPostInfoRequest r = GetPostInfoRequest.build(mThreadInfo.getThreadId(), mServerPostIdListTemp);
        mLoadRequestId = r.getId();
        mThreadPostInfoReceived.addRequestId(mLoadRequestId);
        r.start();
    }

    /**
     * Receives the answer to a GetThreadPostListRequest, the first stage of a non-author load.
     */
    BTBarEventFreeSubscriber mPostIdsReceived = new BTBarEventFreeSubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {

        // The page is the event itself (its data stays empty); a timeout or a failure of
        // another type ends the load, as BTBarPostsView$PostIdsReceived has it.
        @Override
        public void onNetworkEvent(CommandResult event) {
            if (event instanceof ThreadPostListEvent && !event.isTimeOut()) {
                onPostIdsReceived((ThreadPostListEvent) event);
            } else {
                onError(mLoadTypeTemp);
            }
        }
    };

    /**
     * An empty page ends the load at once. For jumps it also keeps the earlier ids and cursor, and
     * it retargets the jump to a loaded floor. A non-empty page requests details only for posts
     * that are unstored or flagged for refresh, then caches the page.
     */
    final void onPostIdsReceived(ThreadPostListEvent event) {
        mAuthorPostIds = null;
        LoopScheduler.getInstance().post(new Runnable() {
            public void run() {
                updateLikeCommentCount();
            }
        });

        List<Long> newPostIdList = new ArrayList<Long>();
        for (PostInfo info : event.mPostInfos) {
            newPostIdList.add(info.postid);
        }
        
        if (event.mPostInfos.isEmpty()) {
            if (mLoadTypeTemp != BTBarPRPullRefreshTwoWayLoadListView.LoadType.JUMP_TO) {
                mServerPostIdListTemp = newPostIdList;
                mCursorNewReceived = event.mCursorStart;
            }

            // This reverses jumpToFloor's cursor rule: cursor 16 gives target floor 20. If the
            // last loaded floor is below the target, the jump goes to that last floor. Otherwise
            // the scan from the end stops at the first floor ≥ 20 whose predecessor is below 20.
            int floorNum = mCursorStartTemp + 1 + 3;
            boolean found = mPostList.isEmpty() || mPostList.get(mPostList.size() - 1).getFloorNum() >= floorNum;
            if (!found) {
                mJumpFloorNumTemp = mPostList.get(mPostList.size() - 1).getFloorNum();
            } else {
                for (int i = mPostList.size() - 1; i > 0; --i) {
                    int temp = mPostList.get(i).getFloorNum();
                    if (temp >= floorNum && mPostList.get(i - 1).getFloorNum() < floorNum) {
                        mJumpFloorNumTemp = temp;
                        break;
                    }
                }
            }
            
            finishedRequestsUpdateUI(mLoadTypeTemp);
        }
        else
        {
            List<GetPostInfoRequest.RequestObject> requestObjectList = new ArrayList<GetPostInfoRequest.RequestObject>();
            // All stored rows of the page are read in one query.
            HashMap<Long, DBBarPostInfo> dbPostInfoMap = DatabaseManager.getInstance().getBarPostDao().get(newPostIdList);

            int initialTime = GetPostInfoRequest.INITIAL_REQUEST_TIME;
            
            for (PostInfo newPostInfo : event.mPostInfos) {
                long postId = newPostInfo.postid;
                DBBarPostInfo p = null;
                if (dbPostInfoMap.containsKey(postId)) {
                    p = dbPostInfoMap.get(postId);
                }
                
                if (p == null) {
                    // A post with no stored row is requested with INITIAL_REQUEST_TIME for both of
                    // its times.
                    requestObjectList.add(new GetPostInfoRequest.RequestObject(initialTime, initialTime, postId));
                    continue;
                }
                
                if (p.isNeedRequestFromServer()) {
                    int updateTime = p.getUpdateTime();
                    // When the listing's updatetime equals the stored one, IGNORE_TIME is sent in
                    // place of the stored update time. Stored posts that need no refresh are not
                    // requested at all.
                    if (newPostInfo.updatetime != null && newPostInfo.updatetime.intValue() == p.getUpdateTime()) {
                        updateTime = GetPostInfoRequest.IGNORE_TIME;
                    }
                    
                    requestObjectList.add(new GetPostInfoRequest.RequestObject(updateTime, p.getStatTime(), postId));
                }
            }
            
            mServerPostIdListTemp = newPostIdList;
            mCursorNewReceived = event.mCursorStart;
            BTBarManager.getInstance().putPostCache(mThreadInfo.getThreadId(), mServerPostIdListTemp, null, mCursorNewReceived);

            // If every post is stored and current, the load ends here with no detail request.
            if (requestObjectList.isEmpty()) {
                finishedRequestsUpdateUI(mLoadTypeTemp);
            } else {
                GetPostInfoRequest r = new GetPostInfoRequest(mThreadInfo.getThreadId(), requestObjectList);
                mLoadRequestId = r.getId();
                mThreadPostInfoReceived.addRequestId(mLoadRequestId);
                r.start();
            }
        }
    }

    private BTBarEventUISubscriber mAuthorPostIdsReceived = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {

        @Override
        public void onEventReceived(Object data) {
            // The event data is taken as the author's full post id list, then paged starting from
            // the current load type.
            List<Long> postIds = (List<Long>)data;
            mAuthorPostIds = postIds;
            loadAuthorPosts();
        }

    };
    
    /** the page-load subscriber, here for its check of one post (forceCheckPost): a deleted post shows the warning */
    private final BTBarEventFreeSubscriber mPostCheckReceived = new BTBarPostsView$ThreadPostInfoReceived(this, BTBarSubscriberCommon.OnEventType.FIRE_FOR_MULTIPLE_REQUEST_ID);

    /**
     * Shared by page detail fetches, sticky fetches and the one-post check, so it accepts multiple
     * request ids. When any answer arrives, it clears all three single-flight ids, gathers the
     * posters of the current page from the database and moves on to member info.
     */
    private BTBarEventFreeSubscriber mThreadPostInfoReceived = new BTBarEventFreeSubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_MULTIPLE_REQUEST_ID) {

        @Override
        public void onNetworkEvent(CommandResult event) {
            if (event.mRequestId.equals(mFullCheckRequestId)) {
                mPostCheckReceived.onNetworkEvent(event);
            }
            super.onNetworkEvent(event);
        }

        @Override
        public void onEventReceived(Object data) {
            mStickyRequestId = null;
            mFullStickyRequestId = null;
            mFullCheckRequestId = null;

            HashSet<Integer> userIdSet = new HashSet<Integer>();
            List<Long> postIdList = mServerPostIdListTemp;
            // Page ids with no stored row add no user.
            if (postIdList != null && !postIdList.isEmpty()) {
                HashMap<Long, DBBarPostInfo> map = DatabaseManager.getInstance().getBarPostDao().get(postIdList);
                for (DBBarPostInfo post : map.values()) {
                    userIdSet.add(post.getUserId());
                }
            }

            requestMemberInfo(userIdSet);
        }
    };

    @Override
    protected String getErrorMsg(boolean inited) {
        // One message for a failed first load and another for a failed load of more posts.
        return ResourceUtil.getString(inited ? R.string.bt_bar_load_posts_failure : R.string.bt_bar_load_more_posts_failure);
    }

    @Override
    protected void onScrollItem(int position) {
        // The count and seek bar follow the scrolled row, except during a seek drag or a jump that
        // is still requesting. Rows passed during a jump would otherwise overwrite the target
        // floor.
        if (mPostList != null && mSeekBarIndicateTextView.getVisibility() != View.VISIBLE
                && (mLoadTypeTemp != BTBarPRPullRefreshTwoWayLoadListView.LoadType.JUMP_TO
                || mLoadingForwardStatus != BTBarPRPullRefreshTwoWayLoadListView.LoadingStatus.REQUESTING)) {
            int index = getItemIndexExcludeHeader(position);
            if (mPostList.size() > index) {
                int postIndex = mPostList.get(index).getPostIndex();
                updatePostCountText(postIndex);
                updateSeekBarPosition(postIndex);
            }
        }
    }
    
    /**
     * Common end of every load path. It sets the loading statuses, merges the page into mPostList
     * through runnables on the LoopScheduler, and positions the list.
     */
    final void finishedRequestsUpdateUI(BTBarPRPullRefreshTwoWayLoadListView.LoadType type) {        
        List<Long> postIds = mServerPostIdListTemp;

        if (type == BTBarPRPullRefreshTwoWayLoadListView.LoadType.BACKWARD) {
            // Lowered by the same 10 posts a backward page asks for. A cursor of 0 means the top
            // was reached, so backward loading ends.
            mBackwardIndex -= 10;
            final int preFloorNum = mCurrentFloorNum;
            if (mCursorStartTemp <= 0) {
                mLoadingBackwardStatus = BTBarPRPullRefreshTwoWayLoadListView.LoadingStatus.END;
                LoopScheduler.getInstance().post(new Runnable() {

                    @Override
                    public void run() {
                        _updateUI();
                    }});
            } else {
                mLoadingBackwardStatus = BTBarPRPullRefreshTwoWayLoadListView.LoadingStatus.NORMAL;
            }
            
            if (postIds != null) {
                final List<BTBarPostInfo> newPostList = new ArrayList<BTBarPostInfo>(postIds.size());
                // Ids are copied only while they are below the current first loaded id, which
                // drops any overlap. For example, a first id of 500 and a page of 470, 480, 500,
                // 510 insert only 470 and 480.
                long lastPostId = 0;
                if (mPostList.size() > 0) {
                    lastPostId = mPostList.get(0).getPostId();
                }
                for (Long postId : postIds) {
                    if (postId >= lastPostId) {
                        break;
                    }
                    BTBarPostInfo newPost = new BTBarPostInfo(postId.longValue());
                    newPostList.add(newPost);
                }
                LoopScheduler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        mPostList.addAll(0, newPostList);
                        _updateUI();
                    }
                });
            }

            onFinishLoading(mLoadingBackwardStatus, type);
            
            // preFloorNum was captured before the insertion, so after rows are added on top the
            // view goes back to the floor the reader was on.
            LoopScheduler.getInstance().post(new Runnable() {
                public void run() {
                    m_view.setSelection(getPositionForFloorNum(preFloorNum));
                }
            }); 
        } else {
            if (postIds != null) {
                mLoadingForwardStatus = BTBarPRPullRefreshTwoWayLoadListView.LoadingStatus.NORMAL;
                List<BTBarPostInfo> newPostList = new ArrayList<BTBarPostInfo>(postIds.size());
                for (int i = 0; i < postIds.size(); ++i) {
                    BTBarPostInfo newPost = new BTBarPostInfo(postIds.get(i).longValue());
                    newPostList.add(newPost);
                }
                
                // A jump or reload sets the backward anchor to the first floor of the new page.
                if (isJumpOrReload(type) && newPostList.size() > 0) {
                    mBackwardIndex = newPostList.get(0).getFloorNum();
                }
                final List<BTBarPostInfo> list = newPostList;
                final BTBarPRPullRefreshTwoWayLoadListView.LoadType mTemp = type;
                LoopScheduler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        // Jumps and reloads replace the rows, while forward loads append to them.
                        if (isJumpOrReload(mTemp)) {
                            mPostList.clear();
                        }
                        mPostList.addAll(list);
                        _updateUI();
                    }
                });
                
                // When a reload does not start at post index 1, floor 1 is treated as gone. The
                // code resets the last update time, refetches the thread and posts
                // "thread_removed_detected", which mThreadRemovedDetected here answers by closing
                // the screen.
                if (mLoadTypeTemp == BTBarPRPullRefreshTwoWayLoadListView.LoadType.RELOAD) {
                    if (list.size() <= 0 || list.get(0).getPostIndex() != 1) {
                        // floor 1 is removed
                        BTBarSessionManager.getInstance().putThreadLastUpdateTime(Collections.singletonList(mThreadInfo.getThreadId()), 0);
                        GetThreadInfoRequest reqObject = new GetThreadInfoRequest(GetThreadInfoRequest.buildRequest(Collections.singletonList(Long.valueOf(mThreadInfo.getThreadId()))));
                        reqObject.start();
                        EventBus2.post("thread_removed_detected", new IDEvent(mThreadInfo.getBarId(), mThreadInfo.getThreadId(), -1L), BusType.NETWORK_BUS);
                    }
                }
            } else {
                if (isJumpOrReload(type) && mPostList.size() > 0) {
                    mBackwardIndex = mPostList.get(0).getFloorNum();
                }
                // no more posts
                mLoadingForwardStatus = BTBarPRPullRefreshTwoWayLoadListView.LoadingStatus.END;
            }
            // A negative server cursor ends forward loading even when this page brought posts.
            if (mCursorNewReceived < 0) {
                mLoadingForwardStatus = BTBarPRPullRefreshTwoWayLoadListView.LoadingStatus.END;
            }
            
            // A reload starts at floor 1, so there is nothing above it to load.
            if (type == BTBarPRPullRefreshTwoWayLoadListView.LoadType.RELOAD) {
                mLoadingBackwardStatus = BTBarPRPullRefreshTwoWayLoadListView.LoadingStatus.END;
                LoopScheduler.getInstance().post(new Runnable() {
                    public void run() {
                        _updateUI();
                    }
                });
            }

            onFinishLoading(mLoadingForwardStatus, type);
            
            if (type == BTBarPRPullRefreshTwoWayLoadListView.LoadType.JUMP_TO) {
                // Backward loading stays available only when the jump did not start at cursor 0.
                // For example, floor 5 gives cursor 1, while floors 1 to 4 give 0.
                if (mCursorStartTemp > 0) {
                    mLoadingBackwardStatus = BTBarPRPullRefreshTwoWayLoadListView.LoadingStatus.NORMAL;
                    LoopScheduler.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            _updateUI();
                        }
                    });
                } else {
                    mLoadingBackwardStatus = BTBarPRPullRefreshTwoWayLoadListView.LoadingStatus.END;
                    // no more backward.
                    LoopScheduler.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            _updateUI();
                        }
                    });
                }
                // Posted after the list runnables, so the selection, count and seek bar apply to
                // the rows of the new page.
                LoopScheduler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        m_view.setSelection(getPositionForFloorNum(mJumpFloorNumTemp));
                        updatePostCountText(mJumpFloorNumTemp);
                        updateSeekBarPosition(mJumpFloorNumTemp);
                    }});
            }
        }
    }
    
    /**
     * Turns a list position into an mPostList index. It subtracts the headers, then one more past
     * the first row when the first loaded post is the first floor, and clamps at 0. For example,
     * with 1 header and the first floor loaded, position 3 gives index 1.
     */
    private int getItemIndexExcludeHeader(int i) {
        i -= m_view.getHeaderViewsCount();
        if (mPostList.size() > 1 && mPostList.get(0).isFirstFloor() && i > 0) {
            --i;
        }
        if (i < 0) {
            i = 0;
        }
        return i;
    }

    /**
     * Turns an mPostList index into a list position. An empty list returns the index unchanged,
     * and the first floor maps to 0. With the first floor loaded, the headers plus 1 are added;
     * otherwise the index is returned as it is. A non-empty list needs an index below its size.
     */
    private int getItemIndexIncludingHeader(int i) {
        int headerCount = 0;
        if (m_view != null ){
            headerCount = m_view.getHeaderViewsCount();
        }
        
        if (mPostList.isEmpty()) {
            return i;
        } else if (mPostList.get(i).isFirstFloor()) {
            i = 0;
        } else if (mPostList.get(0).isFirstFloor()) {
            i = i + headerCount + 1;
        } 
        return i;
    }

    /**
     * Sets the icon from the liked state and the count text through DisplayFormat. The bounce
     * plays only when the thread reads as liked and fromAnimation is true.
     */
    final void updateLikeButtonUI(boolean isMyLiked, int likeCount, boolean fromAnimation) {
        
        if(isMyLiked) {
            mLikeImageView.setImageResource(R.drawable.tab_bar_like_icon_selected);
            if(fromAnimation) {
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.like_bounce);
                mLikeImageView.startAnimation(animation);
            }
        } else {
            mLikeImageView.setImageResource(R.drawable.tab_bar_like_icon);
        } 
        mLikeButton.setText(DisplayFormat.formatCount(likeCount));
    }

    final void updateLikeCommentCount() {
        if(mThreadInfo != null) {
            // The like count is the session's local count built from the stored flag and count.
            // The comment button shows the thread's total floors.
            mLikeButton.setText(DisplayFormat.formatCount(BTBarSessionManager.getInstance().getThreadLocalLikeCount(mThreadInfo.getThreadId(), mThreadInfo.getLiked() == DBBarThreadInfo.LIKED, mThreadInfo.getLikeCount())));
            mCommentButton.setText(mThreadInfo.getTotalFloorHumanReadable());
        }
    }

    @Override
    protected View getBottomView(Context context, ViewGroup parent) {
         // Creates the footer and the comment editor, and assigns the fields that the constructor
         // and the touch and keyboard handlers use. It must run before any of them.
         View v = LayoutInflater.from(context).inflate(R.layout.bt_bar_post_bottom_layout, parent, false);
         mFooterView = (RelativeLayout) v.findViewById(R.id.bar_post_footer);
         //Post footer part start
         mLikeButton = (Button) mFooterView.findViewById(R.id.bar_post_liked);
         mBookmarkImageView = (ImageView) mFooterView.findViewById(R.id.bar_post_bookmark);
         mBookmarkImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Saves the thread when it has no stored bookmark row, and removes it otherwise.
                // The icon changes later, in onSaveThread or onDeleteSavedThread.
                DBBarBookmarkThread bookmark = DatabaseManager.getInstance().getBarBookmarkThreadDao().get(mThreadInfo.getThreadId());
                if(bookmark == null) {
                    UserSaveThreadRequest request = new UserSaveThreadRequest(mThreadInfo.getThreadId());
                    onSaveThread.addRequestId(request.getId());
                    request.start();
                } else {
                    UserDeleteSavedThreadRequest request = new UserDeleteSavedThreadRequest(mThreadInfo.getThreadId());
                    onDeleteSavedThread.addRequestId(request.getId());
                    request.start();
                }
            }
             
         });
         mLikeImageView = (ImageView) mFooterView.findViewById(R.id.bt_bar_like_button_left_image);

         mCommentButton = (Button) mFooterView.findViewById(R.id.bar_post_comment);
         mCommentButton.setOnClickListener(new View.OnClickListener() {

             @Override
             public void onClick(View v) {
                 mCommentLayout.setVisibility(View.VISIBLE);
                 mFooterView.setVisibility(View.GONE);
                 mCommentEditText.requestFocus();
                 showKeyboard();
             }
             
         });
         
         ViewUtils.setClickListenerById(mFooterView, R.id.bar_post_share, new View.OnClickListener() {

             @Override
             public void onClick(View v) {
                 mActionDelegate.shareThread();
             }
             
         });
         mPostCountText = (TextView) mFooterView.findViewById(R.id.bar_post_count);
         mPostCountText.setText("");
         mPostCountText.setOnClickListener(new View.OnClickListener() {
             @Override public void onClick(View view) {
                 // Tapping the count shows or hides the seek bar. The tap is ignored in
                 // author-only mode and while the count is hidden.
                 if (mThreadInfo.isAuthorOnly() || mPostCountText.getVisibility() != View.VISIBLE) {
                     return;
                 }
                 
                 mSeekBar.setVisibility((mSeekBar.getVisibility() == VISIBLE) ? GONE : VISIBLE);
             }
         });
         
         //Post footer part end
         
         //Comment part start
         mCommentLayout = (RelativeLayout) v.findViewById(R.id.bar_comment_edit);
         mCommentLayout.setVisibility(View.GONE);
         // The layout's view is a BTEmojiEditText, but it is kept in a field typed as EditText.
         mCommentEditText = (BTEmojiEditText) v.findViewById(R.id.bar_comment_content);
         ImageButton sendCommentButton = (ImageButton) v.findViewById(R.id.bar_comment_btn_send);
         sendCommentButton.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // hideKeyboard also swaps the editor back to the footer, through onHideKeyboard.
                 mActionDelegate.doSendComment(mCommentEditText.getText().toString());
                 mCommentEditText.setText("");
                 hideKeyboard();
             }
         });
         //Comment part end
         return v;
     }

    /**
     * Each registration needs a matching unregister in onFreeBBNotification, with the same name,
     * listener and bus. mMemberInfoChanged appears three times, for the admin, ban and kick
     * events. "new_comment" and "create_comment" are handled in onShowView and onHideView instead.
     */
    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        register("create_like", mCreateLikeReceived, BusType.NETWORK_BUS);
        register("delete_like_received", mDeleteLikeReceived, BusType.NETWORK_BUS);
        register("delete_comment_received", mDeleteCommentReceived, BusType.NETWORK_BUS);
        register("update_admin_received", mMemberInfoChanged, BusType.NETWORK_BUS);
        register("like_thread_clicked_success", mLikeThreadSuccess, BusType.NETWORK_BUS);
        register("ban_received", mMemberInfoChanged, BusType.NETWORK_BUS);
        register("delete_post_received", mDeletePostReceived, BusType.NETWORK_BUS);
        register("delete_thread_received", mDeleteThreadReceived, BusType.NETWORK_BUS);
        register("create_post_received", mCreatePostReceived, BusType.NETWORK_BUS);
        register("mark_editor_request", mMarkEditorRequest, BusType.NETWORK_BUS);
        register("mark_sticky_request", mMarkStickyRequest, BusType.NETWORK_BUS);
        register("mark_full_sticky_request", mMarkFullStickyRequest, BusType.NETWORK_BUS);
        register("kick_received", mMemberInfoChanged, BusType.NETWORK_BUS);
        register("update_post_info_received", mUpdatePostInfoReceived, BusType.NETWORK_BUS);
        register("user_info_list", mUserInfoListSubscriber, BusType.NETWORK_BUS);
        register("bar_removed_detected", mBarIsRemovedDetected, BusType.NETWORK_BUS);
        register("thread_removed_detected", mThreadRemovedDetected, BusType.NETWORK_BUS);
        register("post_is_removed_detected", mPostRemovedDetected, BusType.NETWORK_BUS);
        register("get_thread_post_list_received", mPostIdsReceived, BusType.NETWORK_BUS);
        register("get_thread_author_post_list_received", mAuthorPostIdsReceived, BusType.NETWORK_BUS);
        register("get_thread_post_list_or_info_received", mThreadPostInfoReceived, BusType.NETWORK_BUS);
        register("get_member_info_received", mMemberInfoReceived, BusType.NETWORK_BUS);
        register("report_received", onReport, BusType.NETWORK_BUS);
        register("bar_is_liked_received", mThreadIsLikedReceived, BusType.NETWORK_BUS);
        register("update_thread_flag_received", mThreadFlagReceived, BusType.NETWORK_BUS);
        register("get_bar_info_received", mBarInfoReceived, BusType.NETWORK_BUS);
        register("get_threads_info_received", onGetThreadInfo, BusType.NETWORK_BUS);
        register("user_save_thread_received", onSaveThread, BusType.NETWORK_BUS);
        register("user_delete_saved_thread_received", onDeleteSavedThread, BusType.NETWORK_BUS);

    }

    @Override
    public void onFreeBBNotification() {
        // Mirrors the list in onInstallBBNotification one for one. Removing an entry from only one
        // of the two lists leaves a listener registered or unregisters one that was never added.
        super.onFreeBBNotification();
         unregister("create_like", mCreateLikeReceived, BusType.NETWORK_BUS);
         unregister("delete_like_received", mDeleteLikeReceived, BusType.NETWORK_BUS);
         unregister("delete_comment_received", mDeleteCommentReceived, BusType.NETWORK_BUS);
         unregister("update_admin_received", mMemberInfoChanged, BusType.NETWORK_BUS);
         unregister("like_thread_clicked_success", mLikeThreadSuccess, BusType.NETWORK_BUS);
         unregister("ban_received", mMemberInfoChanged, BusType.NETWORK_BUS);
         unregister("delete_post_received", mDeletePostReceived, BusType.NETWORK_BUS);
         unregister("delete_thread_received", mDeleteThreadReceived, BusType.NETWORK_BUS);
         unregister("create_post_received", mCreatePostReceived, BusType.NETWORK_BUS);
         unregister("mark_editor_request", mMarkEditorRequest, BusType.NETWORK_BUS);
         unregister("mark_sticky_request", mMarkStickyRequest, BusType.NETWORK_BUS);
         unregister("mark_full_sticky_request", mMarkFullStickyRequest, BusType.NETWORK_BUS);
         unregister("kick_received", mMemberInfoChanged, BusType.NETWORK_BUS);
         unregister("update_post_info_received", mUpdatePostInfoReceived, BusType.NETWORK_BUS);
         unregister("user_info_list", mUserInfoListSubscriber, BusType.NETWORK_BUS);
         unregister("bar_removed_detected", mBarIsRemovedDetected, BusType.NETWORK_BUS);
         unregister("thread_removed_detected", mThreadRemovedDetected, BusType.NETWORK_BUS);
         unregister("post_is_removed_detected", mPostRemovedDetected, BusType.NETWORK_BUS);
         unregister("get_thread_post_list_received", mPostIdsReceived, BusType.NETWORK_BUS);
         unregister("get_thread_author_post_list_received", mAuthorPostIdsReceived, BusType.NETWORK_BUS);
         unregister("get_thread_post_list_or_info_received", mThreadPostInfoReceived, BusType.NETWORK_BUS);
         unregister("get_member_info_received", mMemberInfoReceived, BusType.NETWORK_BUS);
         unregister("report_received", onReport, BusType.NETWORK_BUS);
         unregister("bar_is_liked_received", mThreadIsLikedReceived, BusType.NETWORK_BUS);
         unregister("update_thread_flag_received", mThreadFlagReceived, BusType.NETWORK_BUS);
         unregister("get_bar_info_received", mBarInfoReceived, BusType.NETWORK_BUS);
         unregister("get_threads_info_received", onGetThreadInfo, BusType.NETWORK_BUS);
         unregister("user_save_thread_received", onSaveThread, BusType.NETWORK_BUS);
         unregister("user_delete_saved_thread_received", onDeleteSavedThread, BusType.NETWORK_BUS);
    }

    @Override
    public void onShowView() {
         // Posted so that the parent FrameLayout the button is added to is in place.
         LoopScheduler.getInstance().post(new Runnable() {

             @Override
             public void run() {
                 initAuthorButton();
             }
             
         });
         
         EventBus2.getNetworkBus().registerListener("new_comment", mNewCommentClicked);
         register("create_comment", mCreateCommentReceived, BusType.NETWORK_BUS);
         
         if (mActionDelegate != null) {
             mActionDelegate.register();
         }
         
         Intent intent = getActivity().getIntent();
         
         if(intent != null) {
             // Handles the force-check request from the intent once, then clears it so later shows
             // skip it.
             switch (mForceCheck) {
             case 1:
                 forceCheckThread(mThreadInfo);
                 break;
             case 2: {
                 long checkPostId = intent.getLongExtra("post_id", 0);
                 if (checkPostId > 0) {
                     forceCheckPost(mThreadInfo.getBarId(), mThreadInfo.getThreadId(), checkPostId);
                 }
                 break;
             }
             default:
                 break;
             }
             mForceCheck = 0;
         }
         
         // The stored row is reloaded on each show, because likes may have changed while the view
         // was hidden.
         mThreadInfo.forceReload();
         updateLikeCommentCount();
        
         boolean isMyLiked = mThreadInfo.getLiked() == DBBarThreadInfo.LIKED;
         updateLikeButtonUI(isMyLiked ^ BTBarSessionManager.getInstance().getThreadLikeToggled(mThreadInfo.getThreadId()),
         BTBarSessionManager.getInstance().getThreadLocalLikeCount(mThreadInfo.getThreadId(), isMyLiked, mThreadInfo.getLikeCount()), false);

        super.onShowView();
    }
    
    /**
     * post_floor defaults to 1, and 1 means resume at the last read floor (at least 1). For
     * example, a missing extra with last read floor 37 jumps to 37, while an extra of 12 jumps to
     * 12. The cache is allowed, so a cached page can appear without the network.
     */
    @Override
    protected void onShowViewFirstTime() {
        super.onShowViewFirstTime();

        DBBarBookmarkThread bookmark = DatabaseManager.getInstance().getBarBookmarkThreadDao().get(mThreadInfo.getThreadId());
        mBookmarkImageView.setImageResource(bookmark == null ? R.drawable.btn_forumfavorite_normal : R.drawable.btn_forumfavorite_down);

        int jumpFloor = getActivity().getIntent().getIntExtra("post_floor", 1);
        jumpToFloor((jumpFloor == 1) ? (Math.max(1, mThreadInfo.getLastReadFloorNum())) : jumpFloor, true);
    }
    
    /**
     * Undoes the show-time registrations and stamps the last read time.
     */
    @Override
    public void onHideView() {
        super.onHideView();
        EventBus2.getNetworkBus().unregisterListener("new_comment", mNewCommentClicked);
        unregister("create_comment", mCreateCommentReceived, BusType.NETWORK_BUS);    
        if (mActionDelegate != null) {
            mActionDelegate.unregister();
        }
        mThreadInfo.setLastReadJustNow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // With the editor open, a press outside its screen rectangle closes it in a posted step
        // and is consumed, so the tap never reaches the list. With the seek bar open, a press
        // outside both the bar and the footer hides the bar but still passes the event on.
        if (mCommentLayout.getVisibility() == View.VISIBLE) {
            /* handle if user sees comment UI */
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                int[] location = new int[2];
                mCommentLayout.getLocationOnScreen(location);
                final int left = location[0], top = location[1];
                int right = left + mCommentLayout.getWidth(), bottom = top + mCommentLayout.getHeight();
                if (event.getRawX() < left || event.getRawX() > right
                 || event.getRawY() < top || event.getRawY() > bottom) {
                    /* user is aiming outside of editting comment box, action */
                    mCommentLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            hideKeyboard();
                            mCommentLayout.setVisibility(GONE);
                            mFooterView.setVisibility(View.VISIBLE);
                        }
                    });
                    return true;
                }
            }
        } else if (mSeekBar.getVisibility() == View.VISIBLE) {
            /* handle if user sees the seekbar */
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                float x = event.getRawX(), y = event.getRawY();
                int[] location = new int[2];
                mSeekBar.getLocationOnScreen(location);
                final int left = location[0], top = location[1];
                int right = left + mSeekBar.getWidth(), bottom = top + mSeekBar.getHeight();
                boolean interactSeek = left < x && x < right && top < y && y < bottom;
                
                mFooterView.getLocationOnScreen(location);
                final int leftf = location[0], rightf = mFooterView.getWidth() + leftf;
                final int topf = location[1], bottomf = mFooterView.getHeight() + topf;
                boolean interactFooter = leftf < x && x < rightf && topf < y && y < bottomf;

                if (!interactSeek && !interactFooter) {
                    mSeekBar.setVisibility(View.GONE);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * The soft input request waits 50 on the LoopScheduler. The layout swap happens at once
     * through onShowKeyboard.
     */
    final void showKeyboard() {
        LoopScheduler.getInstance().post(new Runnable() {

            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mCommentEditText, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 50);
        onShowKeyboard();
    }
    
    public void hideKeyboard() {
        KeyboardUtils.hideSoftInput(mCommentEditText);
        onHideKeyboard();
    }

    @Override
    protected void onShowKeyboard() {
        super.onShowKeyboard();
        mCommentLayout.setVisibility(View.VISIBLE);
        mFooterView.setVisibility(View.GONE);
        // The seek bar is closed too, so it does not sit over the comment editor.
        mSeekBar.setVisibility(View.GONE);
    }
    
    @Override
    protected void onHideKeyboard() {
        super.onHideKeyboard();
        mCommentLayout.setVisibility(View.GONE);
        mFooterView.setVisibility(View.VISIBLE);
    }

    @Override
    public List<ObjectId> getBarThreadPostIdList() {
        List<ObjectId> res;
        if (mPostList == null) {
            res = new ArrayList<ObjectId>(0);
        } else {
            res = new ArrayList<ObjectId>(mPostList.size());
            for (int i = 0; i < mPostList.size(); ++i) {
                BTBarPostInfo postInfo = mPostList.get(i);
                res.add(new ObjectId(postInfo.getBarId(), postInfo.getThreadId(), postInfo.getPostId()));
            }
        }
        return res;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The delegate is released and set to null, so the null checks in onShowView and
        // onHideView skip it afterwards. The last read floor is stored only if a floor was ever
        // shown.
        if (mActionDelegate != null) {
            mActionDelegate.onDestory();
            mActionDelegate = null;
        }
        if (mCurrentFloorNum > 0) {
            mThreadInfo.setLastReadFloorNum(mCurrentFloorNum);
        }
    }

    final void updatePostCountText(int floorNum) {
        // Records the floor for the seek bar and onDestroy, then formats the floor and the
        // readable total into an HTML string resource.
        mCurrentFloorNum = floorNum;
        String totalFloorCount = mThreadInfo.getTotalFloorHumanReadable();
        mPostCountText.setText(Html.fromHtml(
                ResourceUtil.getString(R.string.bt_bar_post_count_of_total, new Object[]{floorNum, totalFloorCount})));
    }

    final boolean isJumpOrReload(BTBarPRPullRefreshTwoWayLoadListView.LoadType type) {
        return type == BTBarPRPullRefreshTwoWayLoadListView.LoadType.RELOAD || type == BTBarPRPullRefreshTwoWayLoadListView.LoadType.JUMP_TO;
    }

    /**
     * Asks the thread screen to open the composer for a new post in the thread.
     */
    public static class NewPostClick {
        public final int mBarId;
        public final long mThreadId;

        public NewPostClick(int barId, long threadId) {
            mBarId = barId;
            mThreadId = threadId;
        }
    }

    /**
     * Asks for the comment composer of a post, optionally as a reply to one comment and its user
     * (-1 and 0 when it is no reply).
     */
    public static class NewCommentClick {
        public final long mThreadId;
        public final long mPostId;
        public final int mReplyUserId;
        public final long mReplyCommentId;

        public NewCommentClick(long threadId, long postId) {
            this(threadId, postId, -1, 0L);
        }

        public NewCommentClick(long threadId, long postId, int replyUserId, long replyCommentId) {
            mThreadId = threadId;
            mPostId = postId;
            mReplyUserId = replyUserId;
            mReplyCommentId = replyCommentId;
        }

        public long getThreadId() {
            return mThreadId;
        }

        public long getPostId() {
            return mPostId;
        }

        public int getReplyUserId() {
            return mReplyUserId;
        }

        public long getReplyCommentId() {
            return mReplyCommentId;
        }

        /**
         * Same post and same reply target.
         */
        @Override
        public boolean equals(Object o) {
            if (!(o instanceof NewCommentClick)) {
                return false;
            }
            NewCommentClick c = (NewCommentClick) o;
            return mThreadId == c.mThreadId && mPostId == c.mPostId && mReplyUserId == c.mReplyUserId
                    && mReplyCommentId == c.mReplyCommentId;
        }

        @Override
        public int hashCode() {
            // Hashes only the post id and the reply comment id, each folded to an int by XORing
            // its two halves. Objects equal under equals share both fields, so they hash alike.
            // For example, post 5 with reply comment 0 gives 155.
            return (int) (mPostId ^ (mPostId >>> 32)) * 31 + (int) (mReplyCommentId ^ (mReplyCommentId >>> 32));
        }
    }
}
