/*
 * Shows one post's comments in a pull-to-refresh list, with the post drawn as a list header and a
 * bottom bar for writing a comment or a reply. loadMore sends a comment-list request, and
 * mCommentListSubscriber receives a cursor and a page of ids.
 * requestCommentDetailIfNecessaryAndLoadView fetches comment details when the database lacks them,
 * then updateUI appends the ids and fetches stale user info. BTBarCommentsHostSection turns
 * mCommentIdList into item hosts and drops deleted comments and banned users. Listeners registered
 * in onInstallBBNotification and removed in onFreeBBNotification handle create, delete, report and
 * removal results. The reply flow passes through the "new_comment" bus event, which this view both
 * posts and receives while it is shown.
 */
package com.zalsabex.bars.ui.comments;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarCommentInfo;
import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.CommentInfoEvent;
import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.event.PostEvent;
import com.zalsabex.bars.event.ThreadEvent;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.network.CreateCommentRequest;
import com.zalsabex.bars.network.GetCommentInfoRequest;
import com.zalsabex.bars.network.GetPostCommentListRequest;
import com.zalsabex.bars.network.GetPostInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarCommentInfo;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.protocol.cmd.AttachmentShortVideo;
import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.zalsabex.bars.ui.actiondelegate.BTBarActionDelegate;
import com.zalsabex.bars.ui.actiondelegate.BTBarActionDelegate.ActionDelegateDataSource;
import com.zalsabex.bars.ui.persistentreminder.BTBarPRPullRefreshLoadMoreListView;
import com.zalsabex.bars.ui.persistentreminder.BTBarPRPullRefreshLoadMoreListView.LoadingStatus;
import com.zalsabex.bars.ui.posts.BTBarPostsView.NewCommentClick;
import com.zalsabex.bars.ui.posts.cells.BTBarPostInfoBaseItemHost;
import com.zalsabex.bars.ui.posts.cells.BTBarPostInfoBaseItemView;
import com.zalsabex.bars.ui.widgets.BTBarCoverControl;
import com.zalsabex.bars.ui.widgets.BTBarDeletedWarningBox;
import com.zalsabex.bars.util.BarConst;
import com.zalsabex.bars.util.BarConst.Source;
import com.zalsabex.bars.util.SubmitTimer;
import com.zalsabex.video.player.PlayerLauncher;
import com.veltenex.app.AppContext;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.ViewUtils;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.notify.bus.result.CommandResult;
import com.veltenex.ui.base.BaseDataAdapter;
import com.veltenex.ui.control.BaseConfirmBox;
import com.veltenex.ui.control.BTEmojiEditText;
import com.veltenex.ui.control.KeyboardUtils;
import com.veltenex.ui.image.BTRoundedCornerNetworkImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BTBarCommentsView extends BTBarPRPullRefreshLoadMoreListView implements ActionDelegateDataSource {

    /**
     * Entry point of the screen; only SOURCE_NOTIFICATION adds the thread banner header and
     * changes how initPostBar and mGetPostInfoReceived behave.
     */
    BTBarCommentsActivity.Source source;
    /**
     * The post whose comments are listed; its bar, thread and post ids filter every bus event
     * below.
     */
    BTBarPostInfo mBTBarPostInfo;
    /**
     * Thread banner view, non-null only when the screen was opened from a notification.
     */
    private View header;

    /**
     * Builds the headers, reads the force_check flag, creates the action delegate and list host,
     * and defers keyboard opening to onShowView.
     */
    public BTBarCommentsView(Context context, long pid, boolean showKeyboard, BTBarCommentsActivity.Source source) {
        super(context);

        m_actionBar.setTitle(ResourceUtil.getString(R.string.label_comments));
        mBTBarPostInfo = new BTBarPostInfo(pid);

        this.source = source;
        // The banner header is added before the post header, so for notification entries it sits
        // above the post in the list.
        if (source != null && source.equals(BTBarCommentsActivity.Source.SOURCE_NOTIFICATION)) {
            header = LayoutInflater.from(context).inflate(R.layout.bt_bar_post_header_layout, m_view, false);
            initPostBar();
            m_view.addHeaderView(header, null, true);
        }

        // generateItemHost may return null; then mHeaderInfoLinearLayout stays empty and
        // mHeaderPostInfoView stays null, which later keeps mUpdatePostInfoReceived and
        // mGetPostInfoReceived from rebuilding the header.
        mPostInfoHost = BTBarPostInfoBaseItemHost.generateItemHost(mBTBarPostInfo);

        mHeaderInfoLinearLayout = new LinearLayout(context);
        mHeaderInfoLinearLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        // The container is always added, so later rebuilds can swap its child view without
        // touching the list's header views.
        m_view.addHeaderView(mHeaderInfoLinearLayout);
        if (mPostInfoHost != null) {
            mPostInfoHost.setHostShowInView(1);
            mHeaderPostInfoView = mPostInfoHost.createUI(getContext());
            mPostInfoHost.onBindData(mHeaderPostInfoView);
            mHeaderInfoLinearLayout.addView(mHeaderPostInfoView);
        }

        m_view.setSmoothScrollbarEnabled(true);

        {
            // force_check defaults to 0, meaning no check; forceCheck acts only on 1 (post) and 2
            // (comment).
            Intent intent = getActivity().getIntent();
            if (intent != null) {
                mForceCheck = intent.getIntExtra("force_check", 0);
            }
        }

        //actiondelegate

        mActionDelegate = new BTBarActionDelegate(this, mBTBarPostInfo.getBarId(), mBTBarPostInfo.getThreadId(), mBTBarPostInfo.getPostId());
        // The delegate gets its target ids back from getBarThreadPostIdList.
        mActionDelegate.setDataSource(this);

        // Created before any load can append to it; addAll and the host section's reset skip their
        // work while it is null.
        mCommentIdList = new ArrayList<Long>();

        m_host = new BTBarCommentsListHost(this);
        m_host.attach(m_view, this);



        // Consumed once in onShowView, which turns it into a simulated reply-button click.
        mShowKeyboard = showKeyboard;
    }

    /**
     * The bottom-bar views are assigned only in getBottomView; the methods that use them assume it
     * has run.
     */
    View mBottomEditView;
    BTEmojiEditText mCommentEditText;
    private ImageButton mSendImageButton;
    private View mBottomReplyButton;

    BTBarPostInfoBaseItemView mHeaderPostInfoView;
    LinearLayout mHeaderInfoLinearLayout;
    BTBarPostInfoBaseItemHost mPostInfoHost;

    List<Long> mCommentIdList;
    private BTBarActionDelegate mActionDelegate;
    /**
     * Start offset for the next page, copied from CursorInfo.start in resetLoadingStatus.
     */
    private int mStartCursor;
    /**
     * Stored because responses arrive asynchronously and must know whether to replace the list or
     * append to it.
     */
    boolean mReload;
    /**
     * Page held back while missing comment details are fetched; mCommentInfoReceived hands it to
     * updateUI.
     */
    CursorInfo mCursorInfo;
    List<Long> mServerCommentIdList;
    /**
     * Both ids feed the same subscriber, mCommentInfoReceived, and decide which branch handles a
     * response.
     */
    RequestId mRequestCommentInfoRequestId;
    RequestId mFullCheckRequestId;
    boolean mShowKeyboard;
    /**
     * Comment checked by forceCheckComment; its database row is read after the response arrives.
     */
    long mFullCheckCommentId;

    /**
     * 0 means no check pending, 1 a post check and 2 a comment check; a successful check resets it
     * to 0, and a failed one keeps it so that a later loadMore retries.
     */
    int mForceCheck = 0;


    /**
     * Hides the post header and requests the post info again.
     */
    private void forceCheckPost(int barId, long tid, long pid) {
        // Any id that is zero or negative skips the check entirely, leaving the header visible.
        if (barId > 0 && tid > 0 && pid > 0) {

            // Both headers stay hidden until mGetPostInfoReceived reports success and rebuilds
            // them; a failed request leaves them hidden.
            mHeaderPostInfoView.setVisibility(View.INVISIBLE);
            if (header != null) {
                header.setVisibility(GONE);
            }
            m_view.setHeaderDividersEnabled(false);
            GetPostInfoRequest request = new GetPostInfoRequest(barId, tid, pid, true);
            request.start();
            mGetPostInfoReceived.addRequestId(request.getId());
        }
    }

    private void forceCheckComment(long pid, long cid) {
        // The comment id and request id are stored before start so the response can be matched in
        // mCommentInfoReceived.
        if (cid > 0 && pid > 0) {
            mFullCheckCommentId = cid;
            GetCommentInfoRequest request = new GetCommentInfoRequest(pid, cid, true);
            mFullCheckRequestId = request.getId();
            mCommentInfoReceived.addRequestId(mFullCheckRequestId);
            request.start();
        }
    }

    /**
     * Fills the thread banner from the locally loaded thread info; it does nothing when header is
     * null, which means any source other than a notification.
     */
    final void initPostBar() {
        if (header != null) {
            final BTBarThreadInfo info = new BTBarThreadInfo(mBTBarPostInfo.getThreadId());
            final Source source;
            if (this.source == BTBarCommentsActivity.Source.SOURCE_NOTIFICATION) {
                source = Source.SOURCE_SHOW_THREAD_BANNER;
            } else {
                source = Source.SOURCE_THREAD;
            }
            final View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            };
            header.setVisibility(VISIBLE);
            // Chooses one of three layouts: a short-video thumbnail, a cover image from the first
            // raw image, or a plain attachment thumbnail, hiding the unused image view in the last
            // two cases.
            if (info.getAttachmentShortVideo() != null) {
                final AttachmentShortVideo attachmentShortVideo = info.getAttachmentShortVideo();
                if (!TextUtils.isEmpty(attachmentShortVideo.thumbUrl)) {
                    BTRoundedCornerNetworkImageView thumbImageView = (BTRoundedCornerNetworkImageView) header.findViewById(R.id.url_image);
                    AppContext.getPicasso().load(attachmentShortVideo.thumbUrl).fit().into(thumbImageView);

                    thumbImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The player is launched only when a video URL exists, although it is
                            // addressed by videoId and the post's location.
                            if (!TextUtils.isEmpty(attachmentShortVideo.videoUrl)) {
                                PlayerLauncher.launchFromLocation(getContext(), attachmentShortVideo.videoId, mBTBarPostInfo.getLocationAddress(), true);
                            }
                        }
                    });
                }
                header.findViewById(R.id.bar_avatar).setOnClickListener(listener);
            } else if (info.getAttachmentRawImageList() != null && info.getAttachmentRawImageList().size() != 0) {
                ViewUtils.setVisibilityById(header, R.id.url_image, View.GONE);
                BTBarCoverControl barCoverControl = (BTBarCoverControl) header.findViewById(R.id.bar_avatar);
                // Only the first raw image is used as the cover; a null filename leaves the cover
                // control unchanged.
                String coverId = info.getAttachmentRawImageList().get(0).filename;
                if (coverId != null) {
                    barCoverControl.setCoverId(coverId);
                }
                barCoverControl.setOnClickListener(listener);
            } else {
                ViewUtils.setVisibilityById(header, R.id.bar_avatar, View.GONE);
                BTRoundedCornerNetworkImageView thumbImageView = (BTRoundedCornerNetworkImageView) header.findViewById(R.id.url_image);
                if (!TextUtils.isEmpty(info.getAttachmentThumbUrl())) {
                    AppContext.getPicasso().load(info.getAttachmentThumbUrl()).fit().into(thumbImageView);
                }
                thumbImageView.setOnClickListener(listener);
            }
            ViewUtils.setTextResById(header, R.id.bt_bar_from, R.string.bt_bar_post_from);
            TextView fromBarName = (TextView) header.findViewById(R.id.bar_name);
            fromBarName.setText(info.getTitle());
        }
    }

    /**
     * Each register here has a matching unregister in onFreeBBNotification; both lists must stay
     * in step or a listener outlives the view.
     */
    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();

        register("create_comment", mCreateCommentReceived, BusType.NETWORK_BUS);
        register("delete_comment_received", mDeleteCommentReceived, BusType.NETWORK_BUS);
        register("delete_thread_received", mDeleteThreadReceived, BusType.NETWORK_BUS);
        register("update_post_info_received", mUpdatePostInfoReceived, BusType.NETWORK_BUS);
        // Also answers the post check sent by forceCheckPost.
        register("get_thread_post_list_or_info_received", mGetPostInfoReceived, BusType.NETWORK_BUS);
        register("user_info_list", mUserInfoListSubscriber, BusType.NETWORK_BUS);
        register("bar_removed_detected", mBarIsRemovedDetected, BusType.NETWORK_BUS);
        register("thread_removed_detected", mThreadRemovedDetected, BusType.NETWORK_BUS);
        register("post_is_removed_detected", mPostRemovedDetected, BusType.NETWORK_BUS);
        register("report_received", mReportReceived, BusType.NETWORK_BUS);
        register("get_comment_info_received", mCommentInfoReceived, BusType.NETWORK_BUS);
        register("get_comment_list_received", mCommentListSubscriber, BusType.NETWORK_BUS);
        register("delete_post_received", mDeletePostReceived, BusType.NETWORK_BUS);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        unregister("create_comment", mCreateCommentReceived, BusType.NETWORK_BUS);
        unregister("delete_comment_received", mDeleteCommentReceived, BusType.NETWORK_BUS);
        unregister("delete_thread_received", mDeleteThreadReceived, BusType.NETWORK_BUS);
        unregister("update_post_info_received", mUpdatePostInfoReceived, BusType.NETWORK_BUS);
        unregister("get_thread_post_list_or_info_received", mGetPostInfoReceived, BusType.NETWORK_BUS);
        unregister("user_info_list", mUserInfoListSubscriber, BusType.NETWORK_BUS);
        unregister("bar_removed_detected", mBarIsRemovedDetected, BusType.NETWORK_BUS);
        unregister("thread_removed_detected", mThreadRemovedDetected, BusType.NETWORK_BUS);
        unregister("post_is_removed_detected", mPostRemovedDetected, BusType.NETWORK_BUS);
        unregister("report_received", mReportReceived, BusType.NETWORK_BUS);
        unregister("get_comment_info_received", mCommentInfoReceived, BusType.NETWORK_BUS);
        unregister("get_comment_list_received", mCommentListSubscriber, BusType.NETWORK_BUS);
        unregister("delete_post_received", mDeletePostReceived, BusType.NETWORK_BUS);
    }

    /**
     * The new_comment listener and the action delegate are active only between onShowView and
     * onHideView.
     */
    @Override
    public void onShowView() {
        super.onShowView();

        EventBus2.getNetworkBus().registerListener("new_comment", mNewCommentClicked);
        if (mActionDelegate != null) {
            mActionDelegate.register();
        }
        // The listener is registered just above, so the simulated click's new_comment event
        // reaches mNewCommentClicked; clearing the flag keeps later shows from reopening the
        // keyboard.
        if (mShowKeyboard) {
            mBottomReplyButton.performClick();
            mShowKeyboard = false;
        }
    }

    @Override
    protected void onShowViewFirstTime() {
        super.onShowViewFirstTime();
        // Runs the force check on first show; loadMore skips it on its first call so that the
        // check is not sent twice.
        this.forceCheck();

        // Starts the pull-refresh animation after 500 ms, provided the list view exists by then.
        LoopScheduler.getInstance().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (mPullRefreshListView != null) {
                    mPullRefreshListView.setRefreshing();
                }
            }
        }, 500);
    }

    /**
     * Reads the target ids from the activity intent and dispatches on mForceCheck; the post id
     * always comes from mBTBarPostInfo, not from the intent.
     */
    private void forceCheck() {
        {
            Intent intent = getActivity().getIntent();
            if (intent != null) {
                switch (mForceCheck) {
                    case 1: {
                        // A missing extra becomes 0, which makes forceCheckPost or
                        // forceCheckComment skip the request.
                        int barId = intent.getIntExtra("key_bar_id", 0);
                        long tid = intent.getLongExtra("key_thread_id", 0);
                        long pid = mBTBarPostInfo.getPostId();
                        forceCheckPost(barId, tid, pid);
                    }
                    break;

                    case 2: {
                        long cid = intent.getLongExtra("key_comment_id", 0);
                        long pid = mBTBarPostInfo.getPostId();
                        forceCheckComment(pid, cid);
                    }
                    break;

                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onHideView() {
        super.onHideView();

        EventBus2.getNetworkBus().unregisterListener("new_comment", mNewCommentClicked);
        if (mActionDelegate != null) {
            mActionDelegate.unregister();
        }
    }

    @Override
    protected int getHostCount() {
        return ((BTBarCommentsListHost) m_host).getCount();
    }

    private boolean isLoadMoreFirstTime = true;

    /**
     * reload true restarts at offset 0 and replaces the list; false continues from mStartCursor
     * and appends.
     */
    @Override
    protected void loadMore(boolean reload) {
        // After the first call, each load repeats the pending force check until a success clears
        // mForceCheck.
        if (!isLoadMoreFirstTime) {
            forceCheck();
        } else {
            isLoadMoreFirstTime = false;
        }

        // While a page is in flight the status is REQUESTING; resetLoadingStatus or onError moves
        // it on.
        if (mBTBarPostInfo != null && m_host != null) {
            mLoadingStatus = LoadingStatus.REQUESTING;
            int start = 0;
            if (!reload) {
                mLoadMoreView.showLoading();
                start = mStartCursor;
            }
            // Clamped because a negative cursor start would be an invalid offset; for example, -1
            // becomes 0.
            if (start < 0) {
                start = 0;
            }
            mReload = reload;
            GetPostCommentListRequest request = new GetPostCommentListRequest(mBTBarPostInfo.getPostId(), start);
            // The subscriber fires only for this request id, so responses from older or unrelated
            // list requests are ignored.
            mCommentListSubscriber.addRequestId(request.getId());
            request.start();
        }
    }

    @Override
    protected String getErrorMsg(boolean reload) {
        // Chooses the error text by whether the failed load was a full reload or a next page.
        return reload ? ResourceUtil.getString(R.string.bt_bar_load_comments_failure) :
                ResourceUtil.getString(R.string.bt_bar_load_more_comments_failure);
    }

    /**
     * A null cursor means the server has no more pages, so status becomes END; otherwise the next
     * start offset is saved and paging stays NORMAL.
     */
    private void resetLoadingStatus(CursorInfo cursorInfo) {
        if (cursorInfo != null) {
            mStartCursor = cursorInfo.start;
            mLoadingStatus = LoadingStatus.NORMAL;
        } else {
            mLoadingStatus = LoadingStatus.END;
        }
    }

    /**
     * Requests the comments that are missing or outdated in the database before updating the UI;
     * updates the UI directly when all of them are present.
     */
    final void requestCommentDetailIfNecessaryAndLoadView(boolean reload, final CursorInfo cursorInfo, final List<Long> ids) {
        // The DAO takes an array, so the page's ids are copied into one of exact size.
        Long array[] = new Long[ids.size()];
        array = ids.toArray(array);
        List<Long> result = DatabaseManager.getInstance().getBarCommentDao().getNotExistOrNotValidIdList(array);
        // If even one id is missing or invalid, the details for the whole page are requested; for
        // ids [5, 6, 7] with only 6 missing, all three are fetched, and the page is shown only
        // after the CommentInfoEvent arrives.
        if (result != null && result.size() > 0) {
            // The page is stashed in fields because the response handler has no other access to
            // it.
            mReload = reload;
            mCursorInfo = cursorInfo;
            mServerCommentIdList = ids;

            GetCommentInfoRequest request = new GetCommentInfoRequest(mBTBarPostInfo.getPostId(), ids);
            mRequestCommentInfoRequestId = request.getId();
            mCommentInfoReceived.addRequestId(mRequestCommentInfoRequestId);
            request.start();
        } else {
            // All comments are already cached, so the page is shown at once with no network round
            // trip.
            updateUI(cursorInfo, reload, ids);
        }
    }

    /**
     * Adds the loaded ids, syncs the stored comment count at the end of the list
     * and fetches the user info that is missing.
     */
    final void updateUI(final CursorInfo cursorInfo, boolean reload, final List<Long> ids) {
        // Sets paging state first, so that onFinishLoading below sees END or NORMAL.
        resetLoadingStatus(cursorInfo);
        // On a reload the old ids are dropped before the new page is added, so a refresh shows
        // only the server's first page.
        if (reload && mCommentIdList != null) {
            mCommentIdList.clear();
        }

        addAll(ids);
        // With no cursor the list holds every comment, so its size is the true count; for example,
        // a stored count of 12 against 10 ids saves 10 and reloads the post info so the header can
        // show it.
        if (cursorInfo == null) {
            DBBarPostInfo post = DatabaseManager.getInstance().getBarPostDao().get(mBTBarPostInfo.getPostId());
            if (post != null && post.getCommentCount() != mCommentIdList.size()) {
                post.setCommentCount(mCommentIdList.size());
                DatabaseManager.getInstance().getBarPostDao().save(post);
                mBTBarPostInfo.forceReload();
            }
        }

        onFinishLoading(mLoadingStatus);
        // Collects the author and reply-target ids whose cached info is absent or outdated; the
        // set removes repeats such as one user writing several comments.
        Set<Integer> uidSet = new HashSet<Integer>();
        for (long id : ids) {
            BTBarCommentInfo commentInfo = new BTBarCommentInfo(id);
            BBUserInfo info = UserInfoManager.getInstance().getUserInfoOrLoad(commentInfo.getUserId());
            if (info == null || !info.isValidVersion()) {
                uidSet.add(commentInfo.getUserId());
            }

            if (commentInfo.hasReplyUser()) {
                info = UserInfoManager.getInstance().getUserInfoOrLoad(commentInfo.getReplyUserId());
                if (info == null || !info.isValidVersion()) {
                    uidSet.add(commentInfo.getReplyUserId());
                }
            }
        }

        // One batched fetch; its user_info_list event makes mUserInfoListSubscriber rebind the
        // list with the new names.
        UserInfoManager.getInstance().markAndFetchUserSet(new RequestId(), uidSet);
    }

    /**
     * Expects the data to be a Pair of CursorInfo and id list; a wrong type or null part is logged
     * and reported through onError.
     */
    private BTBarEventUISubscriber mCommentListSubscriber = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
        @Override
        public void onNetworkEvent(CommandResult event) {
            if (event.isSuccess()) {
                try {
                    Pair pair = (Pair) event.data;
                    CursorInfo cursorInfo = (CursorInfo) pair.first;
                    // Unchecked cast: the elements are not verified here, only the container type.
                    List<Long> ids = (List<Long>) pair.second;
                    requestCommentDetailIfNecessaryAndLoadView(mReload, cursorInfo, ids);
                } catch (ClassCastException e) {
                    Logger.log(e);
                    onError(mReload);
                } catch (NullPointerException e) {
                    Logger.log(e);
                    onError(mReload);
                }
            } else {
                onError(mReload);
            }
        }
    };

    /**
     * Receives responses for both page-detail requests and force-check requests; other ids fall
     * through without effect.
     */
    private BTBarEventUISubscriber mCommentInfoReceived = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_MULTIPLE_REQUEST_ID) {

        @Override
        public void onNetworkEvent(CommandResult event) {
            if (event.mRequestId.equals(mRequestCommentInfoRequestId)) {
                if (event.isSuccess()) {
                    // A success that is not a CommentInfoEvent is treated as a failed page load.
                    if (event instanceof CommentInfoEvent) {
                        updateUI(mCursorInfo, mReload, mServerCommentIdList);
                    } else {
                        onError(mReload);
                    }
                } else {
                    onError(mReload);
                }
            } else if (event.mRequestId.equals(mFullCheckRequestId)) {
                if (event.isSuccess()) {
                    // Clears the pending check so that later loadMore calls stop resending it; the
                    // warning appears only if the stored row is marked deleted.
                    mForceCheck = 0;
                    DBBarCommentInfo db = DatabaseManager.getInstance().getBarCommentDao().get(mFullCheckCommentId);
                    if (db != null) {
                        if (db.isDeleted()) {
                            BTBarDeletedWarningBox dialog = new BTBarDeletedWarningBox(
                                    BTBarCommentsView.this.getActivity(),
                                    19, false);
                            dialog.show();
                        }
                    }
                }
            }
        }
    };
    /**
     * Rebinds on every user_info_list event, including ones not started by this view, so freshly
     * loaded names and ban states show up.
     */
    private MainThreadListener mUserInfoListSubscriber = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent event) {
            m_host.bindData();
        }
    };

    private MainThreadListener mNewCommentClicked = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent busEvent) {
            // Continues only when showBanDialog returns false; because of the short circuit,
            // showBanDialog is evaluated only when the bar is not banned or mShowKeyboard is
            // already false.
            if ((!BTBarManager.isBanned(mBTBarPostInfo.getBarId()) || !mShowKeyboard) &&
            !BTBarManager.showBanDialog(mBTBarPostInfo.getBarId(), getRootView())) {
                if (busEvent != null && busEvent.data != null && busEvent.data instanceof NewCommentClick) {
                    long threadId = ((NewCommentClick) busEvent.data).getThreadId();
                    long postId = ((NewCommentClick) busEvent.data).getPostId();
                    // Events for other threads or posts are ignored, so several open comment
                    // screens do not react to each other's clicks.
                    if (threadId == mBTBarPostInfo.getThreadId() && postId == mBTBarPostInfo.getPostId()) {
                        showKeyboard();
                        // The first click stores the target; later clicks replace it and clear the
                        // draft only when equals reports a different target.
                        if (mCommentClick != null) {
                            // a different reply target clears the text typed so far
                            NewCommentClick newCommentClick = (NewCommentClick) busEvent.data;
                            if (!newCommentClick.equals(mCommentClick)) {
                                mCommentEditText.setText("");
                                mCommentClick = newCommentClick;
                            }
                        } else {
                            mCommentClick = (NewCommentClick) busEvent.data;
                        }

                        // A positive reply user id shows "@" plus that user's display name as the
                        // hint; otherwise the hint is cleared for a reply to the post.
                        if (mCommentClick.getReplyUserId() > 0) {
                            BBUserInfo info = UserInfoManager.getInstance().getUserInfo(mCommentClick.getReplyUserId());
                            String hint = "@";
                            hint += info.getDisplayName();
                            mCommentEditText.setHint(hint);
                        } else {
                            mCommentEditText.setHint("");
                        }
                    }
                }
            }
        }
    };
    /**
     * Reply target chosen last; it stays null until the first new_comment event, and while null
     * the send button does nothing.
     */
    NewCommentClick mCommentClick;

    BTBarEventUISubscriber mCreateCommentReceived = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
        @Override
        public void onNetworkEvent(CommandResult event) {
            // Always dismisses the progress shown by the send button, whatever the result.
            _hideOp();
            if (event.isSuccess() && event.data instanceof ObjectId) {
                ObjectId objectId = (ObjectId) event.data;
                // A success for another post gives no toast and keeps the draft.
                if (objectId.getPostId() == mBTBarPostInfo.getPostId()) {
                    // The new id is appended only when every page is loaded; otherwise it would
                    // land before comments not yet fetched, and it will arrive with a later page
                    // instead.
                    if (mLoadingStatus == LoadingStatus.END) {
                        mCommentIdList.add(objectId.getCommentId());
                        m_host.bindData();
                    }

                    ToastManager.showToastRes(R.string.bt_bar_msg_create_comment_successfully);
                    mCommentEditText.setText("");
                    hideKeyboard();
                }
            } else {
                ToastManager.showToastRes(R.string.bt_bar_error_create_comment);
            }
        }
    };
    /**
     * Matches delete results by post id; it stops the timeout so the timeout toast does not follow
     * this result.
     */
    private MainThreadListener mDeleteCommentReceived = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent busEvent) {
            if (busEvent.data != null && busEvent.data instanceof ObjectId) {
                ObjectId objectId = (ObjectId) busEvent.data;
                if (objectId.getPostId() == mBTBarPostInfo.getPostId()) {
                    mDeleteCommentTimer.cancel();
                    _hideOp();
                    if (!((NetworkEvent) busEvent).isSuccess()) {
                        ToastManager.showToastRes(R.string.hud_error_network);
                    } else {
                        // Removes the id by value, not by index, so only the first matching entry
                        // disappears.
                        mCommentIdList.remove(objectId.getCommentId());
                        m_host.bindData();
                    }
                }
            }
        }
    };

    /**
     * Gets 10000 and a task that hides the progress and shows the delete-failure toast; it is
     * cancelled by mDeleteCommentReceived and in onDestroy.
     */
    SubmitTimer mDeleteCommentTimer = new SubmitTimer(10000, new Runnable() {
        @Override
        public void run() {
            _hideOp();
            ToastManager.showToastRes(R.string.bt_bar_delete_comment_failure);
        }
    });

    /**
     * Closes the screen when the thread that owns this post is deleted.
     */
    private MainThreadListener mDeleteThreadReceived = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent busEvent) {
            if (busEvent instanceof ThreadEvent) {
                if (((ThreadEvent) busEvent).threadId == mBTBarPostInfo.getThreadId()) {
                    _hideOp();
                    finishActivity();
                }
            }
        }
    };

    /**
     * Rebuilds the post header from freshly reloaded post info; nothing is rebuilt if the header
     * view was never created in the constructor.
     */
    private MainThreadListener mUpdatePostInfoReceived = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent event) {
            if (event.data != null && event.data instanceof ObjectId) {
                ObjectId objectId = (ObjectId) event.data;
                if (objectId.getPostId() == mBTBarPostInfo.getPostId()) {
                    mBTBarPostInfo.forceReload();

                    mPostInfoHost = BTBarPostInfoBaseItemHost.generateItemHost(mBTBarPostInfo);
                    if (m_host != null && mPostInfoHost != null && mHeaderPostInfoView != null) {
                        mHeaderInfoLinearLayout.removeAllViews();
                        mPostInfoHost.setHostShowInView(1);
                        mHeaderPostInfoView = mPostInfoHost.createUI(getContext());
                        mPostInfoHost.onBindData(mHeaderPostInfoView);
                        mHeaderInfoLinearLayout.addView(mHeaderPostInfoView);
                    }
                }
            }
        }
    };

    /**
     * Answers forceCheckPost; a failure changes nothing, so the headers stay hidden and
     * mForceCheck stays set for the next loadMore.
     */
    private BTBarEventUISubscriber mGetPostInfoReceived = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
        @Override
        public void onNetworkEvent(CommandResult event) {
            if (event.isSuccess()) {
                m_view.setHeaderDividersEnabled(true);
                mForceCheck = 0;
                mBTBarPostInfo.forceReload();
                mPostInfoHost = BTBarPostInfoBaseItemHost.generateItemHost(mBTBarPostInfo);
                if (m_host != null && mPostInfoHost != null && mHeaderPostInfoView != null) {
                    mHeaderInfoLinearLayout.removeAllViews();
                    mPostInfoHost.setHostShowInView(1);
                    mHeaderPostInfoView = mPostInfoHost.createUI(getContext());
                    mPostInfoHost.onBindData(mHeaderPostInfoView);
                    mHeaderInfoLinearLayout.addView(mHeaderPostInfoView);
                    // For notification entries, the banner is filled again, and initPostBar makes
                    // it visible again after forceCheckPost hid it.
                    if (source != null && source.equals(BTBarCommentsActivity.Source.SOURCE_NOTIFICATION)) {
                        initPostBar();
                    }
                }
            }
        }
    };
    /**
     * If the bar is removed, a visible screen shows a warning box and a hidden one closes
     * immediately; the two handlers below do the same for the thread and the post.
     */
    private MainThreadListener mBarIsRemovedDetected = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent busEvent) {
            if (busEvent instanceof IDEvent) {
                if (((IDEvent) busEvent).mBarId == mBTBarPostInfo.getBarId()) {
                    if (mShowView) {
                        BTBarDeletedWarningBox dlg = new BTBarDeletedWarningBox(
                                BTBarCommentsView.this.getActivity(),
                                16, true);
                        dlg.show();
                    } else {
                        finishActivity();
                    }
                }
            }
        }
    };

    private MainThreadListener mThreadRemovedDetected = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent busEvent) {
            if (busEvent instanceof IDEvent) {
                if (((IDEvent) busEvent).mThreadId == mBTBarPostInfo.getThreadId()) {
                    if (mShowView) {
                        BTBarDeletedWarningBox dlg = new BTBarDeletedWarningBox(
                                BTBarCommentsView.this.getActivity(),
                                17, true);
                        dlg.show();
                    } else {
                        finishActivity();
                    }
                }
            }
        }
    };

    private MainThreadListener mPostRemovedDetected = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent busEvent) {
            if (busEvent instanceof IDEvent) {
                if (((IDEvent) busEvent).mPostId == mBTBarPostInfo.getPostId()) {
                    if (mShowView) {
                        BTBarDeletedWarningBox dlg = new BTBarDeletedWarningBox(
                                BTBarCommentsView.this.getActivity(),
                                18, true);
                        dlg.show();
                    } else {
                        finishActivity();
                    }
                }
            }
        }
    };
    /**
     * Reacts to every report result without checking its target or success, showing the success
     * toast and hiding the progress.
     */
    private MainThreadListener mReportReceived = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent busEvent) {
            ToastManager.showToastRes(R.string.hud_report_success);
            _hideOp();
        }
    };
    /**
     * Hides the progress before any type or id check, so a delete for another post also dismisses
     * it.
     */
    private BTBarEventUISubscriber mDeletePostReceived = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ALL_REQUEST_ID) {
        @Override
        public void onNetworkEvent(CommandResult event) {
            _hideOp();
            if (event instanceof PostEvent) {
                PostEvent postEvent = (PostEvent) event;
                if (postEvent.threadId == mBTBarPostInfo.getThreadId() && postEvent.postId == mBTBarPostInfo.getPostId()) {
                    if (!postEvent.isSuccess()) {
                        // Of the failures, only error code 16 shows a toast; the others pass
                        // silently.
                        if (postEvent.getErrorCode() == 16) {
                            ToastManager.showToastRes(R.string.label_bar_notification_bar_not_found);
                        }
                    } else {
                        finishActivity();
                    }
                }
            }
        }
    };

    /**
     * Inflates the bottom bar and keeps references to its views for the show and hide keyboard
     * methods and for touch handling.
     */
    @Override
    protected View getBottomView(Context context, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.bt_bar_comment_list_bottom_layout, parent, false);
        mBottomEditView = v.findViewById(R.id.bar_comment_edit_view);
        mCommentEditText = (BTEmojiEditText) v.findViewById(R.id.bar_comment_emoji_edit);
        mSendImageButton = (ImageButton) v.findViewById(R.id.bar_comment_detail_btn_send);
        mBottomReplyButton = v.findViewById(R.id.bar_comment_reply);
        // Posts a new_comment event carrying only this post's ids, which mNewCommentClicked turns
        // into a reply to the post.
        mBottomReplyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // reply to the post itself
                EventBus2.getNetworkBus().postEvent(
                        "new_comment",
                        new BusEvent(new NewCommentClick(mBTBarPostInfo.getThreadId(),
                                mBTBarPostInfo.getPostId())));

            }
        });
        mSendImageButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A banned user sees the ban dialog and the keyboard closes; nothing is sent.
                if (BTBarManager.showBanDialog(mBTBarPostInfo.getBarId(), getRootView())) {
                    KeyboardUtils.hideSoftInput(mBottomEditView);
                } else if (mCommentEditText.getText().length() < 2) {
                    BaseConfirmBox confirmBox = new BaseConfirmBox(v.getContext(), ResourceUtil.getString(R.string.bt_bar_comment_too_short, Integer.valueOf(2)));
                    confirmBox.setCancelButtonVisibility(View.GONE);
                    confirmBox.showAtCenter(v);
                    KeyboardUtils.hideSoftInput(mBottomEditView);
                } else {
                    //点击了发送
                    if (mCommentClick != null) {
                        // The progress stays up until mCreateCommentReceived or another result
                        // handler calls _hideOp.
                        _displayOp("", false);
                        CreateCommentRequest req = new CreateCommentRequest(
                                mBTBarPostInfo.getBarId(),
                                mBTBarPostInfo.getThreadId(),
                                mBTBarPostInfo.getPostId(),
                                mCommentEditText.getText().toString(),
                                mCommentClick.getReplyUserId(), mCommentClick.getReplyCommentId());
                        // Registered for this one request id, so only its result updates the list
                        // and the draft.
                        mCreateCommentReceived.addRequestId(req.getId());
                        req.start();
                    }
                }
            }
        });
        return v;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        // The screen starts collapsed, with the reply button shown and the editor hidden.
        mBottomEditView.setVisibility(GONE);
        mBottomReplyButton.setVisibility(VISIBLE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only while the editor is visible are taps checked against the bottom bar.
        switch (mBottomEditView.getVisibility()) {
            case VISIBLE:
                // The check uses screen coordinates; for example, with the bar at y=1700 and 120
                // high, a tap at rawY 500 lies outside and closes the keyboard.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    int[] location = new int[2];
                    mBottomLayout.getLocationOnScreen(location);
                    int x = location[0];
                    int y = location[1];
                    if (event.getRawX() < x ||
                            event.getRawX() > (x + mBottomLayout.getWidth()) ||
                            event.getRawY() < y ||
                            event.getRawY() > (y + mBottomLayout.getHeight())) {
                        // Hiding is posted to run after this dispatch, and returning true swallows
                        // the tap so the list does not also act on it.
                        mBottomLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                hideKeyboard();
                            }
                        });

                        return true;
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * The editor is shown synchronously by onShowKeyboard, while the focus request and soft input
     * run 50 ms later, after that visibility change.
     */
    final void showKeyboard() {
        LoopScheduler.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mCommentEditText != null) {
                    mCommentEditText.requestFocus();
                    KeyboardUtils.showSoftInput(mCommentEditText);
                }
            }
        }, 50);
        onShowKeyboard();
    }

    /**
     * Hides the soft input and collapses the bottom bar back to the reply button.
     */
    public void hideKeyboard() {
        KeyboardUtils.hideSoftInput(mCommentEditText);
        onHideKeyboard();
    }

    /**
     * Swaps the bottom bar to the editor; onHideKeyboard reverses the swap.
     */
    @Override
    protected void onShowKeyboard() {
        super.onShowKeyboard();
        mBottomEditView.setVisibility(VISIBLE);
        mBottomReplyButton.setVisibility(GONE);
    }

    @Override
    protected void onHideKeyboard() {
        super.onHideKeyboard();
        mBottomEditView.setVisibility(GONE);
        mBottomReplyButton.setVisibility(VISIBLE);
    }

    /**
     * Appends in server order without removing duplicates; a null page or a null list adds
     * nothing.
     */
    private void addAll(@Nullable List<Long> serverCommentIds) {
        if (serverCommentIds != null && mCommentIdList != null) {
            for (Long serverCommentId : serverCommentIds) {
                mCommentIdList.add(serverCommentId);
            }
        }
    }

    /**
     * The action delegate acts on exactly one target, this post.
     */
    @Override
    public List<ObjectId> getBarThreadPostIdList() {
        List<ObjectId> result = new ArrayList<ObjectId>(1);
        result.add(new ObjectId(mBTBarPostInfo.getBarId(), mBTBarPostInfo.getThreadId(), mBTBarPostInfo.getPostId()));
        return result;
    }

    /**
     * Drops view references and stops the timer and delegate, so no delayed task keeps acting on a
     * destroyed screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mBottomEditView = null;
        mCommentEditText = null;
        mSendImageButton = null;
        mHeaderPostInfoView = null;
        if (mDeleteCommentTimer != null) {
            mDeleteCommentTimer.cancel();
            mDeleteCommentTimer = null;
        }
        if (mActionDelegate != null) {
            mActionDelegate.onDestory();
            mActionDelegate = null;
        }
    }

    /**
     * Rebuilds the adapter's hosts from the view's current id list; it holds the view itself, not
     * a copy of the ids.
     */
    static class BTBarCommentsHostSection extends BaseDataAdapter<BTBarCommentsBaseItemHost> {

        final BTBarCommentsView commentsView;

        BTBarCommentsHostSection(BTBarCommentsView view) {
            commentsView = view;
        }

        @Override
        public void reset() {
            super.reset();
            // Each reset starts from an empty host list, so hosts always mirror mCommentIdList in
            // the same order.
            if (m_hostList != null) {
                m_hostList.clear();

                if (commentsView.mCommentIdList != null) {
                    for (long id : commentsView.mCommentIdList) {
                        BTBarCommentInfo commentInfo = new BTBarCommentInfo(id);
                        boolean isBanned = false;
                        // User info that is not yet loaded counts as not banned, so the comment
                        // stays until a later rebind learns otherwise.
                        BBUserInfo info = UserInfoManager.getInstance().getUserInfoOrLoad(commentInfo.getUserId());
                        if (info != null && info.isUserBanned()) {
                            isBanned = true;
                        }

                        // A deleted comment is hidden just like one by a banned author; for
                        // example, ids [1, 2, 3] with 2 deleted give hosts for 1 and 3.
                        isBanned |= commentInfo.isDeleted();

                        if (!isBanned) {
                            // The reply target's ban is checked only for comments not already
                            // excluded, and only when they reply to a user.
                            if (commentInfo.hasReplyUser()) {
                                info = UserInfoManager.getInstance().getUserInfoOrLoad(commentInfo.getReplyUserId());
                                if (info != null && info.isUserBanned()) {
                                    isBanned = true;
                                }
                            }
                            if (!isBanned) {
                                m_hostList.add(new BTBarCommentsBaseItemHost(commentInfo));
                            }
                        }
                    }
                }
            }
        }
    }
}
