package com.zalsabex.bars.ui.actiondelegate;

import android.app.Activity;
import android.content.Intent;
import android.util.Pair;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.network.CreateCommentRequest;
import com.zalsabex.bars.network.DeletePostRequest;
import com.zalsabex.bars.network.DeleteThreadRequest;
import com.zalsabex.bars.ui.image.BTBarImageBrowserActivity;
import com.zalsabex.bars.ui.newpost.BTBarComposeActivity;
import com.zalsabex.bars.ui.posts.BTBarPostsView;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.ui.base.BBBaseActionView;
import com.veltenex.ui.control.ConfirmBox;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.util.ResourceHelper;

import java.util.List;

/**
 * The actions that the rows of a bar list (thread posts, comments, Bar Happy) ask for over the
 * bus, done for the screen that owns this delegate while it is registered: delete (after a
 * confirmation), edit, write a new post or a comment, open a post's images, share a thread.
 */
public class BTBarActionDelegate {

    /**
     * The posts the screen shows, in order; the image browser pages through their images.
     */
    public interface ActionDelegateDataSource {
        List<ObjectId> getBarThreadPostIdList();
    }

    private BBBaseActionView mView;
    private final int mBarId;
    private final long mThreadId;
    private final long mPostId;
    private ActionDelegateDataSource mDataSource;
    /** The post (and comment) the next comment answers, from the last "new_comment" ask. */
    private BTBarPostsView.NewCommentClick mCommentTarget;
    /** The delete prompt's callback; the confirm box holds it only weakly. */
    private ConfirmBoxCallback mConfirmCallback;

    public BTBarActionDelegate(BBBaseActionView view, int barId, long threadId) {
        this(view, barId, threadId, -1L);
    }

    public BTBarActionDelegate(BBBaseActionView view, int barId, long threadId, long postId) {
        mView = view;
        mBarId = barId;
        mThreadId = threadId;
        mPostId = postId;
    }

    public void setDataSource(ActionDelegateDataSource dataSource) {
        mDataSource = dataSource;
    }

    /**
     * Each register must be matched by an unregister, as the screen is shown and hidden.
     */
    public void register() {
        EventBus2.register("thread_delete_request", mThreadDeleteRequest, BusType.NETWORK_BUS);
        EventBus2.register("post_delete_request", mPostDeleteRequest, BusType.NETWORK_BUS);
        EventBus2.register("edit_thread", mEditThread, BusType.NETWORK_BUS);
        EventBus2.register("edit_post", mEditPost, BusType.NETWORK_BUS);
        EventBus2.register("new_post", mNewPost, BusType.NETWORK_BUS);
        EventBus2.register("new_comment", mNewComment, BusType.NETWORK_BUS);
        EventBus2.register("thread_post_list_image_view_clicked", mImageClicked, BusType.NETWORK_BUS);
        EventBus2.register("post_share_clicked", mShareClicked, BusType.UI_BUS);
    }

    public void unregister() {
        EventBus2.unregister("thread_delete_request", mThreadDeleteRequest, BusType.NETWORK_BUS);
        EventBus2.unregister("post_delete_request", mPostDeleteRequest, BusType.NETWORK_BUS);
        EventBus2.unregister("edit_thread", mEditThread, BusType.NETWORK_BUS);
        EventBus2.unregister("edit_post", mEditPost, BusType.NETWORK_BUS);
        EventBus2.unregister("new_post", mNewPost, BusType.NETWORK_BUS);
        EventBus2.unregister("new_comment", mNewComment, BusType.NETWORK_BUS);
        EventBus2.unregister("thread_post_list_image_view_clicked", mImageClicked, BusType.NETWORK_BUS);
        EventBus2.unregister("post_share_clicked", mShareClicked, BusType.UI_BUS);
    }

    public void onDestory() {
        mDataSource = null;
        mView = null;
    }

    /**
     * Shares this delegate's thread.
     */
    public void shareThread() {
        shareThread(mThreadId);
    }

