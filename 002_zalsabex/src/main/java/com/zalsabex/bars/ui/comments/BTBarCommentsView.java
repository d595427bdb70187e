/*
 * Shows one post as a list header above its comments, pages comment ids in from the server, and
 * lets the user write and send a reply from a bottom bar. loadMore asks for a page of ids from
 * mStartCursor, and requestCommentDetailIfNecessaryAndLoadView fetches comment details only when
 * some ids lack a valid database row. The ids are appended to mCommentIdList, which
 * BTBarCommentsHostSection.reset turns into one item host per comment. Sending shows a progress
 * overlay and starts mCommentTimer, which the create_comment notification cancels. Activity-level
 * handlers react to deletions and post updates, while the new_comment handler and the action
 * delegate are only registered between onShowView and onHideView.
 */
package com.zalsabex.bars.ui.comments;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.data.BTBarCommentInfo;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.logic.event.PostEvent;
import com.zalsabex.bars.logic.event.ThreadEvent;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.network.TCPBarDBNetworkRequest;
import com.zalsabex.bars.network.bar.CreateCommentRequest;
import com.zalsabex.bars.network.bar.GetCommentInfoRequest;
import com.zalsabex.bars.network.bar.GetPostCommentListRequest;
import com.zalsabex.bars.network.bar.GetPostInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarCommentInfo;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.protocol.cmd.AttachmentRawImage;
import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.ui.BTBarBaseActivity;
import com.zalsabex.bars.ui.actiondelegate.BTBarActionDelegate;
import com.zalsabex.bars.ui.actiondelegate.BTBarActionDelegate.ActionDelegateDataSource;
import com.zalsabex.bars.ui.persistentreminder.BTBarPRPullRefreshLoadMoreListView;
import com.zalsabex.bars.ui.persistentreminder.BTBarPRPullRefreshLoadMoreListView.LoadingStatus;
import com.zalsabex.bars.ui.posts.BTBarPostsActivity;
import com.zalsabex.bars.ui.posts.BTBarPostsView.NewCommentClick;
import com.zalsabex.bars.ui.posts.cells.BTBarPostBaseItemHost;
import com.zalsabex.bars.ui.posts.cells.BTBarPostBaseView;
import com.zalsabex.bars.ui.widgets.BTBarCoverControl;
import com.zalsabex.bars.ui.widgets.BTBarDeletedWarningBox;
import com.zalsabex.bars.util.BarConst;
import com.zalsabex.bars.util.SubmitTimer;
import com.veltenex.network.RequestId;
import com.veltenex.util.ViewUtil;
import com.veltenex.util.ScreenUtil;
import com.veltenex.util.ResourceUtil;
import com.veltenex.loop.MainLoop;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.manager.ImageManager;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.event.bus.Event;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.bus.EventHandler;
import com.veltenex.ui.base.ListHostSection;
import com.veltenex.ui.base.HostSectionAdapter;
import com.veltenex.ui.base.HostSection;
import com.veltenex.ui.base.ListHost;
import com.veltenex.ui.control.BTEmojiEditText;
import com.veltenex.ui.control.KeyboardUtils;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.ui.image.BTRoundedCornerNetworkImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as its own data source for the action delegate, which gets this view's single post id
 * through getPostIdList.
 */
public class BTBarCommentsView extends BTBarPRPullRefreshLoadMoreListView implements ActionDelegateDataSource
{
  /**
   * Read from the activity intent's force_check extra: 1 makes onShowView check that the post
   * still exists and 2 that the comment does. It is reset to 0 after the first show, so later
   * shows skip the check.
   */
  private int mForceCheck = 0;
  private View mBottomEditView;
  private View mBottomReplyButton;
  BTBarPostInfo mBTBarPostInfo;
  BTBarPostBaseItemHost mPostInfoHost;
  BTBarPostBaseView mHeaderPostInfoView;
  private ImageButton mSendImageButton;
  /**
   * Index the next load-more page starts from. It is set from the cursor of each loaded page, and
   * a refresh ignores it and starts at 0.
   */
  private int mStartCursor;
  /**
   * Reply target from the last matching new_comment event. The send button does nothing while it
   * is null, and its reply user and reply comment ids go into the create request.
   */
  NewCommentClick mCommentClick;
  /**
   * Ordered ids behind the list rows. A refresh clears it, each page appends to it, a created
   * comment is appended only at END, and a deleted comment is removed by value.
   */
  List<Long> mCommentIdList;
  RequestId mLoadingRequestId;
  /**
   * flag to mark if first time show view, if it's true, refresh it's data
   */
  private boolean mFirstTimeShowView = true;
  /**
   * When true, onShowView clicks the reply button once and then clears it. While it is still true,
   * a new_comment event for a banned bar returns before showBanDialog runs.
   */
  boolean mShowKeyboard;
  private BTBarActionDelegate mActionDelegate;

