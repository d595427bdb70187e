/*
 * Edits an existing reply (a post that is not the thread's first floor). The post id arrives
 * through the Intent in _createContentView, and onViewInit loads that post and closes the screen
 * with an error toast if it is invalid or a first floor. The form is then filled from a saved edit
 * draft when one exists and parses, otherwise from the post itself. Drafts are stored and deleted
 * under the bar, thread and post ids. Each send path builds a request with network command 50 on a
 * background executor and saves it as a sending record, then, on the UI thread, queues a
 * SendThreadTask for that record and closes the screen.
 */
package com.zalsabex.bars.ui.newpost;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import bolts.Continuation;
import bolts.Task;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.data.BTBarPostInfo$UrlAttachment;
import com.zalsabex.bars.data.ImageDetail;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.network.NewThreadRequestBuilder;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarDraft;
import com.zalsabex.bars.orm.bean.DBBarDraft$ThreadDraftObj;
import com.zalsabex.bars.orm.bean.DBBarSendingInfo;
import com.zalsabex.bars.protocol.cmd.Attachment;
import com.zalsabex.bars.protocol.cmd.AttachmentShortVideo;
import com.zalsabex.bars.protocol.cmd.LocationInfo;
import com.veltenex.geo.GeoPoint;
import com.zalsabex.bars.protocol.cmd.PostExtraInfo;
import com.zalsabex.bars.task.SendThreadTask;
import com.veltenex.ui.control.DeleteDelegate;
import com.zalsabex.bars.ui.posts.cells.BTBarImageGridRemoteGridItemHost;
import com.veltenex.app.AppConfig;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.loop.AnyThreadExecutor;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.taskqueue.TaskDeliveryService;

import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;

public class BTBarEditPostView extends BTBarComposePostBaseView {

    /**
     * Id of the post being edited, read from the Intent extra "post_id"; stays 0 when the extra is
     * absent.
     */
    long mPostId;
    /**
     * Filled in onViewInit from the loaded post, and used with mBarId and mPostId as the key for
     * drafts and send requests.
     */
    long mThreadId;

    public BTBarEditPostView(Context context) {
        super(context);
        m_actionBar.setTitle(ResourceUtil.getString(R.string.bt_bar_edit_post));
    }

    protected View _createContentView(Context context) {
        View view = super._createContentView(context);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            // A missing extra gives 0, which is not rejected here; onViewInit's validity check on
            // the loaded post is the only gate.
            mPostId = intent.getLongExtra("post_id", 0l);
        } else {
            ToastManager.showToastRes(R.string.alert_error);
            // The view is still returned after finishing, so the base class setup carries on
            // normally.
            finishActivity();
        }

        // Sharing is hidden because an edit changes an existing reply rather than publishing a new
        // one.
        mShareBuzzControl.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        BTBarPostInfo postInfo = new BTBarPostInfo(mPostId);
        // First-floor posts are refused, so this screen only handles replies.
        if (postInfo.isValid() && !postInfo.isFirstFloor()) {
            mThreadId = postInfo.getThreadId();
            mBarId = postInfo.getBarId();
        } else {
            ToastManager.showToastRes(R.string.alert_error);
            finishActivity();
            // Returning here skips draft and post recovery, which would otherwise run with ids
            // from an unusable post.
            return;
        }

