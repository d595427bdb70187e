/*
 * Shows the like bar under a thread: the like, reply, share and author-only controls, a row of
 * avatars of users who liked it, and a sentence naming some of them. setData binds the controls
 * and then either requests the thread's liked-user list or, if the list is already present,
 * fetches any missing user profiles. Bus listeners registered while the view is attached call
 * updateView when the list or the profiles arrive, or when a like succeeds. updateView reloads the
 * liked-user list off the UI thread, then on the UI thread toggles visibility, refreshes the
 * avatars and builds the count text.
 */
package com.zalsabex.bars.ui.posts.cells;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bolts.Continuation;
import bolts.Task;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarPostLikeInfo;
import com.zalsabex.bars.event.PostLikeSuccessEvent;
import com.zalsabex.bars.event.ThreadLikeListEvent;
import com.zalsabex.bars.network.GetThreadLikeListRequest;
import com.zalsabex.bars.subscriber.BTBarEventFreeSubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.zalsabex.bars.ui.newpost.BTBarComposeActivity;
import com.veltenex.app.AppConfig;
import com.veltenex.app.AppContext;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.data.RequestId;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.EventListener;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.notify.bus.result.CommandResult;
import com.veltenex.ui.control.BBNoScrollListView;
import com.veltenex.ui.control.ViewSource;
import com.veltenex.ui.image.BTRoundedCornerImageView;
import com.ixtefen.android.widget.BCheckBox;

import java.util.ArrayList;
import java.util.concurrent.Callable;

class BTBarPostLikeItemHost$BTBarPostLikeItemView extends LinearLayout
{
    BTBarPostLikeInfo mBTBarPostLikeInfo;

    private View mBaseView;
    BBNoScrollListView mNoScrollView;

    @Nullable
    ArrayList<BBUserInfo> likedUserInfoList;
    private BCheckBox mAuthorButton;
    TextView mLikeCountText;
    private Button mLikeButton;
    private ImageView mLikeImage;
    private Button mReplyButton;
    private Button mShareButton;