  /**
   * Builds the view for post ptid. For a notification source the thread header is added first, so
   * it sits above the post header added next. It then reads force_check from the activity intent
   * and attaches the comments list host.
   */
  public BTBarCommentsView(Context context, long ptid, boolean showkeyboard, Serializable intentSource)
  {
    super(context);

    m_actionBar.setTitle(ResourceUtil.getString(R.string.label_comments));
    mBTBarPostInfo = new BTBarPostInfo(ptid);

    if (intentSource != null)
    {
      // Only an activity opened from a notification gets the thread header, whose image links back
      // to the thread.
      if (intentSource.equals(BTBarCommentsActivity.Source.SOURCE_NOTIFICATION))
      {
        initPostBar();
      }
    }

    // generateItemHost may return null; then no post header is added, and mHeaderPostInfoView
    // stays null, which mUpdatePostInfoReceived checks before rebinding.
    mPostInfoHost = BTBarPostBaseItemHost.generateItemHost(mBTBarPostInfo);

    if (mPostInfoHost != null)
    {
      mPostInfoHost.setHostShowInView(1);
      mHeaderPostInfoView = mPostInfoHost.createUI(getContext());
      mPostInfoHost.onBindData(mHeaderPostInfoView);
      m_view.addHeaderView(mHeaderPostInfoView);
    }

    m_view.setSmoothScrollbarEnabled(true);

    Intent notifyIntent = getActivity().getIntent();
    if (notifyIntent != null)
    {
      mForceCheck = notifyIntent.getIntExtra("force_check", 0);
    }

    // The delegate is bound to this post's bar, thread and post ids here; onShowView and
    // onHideView register and unregister it.
    mActionDelegate = new BTBarActionDelegate(this, mBTBarPostInfo.getBarId(), mBTBarPostInfo.getThreadId(), mBTBarPostInfo.getPostId());
    mActionDelegate.setDataSource(this);
    mCommentIdList = new ArrayList<Long>();

    // m_host has to exist before any load, because loadMore and the force-check handlers return
    // early or skip their work when it is null.
    m_host = new BTBarCommentsListHost();
    m_host.attach(m_view, this);

    mShowKeyboard = showkeyboard;
  }

  /**
   * Error codes 16, 17 and 18 make the warning box close the activity; any other code leaves it
   * open. Example: a deleted post gives 18 and closes the screen, but a deleted comment gives 19
   * and only warns.
   */
  final boolean needFinishActivity(int errorCode) 
  {
      return errorCode == 18 || errorCode == 17 || errorCode == 16;
  }

  /**
   * Requests the post with the flag set to true. A warning box is shown with the response's error
   * code when the request fails, or with 18 when it succeeds but the stored post row is marked
   * deleted. Ids of 0 or below send nothing, and no box is shown when m_host is null.
   */
  private void forceCheckPost(long threadId, long postId) 
  {
      if (threadId > 0 && postId > 0) {
          GetPostInfoRequest req = new GetPostInfoRequest(threadId, postId, true,
                  new EventHandler() {
              @Override
              public void onEvent(Event event) 
              {
                  int errorCode = 0;
                  boolean bShow = false;
                  if (event != null && m_host != null) 
                  {
                      NetworkEvent networkEvent = (NetworkEvent) event;
                      if (networkEvent.isSuccess()) 
                      {
                        // The deleted state is read from the local database row for postId, not
                        // from the event itself.
                        DBBarPostInfo postInfo = DatabaseManager.getInstance().getBarPostDao().get(postId);
                        if(postInfo != null && postInfo.isDeleted()) 
                        {
                            bShow = true;
                            // post has been deleted
                            errorCode = 18;
                        }
                      }
                      else 
                      {
                        bShow = true;
                        errorCode = networkEvent.getErrorCode();
                      }
                      if (bShow) 
                      {
                          boolean finishActivity = needFinishActivity(errorCode);
                          new BTBarDeletedWarningBox(getActivity(), errorCode, finishActivity).show();
                      }

                  }

              }
          }
          )
              ;
          req.start();

      }
  }

