/*
 * Screen for editing the first-floor post of an existing thread. It reads the post id from the
 * launching intent and loads the stored post to learn its bar and thread. It then fills the
 * compose fields either from a saved edit draft or from the stored post itself. Drafts are saved
 * and deleted under the bar, thread and post id triple held in the fields. Sending builds a
 * DBBarSendingInfo on a background executor and stores it; then, on the UI thread, it queues a
 * SendThreadTask and closes the screen.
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
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarDraft;
import com.zalsabex.bars.orm.bean.DBBarDraft$ThreadDraftObj;
import com.zalsabex.bars.orm.bean.DBBarSendingInfo;
import com.zalsabex.bars.network.NewThreadRequestBuilder;
import com.zalsabex.bars.protocol.cmd.AttachmentShortVideo;
import com.zalsabex.bars.protocol.cmd.LocationInfo;
import com.zalsabex.bars.protocol.cmd.PostExtraInfo;
import com.zalsabex.bars.protocol.cmd.ThreadExtraInfo;
import com.zalsabex.bars.task.SendThreadTask;
import com.zalsabex.bars.ui.posts.cells.BTBarImageGridRemoteGridItemHost;
import com.veltenex.ui.control.DeleteDelegate;
import com.veltenex.app.AppConfig;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.loop.AnyThreadExecutor;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.taskqueue.TaskDeliveryService;

import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;

public class BTBarEditThreadView extends BTBarComposeThreadBaseView {
    /**
     * Thread of the edited post, taken from BTBarPostInfo in onViewInit; part of the draft key
     * together with mBarId and mPostId.
     */
    long mThreadId;
    /**
     * Post being edited, read from the intent extra "post_id"; stays 0 when the extra is absent.
     */
    long mPostId;

    public BTBarEditThreadView(Context context) {
        super(context);
        m_actionBar.setTitle(ResourceUtil.getString(R.string.bt_bar_edit_thread));
    }

    @Override
    protected View _createContentView(Context context) {
        View v = super._createContentView(context);
        Intent args = getActivity().getIntent();
        if (args != null) {
            // A missing extra leaves 0 here; onViewInit then closes the screen for any id whose
            // BTBarPostInfo is not valid or not the first floor.
            mPostId = args.getLongExtra("post_id", 0);
        } else {
            // Without an intent there is no post to edit, so the screen reports an error and
            // closes; the view is still returned below.
            ToastManager.showToastRes(R.string.alert_error);
            finishActivity();
        }
        // The share-buzz control is hidden in every case, including the error path above.
        mShareBuzzControl.setVisibility(View.GONE);
        return v;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        BTBarPostInfo threadPostInfo = new BTBarPostInfo(mPostId);
        // Only a valid first-floor post is accepted; otherwise the screen closes and the return
        // skips the mention handler and both recovery paths.
        if (threadPostInfo.isValid() && threadPostInfo.isFirstFloor()) {
            mBarId = threadPostInfo.getBarId();
            mThreadId = threadPostInfo.getThreadId();
        } else {
            ToastManager.showToastRes(R.string.alert_error);
            finishActivity();
            return;
        }
        // 如果是版主但发帖的人不是自己, 点击提及选项时提示不允许修改提及列表.
        if (BTBarManager.isOwnerOrAdmin(mBarId)
                && threadPostInfo.getAuthorId() != AppConfig.counter) {
            // Replaces the mention option's click handler so it only shows a toast; the author
            // check compares against AppConfig.counter as shown.
            mMentionOption.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ToastManager.showToastRes(R.string.label_not_allow_edit_mention_list);

                }
            });
        }
        // 如果有草稿先恢复草稿
        if (!recoveryUseDraftDB()) {
            // recovery post's detail
            recoveryUseRealDB();
        }
    }

    /**
     * Restores fields from an edit draft keyed by bar, thread and post id. It returns true only
     * when a draft exists and its JSON parses and applies without throwing, so onViewInit then
     * skips loading the stored post.
     */
    private boolean recoveryUseDraftDB() {
        DBBarDraft draft = DatabaseManager.getInstance().getBarDraftDao()
                .getEditThreadPostDraft(mBarId, mThreadId, mPostId);
        if (draft != null) {
            String contentInfo = draft.getContentInfo();
            try {
                DBBarDraft$ThreadDraftObj threadDraftObj = mGson.fromJson(contentInfo, DBBarDraft$ThreadDraftObj.class);
                putDraft(threadDraftObj);
                return true;
            } catch (Exception e) {
                // A draft that fails to parse or apply is logged and deleted, so the next open
                // does not hit it again; returning false lets the stored post be loaded instead.
                Logger.logException(e);
                DatabaseManager.getInstance().getBarDraftDao()
                        .deleteEditThreadPostDraft(mBarId, mThreadId, mPostId);
            }

        }
        return false;
    }

    /**
     * Fills the form from the stored post. The attachments are exclusive here: a short video comes
     * first, then images, then a URL.
     */
    private void recoveryUseRealDB() {
        // The post is read and checked again, and mBarId and mThreadId are set again from it.
        BTBarPostInfo threadPostInfo = new BTBarPostInfo(mPostId);
        if (threadPostInfo.isValid() && threadPostInfo.isFirstFloor()) {
            mBarId = threadPostInfo.getBarId();
            mThreadId = threadPostInfo.getThreadId();
            mTitleText.setText(threadPostInfo.getThreadTitle());
            mContentText.setText(threadPostInfo.getContent());
            takeTag(threadPostInfo.getMentionedIds());
            mLocationInfo = threadPostInfo.getLocationInfo();
            takeLocation(mLocationInfo);

            List<ImageDetail> imageList = threadPostInfo.getImageDetail();
            AttachmentShortVideo attachmentShortVideo = threadPostInfo
                    .getAttachmentShortVideo();
            // A video counts only when both the thumbnail and video URLs are non-empty; for
            // example, a video with an empty thumbUrl falls through to the image or URL branches.
            if (attachmentShortVideo != null
                    && !TextUtils.isEmpty(attachmentShortVideo.thumbUrl)
                    && !TextUtils.isEmpty(attachmentShortVideo.videoUrl)) {
                mBTVideoUploadView.setVisibility(View.VISIBLE);
                mImageGridView.setVisibility(View.GONE);
                mBTVideoUploadView.setCoverImage(Uri.parse(attachmentShortVideo.thumbUrl));
                // URL input and paste are disabled while a video is attached, so no link can be
                // added beside it.
                mUrlText.setEnabled(false);
                mPasteButton.setEnabled(false);
                mAttachmentShortVideo = attachmentShortVideo;

            } else if (imageList != null && imageList.size() > 0) {

                for (ImageDetail imageDetail : imageList) {
                    // Each remote image becomes a grid item built from its id, size and meta info;
                    // it is final so the delete callback removes this exact item.
                    final BTBarImageGridRemoteGridItemHost item = new BTBarImageGridRemoteGridItemHost(
                            imageDetail.getImageId(), imageDetail.getWidth(),
                            imageDetail.getHeight(), imageDetail.getMetaInfo());
                    item.setDeleteMemberCallback(new DeleteDelegate() {

                        @Override
                        public void onDeleteItem() {
                            mImageGridView.deleteHost(item);

                        }
                    });
                    mImageGridView.addItem(item);
                }
            } else {
                // Reached only when there is neither a usable video nor any image; a null
                // attachment leaves the URL field empty.
                BTBarPostInfo$UrlAttachment urlAttachment = threadPostInfo.getUrlAttachment();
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
        // Serialises the form through getDraftJson and stores it under the same bar, thread and
        // post key that recoveryUseDraftDB reads, so reopening the edit screen restores it.
        DBBarDraft draft = DBBarDraft.generateEditThreadAndPost(mBarId, mThreadId, mPostId,
                getDraftJson());
        DatabaseManager.getInstance().getBarDraftDao().save(draft);
        ToastManager.showToastRes(R.string.hud_bar_your_thread_is_saved_as_draft);
        return true;
    }

    @Override
    protected void deleteDraft() {
        // Deletes by the same key as saveDraft, leaving drafts of other posts untouched.
        DatabaseManager.getInstance().getBarDraftDao()
                .deleteEditThreadPostDraft(mBarId, mThreadId, mPostId);
    }

    @Override
    protected void onSend(final String[] uploadFileList, final LocationInfo locationInfo,
            final String shareBuzz, final ThreadExtraInfo threadExtraInfo,
            final PostExtraInfo postExtraInfo) {

        // Builds and stores the send record off the UI thread; a JSONException from the builder
        // faults the task and is handled in the continuation.
        Task.call(new Callable<DBBarSendingInfo>() {
            @Override
            public DBBarSendingInfo call() throws JSONException {
                NewThreadRequestBuilder builder = new NewThreadRequestBuilder();
                // Carries the thread and post ids with network command 50, the same value
                // onSendUrl uses.
                builder.setBarId(mBarId)
                        .setThread(mThreadId)
                        .setPostId(mPostId)
                        .setNetworkCommand(50)
                        .setLocationInfo(locationInfo)
                        .setPostExtraInfo(postExtraInfo)
                        .setThreadExtraInfo(threadExtraInfo)
                        .setMentions(mMentionFriends);
                // The first uploaded file also becomes the icon id; for {a, b} the images are a
                // and b and the icon is a. With no files, neither is set.
                if (uploadFileList != null && uploadFileList.length > 0) {
                    builder.setImages(uploadFileList).setIconId(uploadFileList[0]);
                }
                DBBarSendingInfo sendingInfo = builder.buildCache();
                // The record is stored before the task is queued, and the queued SendThreadTask
                // receives this same object.
                DatabaseManager.getInstance().getBarSendingInfoDao().save(sendingInfo);
                return sendingInfo;
            }
        }, AnyThreadExecutor.INSTANCE).continueWith(new Continuation<DBBarSendingInfo, Void>() {
            @Override
            public Void then(Task<DBBarSendingInfo> task) {
                // On failure or cancellation, the error is logged if present, a toast is shown,
                // and the screen stays open.
                if (task.isFaulted() || task.isCancelled()) {
                    if (task.getError() != null) {
                        Logger.logException(task.getError());
                    }
                    ToastManager.showToastRes(R.string.alert_error);
                    return null;
                }
                DBBarSendingInfo sendingInfo = task.getResult();
                // The send is queued and the screen closed only after a successful save; this part
                // runs on the UI thread.
                TaskDeliveryService.enqueue(new SendThreadTask(sendingInfo));
                finishActivity();
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR, null);
    }

    /**
     * Same flow as onSend, but with no uploaded files, so no images or icon are set.
     */
    @Override
    protected void onSendUrl(final String previewMsg, final LocationInfo mLocationInfo,
            final String shareBuzz, final ThreadExtraInfo threadExtraInfo,
            final PostExtraInfo postBasicInfo) {
        Task.call(new Callable<DBBarSendingInfo>() {
            @Override
            public DBBarSendingInfo call() throws JSONException {
                NewThreadRequestBuilder builder = new NewThreadRequestBuilder();
                // The parameter named mLocationInfo hides the field of that name, so the location
                // passed in is the one sent.
                builder.setBarId(mBarId)
                        .setThread(mThreadId)
                        .setPostId(mPostId)
                        .setNetworkCommand(50)
                        .setLocationInfo(mLocationInfo)
                        .setMentions(mMentionFriends)
                        .setThreadExtraInfo(threadExtraInfo)
                        .setPostExtraInfo(postBasicInfo);

                DBBarSendingInfo sendingInfo = builder.buildCache();
                DatabaseManager.getInstance().getBarSendingInfoDao().save(sendingInfo);
                return sendingInfo;
            }
        }, AnyThreadExecutor.INSTANCE).continueWith(new Continuation<DBBarSendingInfo, Void>() {
            @Override
            public Void then(Task<DBBarSendingInfo> task) {
                // Failure handling matches onSend: log, toast, and keep the screen open.
                if (task.isFaulted() || task.isCancelled()) {
                    if (task.getError() != null) {
                        Logger.logException(task.getError());
                    }
                    ToastManager.showToastRes(R.string.alert_error);
                    return null;
                }
                DBBarSendingInfo sendingInfo = task.getResult();
                TaskDeliveryService.enqueue(new SendThreadTask(sendingInfo));

                finishActivity();
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR, null);
    }
}