    /**
     * Identifies the latest profile fetch, so mUserInfoListSubscriber ignores results of other
     * requests. Each fetchUserInfoList call that sends a request replaces it.
     */
    RequestId mUserInfoListRequestId;
    /**
     * Handles the liked-user list response. It fires only for request ids added in setData, and it
     * also checks the thread id so a response for another thread is ignored. After a match it
     * fetches missing profiles, or refreshes at once when none are missing, because the profile
     * listener would then never fire.
     */
    private BTBarEventFreeSubscriber onGetThreadLikeList = new BTBarEventFreeSubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID)
    {
        @Override
        public void onNetworkEvent(CommandResult result)
        {
            if (result.isSuccess() && result instanceof ThreadLikeListEvent)
            {
                ThreadLikeListEvent resultEvent = (ThreadLikeListEvent) result;
                if (resultEvent.threadId == mBTBarPostLikeInfo.getThreadId())
                {
                    if (!fetchUserInfoList())
                        updateView();
                }
            }
        }
    };

    /**
     * Refreshes once the profile fetch started by fetchUserInfoList succeeds. Failed or unrelated
     * results are dropped, so a failed fetch leaves the view as it was.
     */
    private EventListener mUserInfoListSubscriber = new MainThreadListener()
    {
        @Override
        public void onEvent(BusEvent event)
        {
            if (event instanceof CommandResult)
            {
                CommandResult result = (CommandResult) event;
                if (result.isSuccess() && result.mRequestId != null && result.mRequestId.equals(mUserInfoListRequestId))
                {
                    updateView();
                }
            }
        }
    };

    /**
     * On a successful like, switches the button to the liked look with the bounce animation, then
     * refreshes the count text and avatars.
     */
    private MainThreadListener mLikeThreadSuccess = new MainThreadListener()
    {

        @Override
        public void onEvent(BusEvent event)
        {
            if (event instanceof PostLikeSuccessEvent)
            {
                updateLikeButton(((PostLikeSuccessEvent)event).mLikedByUser, true);
                updateView();
            }
        }
    };


    public BTBarPostLikeItemHost$BTBarPostLikeItemView(Context context)
    {
        super(context);
        initView(context);
    }

    private ViewSource mAdapter = new ViewSource()
    {
        @Override
        public int getCount()
        {
            // The count is zero while the list is null, so the avatar row stays empty before the
            // first reload.
            return likedUserInfoList != null ? likedUserInfoList.size() : 0;
        }

        @Override
        public View getView(int position)
        {
            final BTRoundedCornerImageView image = new BTRoundedCornerImageView(getContext());
            image.setRadius(Dimens.cornerRadius);

            // Each avatar is a square three times the base avatar size, and the image is loaded at
            // that same size.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Dimens.avatarSize * 3, Dimens.avatarSize * 3);
            params.setMargins(0, 0, Dimens.avatarMargin, 0);
            image.setLayoutParams(params);

            // Skips loading for positions past the current list size, leaving a blank rounded
            // image. The list can shrink when UIContinueTask drops the viewer's entry.
            if(likedUserInfoList != null && likedUserInfoList.size() > position)
            {
                AppContext.getPicasso()
                        .load(likedUserInfoList.get(position).getAvatarUri())
                        .resize(Dimens.avatarSize * 3, Dimens.avatarSize * 3)
                        .noFade()
                        .into(image);
            }

            return image;
        }
    };

    public BTBarPostLikeItemHost$BTBarPostLikeItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Listeners are active only while the view is attached and are removed on detach. Events
        // that arrive while detached are missed, and the calls in setData drive the first update.
        EventBus2.register("user_info_list", mUserInfoListSubscriber, BusType.NETWORK_BUS);
        EventBus2.register("like_thread_clicked_success", mLikeThreadSuccess, BusType.NETWORK_BUS);
        EventBus2.register("get_thread_liked_user_list_received", onGetThreadLikeList, BusType.NETWORK_BUS);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

        EventBus2.unregister("user_info_list", mUserInfoListSubscriber, BusType.NETWORK_BUS);
        EventBus2.unregister("like_thread_clicked_success", mLikeThreadSuccess, BusType.NETWORK_BUS);
        EventBus2.unregister("get_thread_liked_user_list_received", onGetThreadLikeList, BusType.NETWORK_BUS);
    }

    private void initView(Context context)
    {
        // Inflates the layout into this view and looks up the child controls. The layout must
        // contain every id looked up here, or the calls in setData fail on null views.
        AbsListView.LayoutParams p = new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setOrientation(VERTICAL);
        setBackgroundResource(R.drawable.bt_bar_item_background);
        setClickable(true);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.bt_bar_post_like_item, this);
        setLayoutParams(p);

        mBaseView = this;

        mNoScrollView = (BBNoScrollListView)findViewById(R.id.like_users_no_scroll_view);
        mLikeCountText = (TextView) findViewById(R.id.bt_bar_like_info_label);
        mLikeButton = (Button) findViewById(R.id.bar_like_button);
        mLikeImage = (ImageView)findViewById(R.id.like_button_image);
        mReplyButton = (Button)findViewById(R.id.bar_reply_button);
        mShareButton = (Button)findViewById(R.id.bar_share_button);

        mAuthorButton = (BCheckBox) findViewById(R.id.bar_author_button);
    }

    public void setData(final BTBarPostLikeInfo data)
    {
        // Stores the data that every listener and updateView read. Click handlers are reinstalled
        // on each call and capture this call's data.
        mBTBarPostLikeInfo = data;
        mBaseView.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                EventBus2.getNetworkBus().postEvent("btui_bar_post_clicked", new BusEvent());
            }
        });

        mReplyButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                BTBarComposeActivity.navigateToNewPost(getContext(), data.getBarId(), data.getThreadId());
            }
        });

        mShareButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                BTCommonClickJacker.ShowShareDialog(getContext(), data);
            }
        });

        mLikeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                BJNavigator.Builder navigator = new BJNavigator.Builder(new Target(Target.RevBTFriendList));
                navigator.threadId(data.getThreadId());
                BJNavigator.navigate(getContext(), navigator.build());
            }
        });

        mAuthorButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                BusEvent event = new BusEvent();
                EventBus2.getNetworkBus().postEvent("author_only_click", event);
            }
        });

        mAuthorButton.setChecked(mBTBarPostLikeInfo.isAuthorOnly());
        // Binding never animates; the bounce plays only from the like-success event.
        updateLikeButton(mBTBarPostLikeInfo.isThreadLiked(), false);

        mNoScrollView.setAdapter(mAdapter);

        // When the liked-user list must come from the server, its request id is registered before
        // the request starts, so the response passes the filter in onGetThreadLikeList.
        if (mBTBarPostLikeInfo.needRequestThreadLikedUserList())
        {
            GetThreadLikeListRequest request = new GetThreadLikeListRequest(mBTBarPostLikeInfo.getThreadId(), -1);
            onGetThreadLikeList.addRequestId(request.getId());
            request.start();
        }
        else
        {
            // like list already loaded, update view
            if (!fetchUserInfoList())
                updateView();
        }
    }

    /**
     * The liked state shows only the thumb image on the liked background, with an empty label. The
     * unliked state shows the localized label and hides the image.
     */
    final void updateLikeButton(boolean threadLiked, boolean canRunAnimation)
    {
        if (threadLiked)
        {
            mLikeButton.setText("");
            mLikeButton.setBackgroundResource(R.drawable.bt_bar_post_like_button_liked_shape);
            mLikeImage.setImageResource(R.drawable.like_whitethumb_icon);
            mLikeImage.setVisibility(View.VISIBLE);

            if (canRunAnimation)
            {
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.like_bounce);
                mLikeImage.startAnimation(animation);
            }
        }
        else
        {
            mLikeButton.setText(ResourceUtil.getString(R.string.label_like));
            mLikeImage.setImageDrawable(null);
            mLikeImage.setVisibility(View.GONE);
            mLikeButton.setBackgroundResource(R.drawable.bt_bar_post_like_button_shape);
        }
    }

    final void updateView()
    {
        // The list reload runs on a background thread, and the view update continues on the UI
        // thread only after the reload finishes, so UIContinueTask sees the reloaded list.
        Task.callInBackground(new UnlikedUserRemovalCallable())
                .continueWithTask(new UIContinueTask(), Task.UI_THREAD_EXECUTOR, null);
    }

    class UIContinueTask implements Continuation<Void, Task<Void>> {
        @Override
        public Task<Void> then(Task<Void> task) {
            // Compared with the first liked user's id below, so that entry is left out of the
            // names shown.
            final int myUserId = AppConfig.counter;
            final int likeCount = mBTBarPostLikeInfo.getThreadLikeCount();

            // With no profiles or a like count of zero or less, both the text and the avatar row
            // are hidden and no text is computed.
            if (likedUserInfoList == null || likedUserInfoList.isEmpty() || likeCount <= 0) {
                mLikeCountText.setVisibility(View.GONE);
                mNoScrollView.setVisibility(GONE);
                return null;
            } else {
                mLikeCountText.setVisibility(View.VISIBLE);
                mNoScrollView.setVisibility(VISIBLE);
                mNoScrollView.refresh();
            }

            String firstName = "";
            // Only index 0 is checked for the viewer. Removing it changes the same list the avatar
            // adapter reads.
            if (likedUserInfoList.size() > 0 && likedUserInfoList.get(0).getUserId() == myUserId)
                likedUserInfoList.remove(0);

            String secondFirstName = "";
            // For example, with profiles [viewer, Ann, Bo] the viewer is removed, giving firstName
            // Ann and secondFirstName Bo.
            if (likedUserInfoList.size() > 0)
                firstName = likedUserInfoList.get(0).getDisplayName();

            if (likedUserInfoList.size() > 1)
                secondFirstName = likedUserInfoList.get(1).getDisplayName();

            updateLikeCountText(likeCount, mBTBarPostLikeInfo.isThreadLiked(), firstName, secondFirstName);
            return null;
        }
    }

    class UnlikedUserRemovalCallable implements Callable<Void> {
        @Override
        public Void call() throws Exception {
            reloadLikedList();
            return null;
        }
    }

    /**
     * Returns true only when a profile request was sent, in which case mUserInfoListSubscriber
     * triggers the refresh; on false, callers refresh directly. The list is checked again after
     * filterNeedFetch, so no request is made if it is empty after that call.
     */
    final boolean fetchUserInfoList()
    {
        final ArrayList<Integer> userIdList = mBTBarPostLikeInfo.getLikedUserIdArrayList();
        if (userIdList != null && userIdList.size() > 0)
        {
            // check if all the user info have been retrieved from the storage.
            UserInfoManager.getInstance().filterNeedFetch(userIdList);
            if (userIdList.size() > 0)
            {
                mUserInfoListRequestId = new RequestId();
                UserInfoManager.getInstance().markAndFetchUsers(mUserInfoListRequestId, userIdList);
                return true;
            }
        }

        return false;
    }

    /**
     * Picks the message by liked state and count. When the viewer liked the thread, the count
     * minus two gives the others beyond the named user: 5 likes and Ann produce own_multiple with
     * Ann and 3. Otherwise the count minus one is used: 4 likes and Ann produce multiple with Ann
     * and 3. A missing name falls back to the own-single text when liked, or to empty text when
     * not.
     */
    final void updateLikeCountText(int likeCount, boolean threadLiked, String nameList, String secondName)
    {
        if (threadLiked)
        {
            if (likeCount <= 1)
            {
                mLikeCountText.setText(Html.fromHtml(ResourceUtil.getString(R.string.bt_bar_post_like_own_single)));
            }
            else if (likeCount == 2)
            {
                if (!TextUtils.isEmpty(nameList))
                {
                    mLikeCountText.setText(Html.fromHtml(ResourceUtil.getString(R.string.bt_bar_post_like_own_two, nameList)));
                }
                else
                {
                    mLikeCountText.setText(Html.fromHtml(ResourceUtil.getString(R.string.bt_bar_post_like_own_single)));
                }
            }
            else
            {
                if (!TextUtils.isEmpty(nameList))
                {
                    mLikeCountText.setText(Html.fromHtml(ResourceUtil.getString(R.string.bt_bar_post_like_own_multiple, nameList, likeCount - 2)));
                }
                else
                {
                    mLikeCountText.setText(Html.fromHtml(ResourceUtil.getString(R.string.bt_bar_post_like_own_single)));
                }
            }
        }
        else
        {
            if (likeCount <= 1)
            {
                if (!TextUtils.isEmpty(nameList))
                {
                    mLikeCountText.setText(Html.fromHtml(ResourceUtil.getString(R.string.bt_bar_post_like_single, nameList)));
                }
                else
                {
                    mLikeCountText.setText("");
                }
            }
            else if (likeCount == 2)
            {
                // secondName is used only here, to name both likers when two names are known. With
                // one name the text falls back to the single-liker message.
                if (!TextUtils.isEmpty(nameList) && !TextUtils.isEmpty(secondName))
                {
                    mLikeCountText.setText(Html.fromHtml(ResourceUtil.getString(R.string.bt_bar_post_like_two, nameList, secondName)));
                }
                else if (!TextUtils.isEmpty(nameList) && TextUtils.isEmpty(secondName))
                {
                    mLikeCountText.setText(Html.fromHtml(ResourceUtil.getString(R.string.bt_bar_post_like_single, nameList)));
                }
                else
                {
                    mLikeCountText.setText("");
                }
            }
            else
            {
                if (!TextUtils.isEmpty(nameList))
                {
                    mLikeCountText.setText(Html.fromHtml(ResourceUtil.getString(R.string.bt_bar_post_like_multiple, nameList, likeCount - 1)));
                }
                else
                {
                    mLikeCountText.setText("");
                }
            }
        }
    }

    /**
     * Runs on a background thread through UnlikedUserRemovalCallable and assigns the field the
     * list returned by the like info.
     */
    final void reloadLikedList() {
        this.likedUserInfoList = mBTBarPostLikeInfo.getLikedUserInfoArrayList();
    }
}