  /**
   * Same check as forceCheckPost but for one comment: a failed request shows its error code, and a
   * stored row marked deleted shows 19, which needFinishActivity does not treat as closing.
   */
  private void forceCheckComment(final long postId, final long commentId) 
  {
      if (commentId > 0 && postId > 0) {
          GetCommentInfoRequest req = new GetCommentInfoRequest(postId, Arrays.asList(commentId),
                  true, new EventHandler() {
                      @Override
                      public void onEvent(Event event) 
                      {
                          int errorCode = 0;
                          boolean bShow = false;
                          if (event != null && m_host != null) 
                          {
                            NetworkEvent networkEvent = (NetworkEvent) event;
                            if (networkEvent.isSuccess()) 
                            {
                              DBBarCommentInfo commentInfo = DatabaseManager.getInstance().getBarCommentDao().get(commentId);
                              if(commentInfo != null && commentInfo.isDeleted()) 
                              {
                                bShow = true;
                                // comment has been deleted
                                errorCode = 19;
                              }
                            } 
                            else {
                                bShow = true;
                                errorCode = networkEvent.getErrorCode();
                            }

                            if (bShow) 
                            {
                              boolean finishActivity = needFinishActivity(errorCode);
                              new BTBarDeletedWarningBox(getActivity(), errorCode, finishActivity).show();
                            }

                          }

                      }
                  }
                  );
          req.start();
      }
  }