        if (BTBarManager.isOwnerOrAdmin(mBarId)) {
            // For a bar owner or admin editing someone else's post, the mention option's click is
            // replaced by a toast, so they cannot change that post's mention list.
            if (postInfo.getAuthorId() != AppConfig.counter.intValue()) {
                mMentionOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastManager.showToastRes(R.string.label_not_allow_edit_mention_list);
                    }
                });
            }
        }

        // A usable draft takes precedence; the post's own data is loaded only when no draft was
        // restored.
        if (!recoveryUseDraftDB()) {
            recoveryUseRealDB();
        }
    }

    /**
     * Returns true only when a draft exists and both its JSON parse and putDraft succeed.
     */
    private boolean recoveryUseDraftDB() {
        DBBarDraft dbDraft = DatabaseManager.getInstance().getBarDraftDao().getEditThreadPostDraft(mBarId, mThreadId, mPostId);
        boolean ok = false;
        if (dbDraft != null) {
            String json = dbDraft.getContentInfo();
            try {
                DBBarDraft$ThreadDraftObj draftObj = mGson.fromJson(json, DBBarDraft$ThreadDraftObj.class);
                putDraft(draftObj);
                ok = true;
            } catch (Exception ex) {
                Logger.log(ex);
                // A draft that fails to parse or apply is deleted, so later openings do not hit
                // the same error, and the caller falls back to the post data.
                DatabaseManager.getInstance().getBarDraftDao().deleteEditThreadPostDraft(mBarId, mThreadId, mPostId);
            }
        }
        return ok;
    }

    /**
     * Reloads the post, then fills text, mentions and location, followed by only one of: short
     * video, image grid or URL, checked in that order.
     */
    private void recoveryUseRealDB() {
        BTBarPostInfo postInfo = new BTBarPostInfo(mPostId);
        if (postInfo.isValid() && !postInfo.isFirstFloor()) {
            mThreadId = postInfo.getThreadId();
            mBarId = postInfo.getBarId();
            GeoPoint locationInfo;
            List<ImageDetail> imageList;
            AttachmentShortVideo videoAttachment;

            mContentText.setText(postInfo.getContent());
            takeTag(postInfo.getMentionedIds());

            locationInfo = postInfo.getLocationInfo();
            mLocationInfo = locationInfo;
            takeLocation(locationInfo);

            imageList = postInfo.getImageDetail();
            videoAttachment = postInfo.getAttachmentShortVideo();
            // A video counts only when both its thumbnail and video URLs are non-empty. It then
            // replaces the image grid and disables URL entry and pasting.
            if (videoAttachment != null && !TextUtils.isEmpty(videoAttachment.thumbUrl) && !TextUtils.isEmpty(videoAttachment.videoUrl)) {
                mBTVideoUploadView.setVisibility(View.VISIBLE);
                mImageGridView.setVisibility(View.GONE);

                mBTVideoUploadView.setCoverImage(Uri.parse(videoAttachment.thumbUrl));

                mUrlText.setEnabled(false);
                mPasteButton.setEnabled(false);
                mAttachmentShortVideo = videoAttachment;
            } else if (imageList != null && imageList.size() > 0) {
                for (ImageDetail image : imageList) {
                    // Each existing image becomes a remote grid item holding its id, size and meta
                    // info, so images already on the server can be shown and removed without
                    // uploading them again.
                    final BTBarImageGridRemoteGridItemHost imageHost = new BTBarImageGridRemoteGridItemHost(image.getImageId(), image.getWidth(), image.getHeight(), image.getMetaInfo());
                    imageHost.setDeleteMemberCallback(new DeleteDelegate() {
                        @Override
                        public void onDeleteItem() {
                            // The callback captures its own host, so deleting one image removes
                            // only that grid item.
                            mImageGridView.deleteHost(imageHost);
                        }
                    });
                    mImageGridView.addItem(imageHost);
                }
            } else {
                // The URL field is filled only when the post has neither a usable video nor any
                // images.
                BTBarPostInfo$UrlAttachment urlAttachment = postInfo.getUrlAttachment();
                if (urlAttachment != null) {
                    mUrlText.setText(urlAttachment.getUrl());
                }
            }
        } else {
            ToastManager.showToastRes(R.string.alert_error);
            finishActivity();
        }
    }

    @Override
    protected boolean saveDraft() {
        // Uses the same bar, thread and post key that recoveryUseDraftDB and deleteDraft use, so
        // this draft is the one restored on the next edit of this post.
        DBBarDraft barDraft = DBBarDraft.generateEditThreadAndPost(mBarId, mThreadId, mPostId, getDraftJson());
        DatabaseManager.getInstance().getBarDraftDao().save(barDraft);
        ToastManager.showToastRes(R.string.hud_bar_your_post_is_saved_as_draft);
        // Always reports success; a failure inside save is not caught here.
        return true;
    }

    @Override
    protected void deleteDraft() {
        DatabaseManager.getInstance().getBarDraftDao().deleteEditThreadPostDraft(mBarId, mThreadId, mPostId);
    }

    @Override
    protected void onSendImage(final LocationInfo locationInfo, final String[] uploadFileList, final PostExtraInfo postExtraInfo) {
        // Building and saving the request runs off the UI thread. A JSONException from buildCache
        // faults the task, and the continuation then handles the error.
        Task.call(new Callable<DBBarSendingInfo>() {
            @Override
            public DBBarSendingInfo call() throws JSONException {
                NewThreadRequestBuilder requestBuilder = new NewThreadRequestBuilder();
                // The icon is the first upload entry, e.g. {"a","b"} gives "a". A null or empty
                // list gives null.
                requestBuilder.setBarId(mBarId).setThread(mThreadId).setPostId(mPostId).
                        setNetworkCommand(50).
                        setLocationInfo(locationInfo).setImages(uploadFileList).
                        setIconId(((uploadFileList == null || uploadFileList.length <= 0) ? null : uploadFileList[0])).
                        setPostExtraInfo(postExtraInfo).setMentions(mMentionFriends);

                DBBarSendingInfo sendingInfo = requestBuilder.buildCache();
                // The sending record is saved before the task is queued, so SendThreadTask works
                // from a stored record.
                DatabaseManager.getInstance().getBarSendingInfoDao().save(sendingInfo);
                return sendingInfo;
            }
        }, AnyThreadExecutor.INSTANCE).continueWith(new Continuation<DBBarSendingInfo, Void>() {
            @Override
            public Void then(Task<DBBarSendingInfo> task) {
                // On failure the error is only logged and the screen stays open with its content,
                // so the user can send again.
                if (!task.isFaulted()) {
                    TaskDeliveryService.enqueue(new SendThreadTask(task.getResult()));
                    finishActivity();
                } else {
                    Logger.log(task.getError());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR, null);
    }

    @Override
    protected void onSendText(final LocationInfo locationInfo, final PostExtraInfo postBasicInfo) {
        Task.call(new Callable<DBBarSendingInfo>() {
            @Override
            public DBBarSendingInfo call() throws JSONException {
                NewThreadRequestBuilder requestBuilder = new NewThreadRequestBuilder();
                requestBuilder.setBarId(mBarId).setThread(mThreadId).setPostId(mPostId).
                        setNetworkCommand(50).
                        setLocationInfo(locationInfo).
                        setMentions(mMentionFriends).
                        setPostExtraInfo(postBasicInfo);

                DBBarSendingInfo sendingInfo = requestBuilder.buildCache();
                DatabaseManager.getInstance().getBarSendingInfoDao().save(sendingInfo);
                return sendingInfo;
            }

        }, AnyThreadExecutor.INSTANCE).continueWith(new Continuation<DBBarSendingInfo, Void>() {
            @Override
            public Void then(Task<DBBarSendingInfo> task) {
                if (!task.isFaulted()) {
                    TaskDeliveryService.enqueue(new SendThreadTask(task.getResult()));
                    finishActivity();
                } else {
                    Logger.log(task.getError());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR, null);
    }

    @Override
    protected void onSendUrl(String hotlink, String pastedText, List<Attachment> attachmentList, final LocationInfo locationInfo) {
        // The extra info is computed from the attachments on the calling thread before the
        // background task runs. The attachments reach the request only through this value.
        final PostExtraInfo postExtraInfo = getPostExtraInfo(attachmentList);
        Task.call(new Callable<DBBarSendingInfo>() {
            @Override
            public DBBarSendingInfo call() throws JSONException {
                NewThreadRequestBuilder requestBuilder = new NewThreadRequestBuilder();
                requestBuilder.setBarId(mBarId).setThread(mThreadId).setPostId(mPostId).
                        setNetworkCommand(50).
                        setLocationInfo(locationInfo).
                        setMentions(mMentionFriends).
                        setPostExtraInfo(postExtraInfo);

                DBBarSendingInfo sendingInfo = requestBuilder.buildCache();
                DatabaseManager.getInstance().getBarSendingInfoDao().save(sendingInfo);
                return sendingInfo;
            }

        }, AnyThreadExecutor.INSTANCE).continueWith(new Continuation<DBBarSendingInfo, Void>() {
            @Override
            public Void then(Task<DBBarSendingInfo> task) {
                if (!task.isFaulted()) {
                    DBBarSendingInfo sendingInfo = task.getResult();
                    // Runs on the UI thread, so finishing the activity right after queueing is
                    // done on the thread that owns the screen.
                    TaskDeliveryService.enqueue(new SendThreadTask(sendingInfo));
                    finishActivity();
                } else {
                    Logger.log(task.getError());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR, null);
    }
}