    /**
     * Sends a comment on the post last asked for with "new_comment" (as a reply when that asked
     * for one), or else on this delegate's own post.
     */
    public void doSendComment(String content) {
        CreateCommentRequest request;
        if (mCommentTarget != null) {
            request = new CreateCommentRequest(mBarId, mCommentTarget.getThreadId(), mCommentTarget.getPostId(),
                    content, mCommentTarget.getReplyUserId(), mCommentTarget.getReplyCommentId());
        } else {
            request = new CreateCommentRequest(mBarId, mThreadId, mPostId, content, -1, 0L);
        }
        request.start();
    }

    private Activity getActivity() {
        return mView == null ? null : mView.getActivity();
    }

    private void shareThread(long threadId) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, new BTBarThreadInfo(threadId).getTitle());
        activity.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Asks once; only the confirm button runs the delete.
     */
    private void confirmThen(final Runnable action) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        ConfirmBox box = new ConfirmBox(activity, ResourceHelper.getString(R.string.label_delete));
        box.setCallback(mConfirmCallback = new ConfirmBoxCallback() {
            @Override
            public void onBBPopupConfirmBoxButtonClicked(boolean cancelled) {
                if (!cancelled) {
                    action.run();
                }
            }
        });
        box.showAtCenter(mView);
    }

    /** Payload Pair(barId, threadId). */
    private final MainThreadListener mThreadDeleteRequest = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent event) {
            @SuppressWarnings("unchecked")
            final Pair<Integer, Long> ids = (Pair<Integer, Long>) event.data;
            confirmThen(new Runnable() {
                @Override
                public void run() {
                    new DeleteThreadRequest(ids.first, ids.second).start();
                }
            });
        }
    };

    /** Payload Pair(threadId, postId). */
    private final MainThreadListener mPostDeleteRequest = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent event) {
            @SuppressWarnings("unchecked")
            final Pair<Long, Long> ids = (Pair<Long, Long>) event.data;
            confirmThen(new Runnable() {
                @Override
                public void run() {
                    new DeletePostRequest(mBarId, ids.first, ids.second).start();
                }
            });
        }
    };

    private final MainThreadListener mEditThread = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent event) {
            IDEvent ids = (IDEvent) event;
            if (getActivity() != null) {
                BTBarComposeActivity.navigateToEditThread(getActivity(), ids.mBarId, ids.mPostId);
            }
        }
    };

    private final MainThreadListener mEditPost = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent event) {
            IDEvent ids = (IDEvent) event;
            if (getActivity() != null) {
                BTBarComposeActivity.navigateToEditPost(getActivity(), ids.mBarId, ids.mPostId);
            }
        }
    };

    private final MainThreadListener mNewPost = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent event) {
            BTBarPostsView.NewPostClick click = (BTBarPostsView.NewPostClick) event.data;
            if (getActivity() != null) {
                BTBarComposeActivity.navigateToNewPost(getActivity(), click.mBarId, click.mThreadId);
            }
        }
    };

    private final MainThreadListener mNewComment = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent event) {
            if (event.data instanceof BTBarPostsView.NewCommentClick) {
                mCommentTarget = (BTBarPostsView.NewCommentClick) event.data;
            }
        }
    };

    /**
     * Payload Pair(ObjectId of the post, index of the tapped image). The browser pages through the
     * images of all posts the data source lists, starting at the tapped one.
     */
    private final MainThreadListener mImageClicked = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent event) {
            @SuppressWarnings("unchecked")
            Pair<ObjectId, Integer> clicked = (Pair<ObjectId, Integer>) event.data;
            if (mDataSource == null || getActivity() == null) {
                return;
            }
            List<ObjectId> ids = mDataSource.getBarThreadPostIdList();
            int[] barIds = new int[ids.size()];
            long[] threadIds = new long[ids.size()];
            long[] postIds = new long[ids.size()];
            for (int i = 0; i < ids.size(); i++) {
                barIds[i] = ids.get(i).getBarId();
                threadIds[i] = ids.get(i).getThreadId();
                postIds[i] = ids.get(i).getPostId();
            }
            BTBarImageBrowserActivity.navigateToBarImageBrowser(getActivity(), barIds, threadIds, postIds,
                    clicked.first.getPostId(), clicked.second);
        }
    };

    /** Payload IDEvent of the thread to share. */
    private final MainThreadListener mShareClicked = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent event) {
            shareThread(((IDEvent) event).mThreadId);
        }
    };
}