  /**
   * Builds a header three unit heights tall for the post's thread. With raw image attachments, the
   * first one's filename goes to the cover control and the URL image is hidden; otherwise the
   * thumbnail URL is loaded and the cover is hidden. Either image opens the thread's posts screen,
   * and the header is added as selectable with no data object.
   */
  private void initPostBar()
  {
    View postInfoView = inflate(getContext(), R.layout.bt_bar_post_header_layout, null);
    postInfoView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int)(3 * ScreenUtil.UNIT_HEIGHT)));
    BTBarThreadInfo postInfo = new BTBarThreadInfo(mBTBarPostInfo.getThreadId());
    if (postInfo.getAttachmentRawImageList() != null && postInfo.getAttachmentRawImageList().size() != 0)
    {
      ViewUtil.setVisibility(postInfoView, R.id.url_image, View.GONE);
      BTBarCoverControl coverView = (BTBarCoverControl) postInfoView.findViewById(R.id.bar_avatar);
      // Only the first attachment is shown, and the cast requires the list to hold
      // AttachmentRawImage objects.
      String filenameString = ((AttachmentRawImage) postInfo.getAttachmentRawImageList().get(0)).filename;

      if (filenameString != null)
      {
        coverView.setCoverId(filenameString);
      }
      coverView.setOnClickListener(new View.OnClickListener()
      {

        @Override
        public void onClick(View v)
        {
          BTBarPostsActivity.navigateToPostActivity(getContext(), mBTBarPostInfo.getThreadId(), BarConst.Source.SOURCE_THREAD);
        }

      });
    }
    else
    {
      ViewUtil.setVisibility(postInfoView, R.id.bar_avatar, View.GONE);
      BTRoundedCornerNetworkImageView avatar = (BTRoundedCornerNetworkImageView) (postInfoView.findViewById(R.id.url_image));
      if (postInfo.getAttachmentThumbUrl() != null)
      {
        avatar.setImageUrl(postInfo.getAttachmentThumbUrl(), ImageManager.getInstance().getImageLoader());
      }

      avatar.setOnClickListener(new View.OnClickListener()
      {

        @Override
        public void onClick(View v)
        {
          BTBarPostsActivity.navigateToPostActivity(getContext(), mBTBarPostInfo.getThreadId(), BarConst.Source.SOURCE_THREAD);
        }

      });
    }

    ViewUtil.setText(postInfoView, R.id.bt_bar_from, R.string.bt_bar_post_from);
    TextView title = (TextView) (postInfoView.findViewById(R.id.bar_name));
    title.setText(postInfo.getTitle());
    m_view.addHeaderView(postInfoView, null, true);
  }

  @Override
  public void onInstallBBNotification()
  {
    // The casts below require the host activity to be a BTBarBaseActivity, or a ClassCastException
    // is thrown. These handlers stay registered across onHideView.
    super.onInstallBBNotification();
    ((BTBarBaseActivity) getActivity()).register("create_comment", mCreateCommentReceived);
    ((BTBarBaseActivity) getActivity()).register("delete_comment_received", mDeleteCommentReceived);
    ((BTBarBaseActivity) getActivity()).register("delete_post_received", mDeletePostReceived);
    ((BTBarBaseActivity) getActivity()).register("delete_thread_received", mDeleteThreadReceived);
    ((BTBarBaseActivity) getActivity()).register("update_post_info_received", mUpdatePostInfoReceived);
  }

  /**
   * Handles new_comment from this view's reply button and from other cells. Events for another
   * thread or post are ignored. A matching event opens the keyboard and adopts the event's reply
   * target, clearing typed text when it is not equal to the previous target. The hint becomes @
   * plus the reply user's display name, or is cleared when the reply user id is 0 or below.
   */
  private EventHandler mNewCommentClicked = new EventHandler()
  {
    @Override
    public void onEvent(Event event)
    {
      // Returns before opening the keyboard when the bar is banned and a keyboard was requested at
      // construction, or when showBanDialog returns true.
      if ((BTBarManager.isBanned(mBTBarPostInfo.getBarId()) && mShowKeyboard) || (BTBarManager.showBanDialog(mBTBarPostInfo.getBarId(), getRootView())))
      {
        return;
      }
      if (event != null && event.data != null && event.data instanceof NewCommentClick)
      {
        long threadId = ((NewCommentClick) event.data).getThreadId();
        long postId = ((NewCommentClick) event.data).getPostId();
        if (threadId != mBTBarPostInfo.getThreadId() || postId != mBTBarPostInfo.getPostId())
        {
          return;
        }
        showKeyboard();

        if (mCommentClick != null)
        {
          // if receive user select from another user, clear the former user's input.
          NewCommentClick click = (NewCommentClick) event.data;
          if (!click.equals(mCommentClick))
          {
            mCommentEditText.setText("");
            mCommentClick = (NewCommentClick) event.data;
          }
        }
        else
        {
          mCommentClick = (NewCommentClick) event.data;
        }

        if (mCommentClick.getReplyUserId() > 0)
        {
          // Example: replying to a comment by user 42 sets the hint to @ followed by that user's
          // display name from UserInfoManager.
          String hint = "@"
              + UserInfoManager.getInstance().getUserInfo(mCommentClick.getReplyUserId()).getDisplayName();
          mCommentEditText.setHint(hint);
        }
        else
        {
          mCommentEditText.setHint("");
        }
      }
    }
  };

  /**
   * Only a create_comment notification for this post id stops the submit timer, hides the overlay,
   * shows the success toast and clears the input. The new id is appended and the list rebound on
   * the main loop only when loading has reached END; otherwise mCommentIdList is left unchanged.
   */
  private EventHandler mCreateCommentReceived = new EventHandler()
  {

    @Override
    public void onEvent(Event event)
    {
      NetworkEvent e = (NetworkEvent) event;
      if (event != null && e.mRequestId != null && event.data != null && event.data instanceof TCPBarDBNetworkRequest.IDsExtraInfo)
      {
        TCPBarDBNetworkRequest.IDsExtraInfo extra = (TCPBarDBNetworkRequest.IDsExtraInfo) event.data;
        if (extra.getPostId() == mBTBarPostInfo.getPostId())
        {
          mCommentTimer.cancel();
          if (mLoadingStatus == BTBarPRPullRefreshLoadMoreListView.LoadingStatus.END)
          {
            mCommentIdList.add(extra.getCommentId());
            MainLoop.getInstance().post(new Runnable()
            {
              @Override
              public void run()
              {
                m_host.bindData();
              }
            });
          }
          _hideOp();
          ToastManager.getInstance().show(R.string.bt_bar_msg_create_comment_successfully);
          mCommentEditText.setText("");
        }
      }
    }

  };

  /**
   * For this post id, stops the delete timer, drops the id from the list, hides the overlay and
   * rebinds at once rather than through the main loop.
   */
  private EventHandler mDeleteCommentReceived = new EventHandler()
  {
    @Override
    public void onEvent(Event event)
    {
      if (event != null && event.data != null && event.data instanceof TCPBarDBNetworkRequest.IDsExtraInfo)
      {
        TCPBarDBNetworkRequest.IDsExtraInfo extra = (TCPBarDBNetworkRequest.IDsExtraInfo) event.data;
        if (extra.getPostId() == mBTBarPostInfo.getPostId())
        {
          mDeleteCommentTimer.cancel();
          // Long.valueOf makes this call remove(Object), matching by value, instead of
          // remove(int), which would treat the id as a position.
          mCommentIdList.remove(Long.valueOf(extra.getCommentId()));
          _hideOp();
          m_host.bindData();
        }
      }
    }
  };

  /**
   * Closes the screen when the thread holding this post is deleted. Unlike mDeletePostReceived, it
   * runs directly rather than through the main loop.
   */
  private EventHandler mDeleteThreadReceived = new EventHandler()
  {
    @Override
    public void onEvent(Event event)
    {
      if (event != null && event instanceof ThreadEvent)
      {
        if (((ThreadEvent) event).threadId == mBTBarPostInfo.getThreadId())
        {
          _hideOp();
          finishActivity();
        }
      }
    }
  };

  /**
   * Reloads the post, builds a new item host, then reuses and rebinds the existing header view
   * instead of adding another header, so header order stays the same. If the new host or the
   * header view is null, the header is left as it was.
   */
  private EventHandler mUpdatePostInfoReceived = new EventHandler()
  {
    @Override
    public void onEvent(Event event)
    {
      if (event != null && event.data != null && event.data instanceof TCPBarDBNetworkRequest.IDsExtraInfo)
      {
        TCPBarDBNetworkRequest.IDsExtraInfo extra = (TCPBarDBNetworkRequest.IDsExtraInfo) event.data;
        if (extra.getPostId() == mBTBarPostInfo.getPostId())
        {
          // The reload has to come before generateItemHost, so the new host is built from the
          // refreshed post data.
          mBTBarPostInfo.forceReload();
          mPostInfoHost = BTBarPostBaseItemHost.generateItemHost(mBTBarPostInfo);
          if (m_host != null && mPostInfoHost != null && mHeaderPostInfoView != null)
          {
            mPostInfoHost.onReuse(mHeaderPostInfoView);
            mPostInfoHost.onBindData(mHeaderPostInfoView);
          }
        }
      }
    }
  };

  /**
   * Requires both the thread id and the post id to match, then posts hiding the overlay and
   * closing the screen to the main loop.
   */
  private EventHandler mDeletePostReceived = new EventHandler()
  {
    @Override
    public void onEvent(Event event)
    {
      if (event != null && event instanceof PostEvent)
      {
        PostEvent e = (PostEvent) event;
        if (e.threadId == mBTBarPostInfo.getThreadId() && e.postId == mBTBarPostInfo.getPostId())
        {
          MainLoop.getInstance().post(new Runnable()
          {
            @Override
            public void run()
            {
              _hideOp();
              finishActivity();
            }
          });
        }
      }

    }
  };

  /**
   * Registers the new_comment handler and the action delegate. It opens the reply box if asked to,
   * runs the existence check chosen by mForceCheck, and on the first show only starts the
   * pull-to-refresh indicator after a delay.
   */
  @Override
  public void onShowView()
  {
    super.onShowView();
    EventBus.getInstance().register("new_comment", mNewCommentClicked);
    if(mActionDelegate != null)
    {
      mActionDelegate.register();
  }

    // Clicking the reply button fires new_comment, so this goes through the same ban checks and
    // target handling as a user tap. mNewCommentClicked is registered just above, before this
    // click.
    if(mShowKeyboard == true)
    {
      // open the reply box once
      mBottomReplyButton.performClick();
      mShowKeyboard = false;
    }

    Intent notifyIntent = getActivity().getIntent();
    if (notifyIntent != null)
    {
      long commentId, threadId;
      // Case 1 needs a positive key_thread_id and case 2 a positive key_comment_id in the intent;
      // any other value, including 0, checks nothing.
      switch (mForceCheck)
      {
        // check that the post still exists
        case 1:
          threadId = notifyIntent.getLongExtra("key_thread_id", 0);
          if (threadId > 0)
          {
            forceCheckPost(threadId, mBTBarPostInfo.getPostId());
          } 
          break;
        // check that the comment still exists
        case 2:
          commentId = notifyIntent.getLongExtra("key_comment_id", 0);
          if (commentId > 0)
          {
            forceCheckComment(mBTBarPostInfo.getPostId(), commentId);
          }
          break;
      }
      // Cleared so that showing the view again does not repeat the check.
      mForceCheck = 0;
    }

    if (mFirstTimeShowView)
    {
      // display loading after view shown for 500 ms
      MainLoop.getInstance().postDelayed(new Runnable()
      {
        @Override
        public void run() {
          // The list view is checked again when the delayed task runs, since it may be null by
          // then.
          if(mPullRefreshListView != null)
          {
            mPullRefreshListView.setRefreshing();
          }
        }
      }, 500);
      mFirstTimeShowView = false;
    }
  }

  /**
   * Undoes the two registrations made in onShowView. The activity-level handlers from
   * onInstallBBNotification are not removed here.
   */
  @Override
  public void onHideView()
  {
    super.onHideView();
    EventBus.getInstance().unregister("new_comment", mNewCommentClicked);
    if(mActionDelegate != null)
    {
      mActionDelegate.unregister();
  }
  }

  /**
   * On each reset, rebuilds its hosts from mCommentIdList, one item host per id in list order, so
   * the id list alone decides the rows. A duplicate id gives a duplicate row.
   */
  class BTBarCommentsHostSection extends ListHostSection<BTBarCommentsBaseItemHost>
  {
    @Override
    public void reset()
    {
      super.reset();
      if (m_hostList != null)
      {
        m_hostList.clear();
        if (mCommentIdList != null)
        {
          for (Long commentId : mCommentIdList)
          {
            m_hostList.add(new BTBarCommentsBaseItemHost(new BTBarCommentInfo(commentId)));
          }
        }
      }
    }

  }

  /**
   * Pairs the comment section with an adapter that reads the same section, and exposes the
   * section's count to getHostCount.
   */
  class BTBarCommentsListHost extends ListHost
  {
    public BTBarCommentsListHost()
    {
      super();
      m_adapter = new BTBarCommentsAdapter();
      m_section = new BTBarCommentsHostSection();
    }

    final int getCount()
    {
      return m_section.getCount();
    }

    class BTBarCommentsAdapter extends HostSectionAdapter<BTBarCommentsBaseItemHost>
    {
      @Override
      protected HostSection<BTBarCommentsBaseItemHost> _getSection()
      {
        return m_section;
      }

      @Override
      protected Context _getContext()
      {
        // The adapter's context is the host view's activity.
        return _getHostView().getActivity();
      }
    }
  }

  @Override
  protected int getHostCount()
  {
    return ((BTBarCommentsListHost) m_host).getCount();
  }

  /**
   * Sets the status to REQUESTING and asks for comment ids from startIndex: 0 on refresh,
   * otherwise mStartCursor raised to at least 0. Example: after a page whose cursor start was 20,
   * load-more asks from 20 and a refresh asks from 0. A null event, a wrong result type or null
   * parts end in onError(refresh).
   */
  @Override
  protected void loadMore(final boolean refresh)
  {
      if (mBTBarPostInfo == null || m_host == null) 
      {
          return;
      }
      mLoadingStatus = LoadingStatus.REQUESTING;

      if (!refresh) 
      {
        // The load-more footer spinner is shown only for paging, not for a refresh.
        mLoadMoreView.showLoading();
      }

      int startIndex = !refresh ? mStartCursor : 0;
      if (startIndex < 0) 
      {
        startIndex = 0;
      }

      long barId = mBTBarPostInfo.getBarId();
      long threadId = mBTBarPostInfo.getThreadId();
      long postId = mBTBarPostInfo.getPostId();
      GetPostCommentListRequest req = new GetPostCommentListRequest(postId, startIndex, new EventHandler() 
      {
          @Override
          public void onEvent(Event event) 
          {
              if (event == null) 
              {
                onError(refresh);
              } 
              else 
              {
                  try 
                  {
                      Pair<CursorInfo, List<Long>> result = (Pair<CursorInfo, List<Long>>) event.data;
                      CursorInfo cursor = result.first;
                      final List<Long> commentIdList = result.second;
                      // Exceptions raised synchronously inside this call, such as a
                      // NullPointerException from a null id list, are caught below and reported
                      // through onError as well.
                      requestCommentDetailIfNecessaryAndLoadView(refresh, cursor, commentIdList);
                  } 
                  catch (ClassCastException e) 
                  {
                    onError(refresh);
                  } 
                  catch (NullPointerException e) 
                  {
                    onError(refresh);
                  }
              }
          }
      }
      );

      req.start();
  }

  /**
   * Asks the comment DAO which ids lack a valid local row. If any do, details for the whole page
   * are fetched before showing it; otherwise the page is shown at once. Either way the cursor sets
   * the status, a refresh clears the old ids, the page is appended and onFinishLoading gets the
   * new status. Example: for ids 5, 6 and 7 with only 6 missing, the request covers all three.
   */
  final void requestCommentDetailIfNecessaryAndLoadView(final boolean refresh, final CursorInfo cursorInfo, final List<Long> commentIdList)
  {
      Long[] idArray = new Long[commentIdList.size()];
      List<?> list = DatabaseManager.getInstance().getBarCommentDao().getNotExistOrNotValidIdList(
              commentIdList.toArray(idArray));

      if (list != null && list.size() > 0) 
      {
          final long postId = mBTBarPostInfo.getPostId();
          GetCommentInfoRequest commentInfoReq = new GetCommentInfoRequest(postId, commentIdList, new EventHandler() {
              @Override
              public void onEvent(Event event) 
              {
                  if (event == null) 
                  {
                    onError(refresh);
                  } 
                  else 
                  {
                      NetworkEvent e = (NetworkEvent) event;
                      if (e.getErrorCode() == 0) 
                      {
                        // Old ids are cleared only after the detail request succeeds, so a failed
                        // refresh keeps the previous rows.
                        resetLoadingStatus(cursorInfo);
                        if (refresh && mCommentIdList != null) {
                          mCommentIdList.clear();
                        }

                        addAll(commentIdList);
                        onFinishLoading(mLoadingStatus);
                      }
                      else
                      {
                        onError(refresh);
                      }
                  }

              }
          }
          )
              ;
          commentInfoReq.start();
      } 
      else 
      {
        resetLoadingStatus(cursorInfo);
        if (refresh && mCommentIdList != null) {
          mCommentIdList.clear();
        }

        addAll(commentIdList);
        onFinishLoading(mLoadingStatus);
      }
  }

  /**
   * A non-null cursor means more pages: its start, cast to int, becomes the next page index and
   * the status returns to NORMAL. A null cursor marks END and leaves mStartCursor as it was.
   */
  final void resetLoadingStatus(CursorInfo cursorInfo) 
  {
      if (cursorInfo != null) 
      {
        mStartCursor = (int) (cursorInfo.start);
        mLoadingStatus = LoadingStatus.NORMAL;
      } 
      else 
      {
        mLoadingStatus = LoadingStatus.END;
      }
  }

  /**
   * Appends in order without removing duplicates; a null list adds nothing.
   */
  final void addAll(List<Long> list)
  {
      if (list != null && mCommentIdList != null) 
      {
          for (Long item : list) 
          {
            mCommentIdList.add(item);
          }
      }
  }

  @Override
  protected String getErrorMsg(boolean isRefresh)
  {
    if (isRefresh)
    {
      return ResourceUtil.getString(R.string.bt_bar_load_comments_failure);
    }
    else
    {
      return ResourceUtil.getString(R.string.bt_bar_load_more_comments_failure);
    }
  }

  /**
   * Inflates the bottom bar and stores its views. The reply button fires new_comment built from
   * only the thread and post ids, and the send button submits the typed text.
   */
  @Override
  protected View getBottomView(Context context, ViewGroup parent)
  {
    LayoutInflater inflater = LayoutInflater.from(context);
    View v = (View) inflater.inflate(R.layout.bt_bar_comment_list_bottom_layout, parent, false);
    mBottomEditView = v.findViewById(R.id.bar_comment_edit_view);
    mCommentEditText = (BTEmojiEditText) v.findViewById(R.id.bar_comment_emoji_edit);
    mSendImageButton = (ImageButton) v.findViewById(R.id.bar_comment_detail_btn_send);
    mBottomReplyButton = v.findViewById(R.id.bar_comment_reply);
    mBottomReplyButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        EventBus.getInstance().fire("new_comment",
            new Event(new NewCommentClick(mBTBarPostInfo.getThreadId(), mBTBarPostInfo.getPostId())));
      }

    });

    mSendImageButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        if ( BTBarManager.showBanDialog(mBTBarPostInfo.getBarId(), getRootView()))
        {
          return;
        }

        // Text shorter than 2 characters shows a popup with only a confirm button instead of
        // sending; the same 2 fills the message format.
        if (mCommentEditText.getText().length() < 2)
        {
          ConfirmPopup conf = new ConfirmPopup(v.getContext(),
              ResourceUtil.formatString(R.string.bt_bar_comment_too_short, new Object[]{2}));

          conf.setCancelButtonVisibility(View.GONE);

          conf.showAtCenter(v);

          return;
        }

        // Nothing is sent until a new_comment event has set a reply target. Sending shows the
        // overlay and starts mCommentTimer, whose expiry reports failure unless create_comment
        // cancels it first.
        if (mCommentClick != null)
        {
          _displayOp("", false);
          CreateCommentRequest req = new CreateCommentRequest(mBTBarPostInfo.getBarId(), mBTBarPostInfo.getThreadId(),
              mBTBarPostInfo.getPostId(), mCommentEditText.getText().toString(), mCommentClick.getReplyUserId(),
              mCommentClick.getReplyCommentId());
          mLoadingRequestId = req.getId();

          req.start();
          mCommentTimer.start();
        }
      }

    });

    return v;
  }

  /**
   * Starts in the hidden-keyboard state, edit bar gone and reply button shown; getBottomView must
   * already have set both fields.
   */
  @Override
  public void onViewInit()
  {
    super.onViewInit();
    mBottomEditView.setVisibility(View.GONE);
    mBottomReplyButton.setVisibility(View.VISIBLE);

  }

  /**
   * While the bottom edit view is shown, a touch outside the bottom layout hides the keyboard
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev)
  {
    // Only a finger-down while the edit bar is visible is checked; every other event passes
    // straight to the parent.
    if (mBottomEditView.getVisibility() == View.VISIBLE && ev.getActionMasked() == MotionEvent.ACTION_DOWN)
    {
      int[] location = new int[2];
      // Screen coordinates are compared with raw touch coordinates, so both are in the same space.
      // Example: a bar at y 1500 that is 120 high accepts touches from 1500 to 1620, and a touch
      // at y 400 hides the keyboard.
      mBottomLayout.getLocationOnScreen(location);
      int x = location[0];
      int y = location[1];
      // if user touches outside the bottom layout hide the keyboard

      if (ev.getRawX() < x || ev.getRawX() > (x + mBottomLayout.getWidth())
          || ev.getRawY() < y || ev.getRawY() > (y + mBottomLayout.getHeight()))
      {

        // Hiding is posted and true is returned, so the outside touch is consumed and does not
        // reach the list beneath.
        mBottomLayout.post(new Runnable()
        {
          @Override
          public void run()
          {
            hideKeyboard();
          }
        });
        return true;
      }
    }

    return super.dispatchTouchEvent(ev);
  }

  /**
   * Switches the bottom bar to edit mode at once, and only then opens the keyboard after the
   * delay. The delayed step is skipped once onDestroy has cleared the edit text.
   */
  final void showKeyboard()
  {
    // focus the edit text and show the soft keyboard after 50 ms
    MainLoop.getInstance().postDelayed(new Runnable()
    {
      @Override
      public void run()
      {
        if (mCommentEditText != null)
        {
          mCommentEditText.requestFocus();
          KeyboardUtils.showSoftInput(mCommentEditText);
        }
      }
    }, 50);


    onShowKeyboard();
  }

  public void hideKeyboard()
  {
    KeyboardUtils.hideSoftInput(mCommentEditText);
    onHideKeyboard();
  }

  /**
   * This and onHideKeyboard keep exactly one of the edit bar and the reply button visible.
   */
  @Override
  protected void onShowKeyboard()
  {
    super.onShowKeyboard();
    mBottomEditView.setVisibility(View.VISIBLE);
    mBottomReplyButton.setVisibility(View.GONE);
  }

  @Override
  protected void onHideKeyboard()
  {
    super.onHideKeyboard();
    mBottomEditView.setVisibility(View.GONE);
    mBottomReplyButton.setVisibility(View.VISIBLE);
  }

  /**
   * Started by the send button with a period of 10 * 1000. If create_comment does not cancel it
   * first, it hides the overlay and shows the create failure toast through the main loop.
   */
  SubmitTimer mCommentTimer = new SubmitTimer(10 * 1000, new Runnable()
  {
    @Override
    public void run()
    {
      MainLoop.getInstance().post(new Runnable()
      {
        @Override
        public void run()
        {
          _hideOp();
          ToastManager.getInstance().show(R.string.bt_bar_error_create_comment);
        }
      });
    }
  });

  /**
   * Cancelled when delete_comment_received matches this post. When it fires, it hides the overlay
   * and shows the delete failure toast directly, not through the main loop.
   */
  SubmitTimer mDeleteCommentTimer = new SubmitTimer(10 * 1000, new Runnable()
  {
    @Override
    public void run()
    {
      _hideOp();
      ToastManager.getInstance().show(R.string.bt_bar_delete_comment_failure);
    }
  });

  /**
   * Set in getBottomView and cleared in onDestroy; its text is what the send button submits, and
   * its hint shows the reply target.
   */
  BTEmojiEditText mCommentEditText;

  /**
   * Gives the action delegate a one-element array holding this view's post id.
   */
  @Override
  public long[] getPostIdList()
  {
    return new long[]
    {
      mBTBarPostInfo.getPostId()
    };
  }

  /**
   * Cancels both timers before dropping them, so neither shows a toast after destruction. It then
   * releases the view references and destroys the action delegate.
   */
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    if(mCommentTimer != null)
    {
      mCommentTimer.cancel();
      mCommentTimer = null;
    }
    mBottomEditView = null;
    mCommentEditText = null;
    mSendImageButton = null;
    mHeaderPostInfoView = null;
    if(mDeleteCommentTimer != null)
    {
      mDeleteCommentTimer.cancel();
      mDeleteCommentTimer = null;
    }

    if (mActionDelegate != null)
    {
      mActionDelegate.onDestory();
      mActionDelegate = null;
    }
  }
}
