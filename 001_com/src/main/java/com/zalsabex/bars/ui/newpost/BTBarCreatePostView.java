/*
 * Screen for writing a new post into an existing thread. It reads the thread id from the launching
 * intent, then either attaches a picture path passed in or restores a saved draft, and asks for
 * the location. Each send handler builds a request with network command 48 on a background
 * executor and saves the resulting sending record in the database. Then, on the UI thread, it
 * hands the record to the delivery queue and closes the screen. Drafts are saved and removed per
 * bar id and thread id pair. An optional share payload is built from the thread's locally stored
 * data.
 */
package com.zalsabex.bars.ui.newpost;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import bolts.Continuation;
import bolts.Task;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.data.ImageDetail;
import com.zalsabex.bars.manager.BTBarImageManager;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.network.NewThreadRequestBuilder;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarDraft;
import com.zalsabex.bars.orm.bean.DBBarDraft$ThreadDraftObj;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.orm.bean.DBBarSendingInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.Attachment;
import com.zalsabex.bars.protocol.cmd.LocationInfo;
import com.zalsabex.bars.protocol.cmd.PostExtraInfo;
import com.zalsabex.bars.task.SendThreadTask;
import com.veltenex.data.share.BuzzShareInfo;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.loop.AnyThreadExecutor;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.permission.PermissionCheckException;
import com.veltenex.permission.PermissionUtil;
import com.veltenex.taskqueue.TaskDeliveryService;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;

public class BTBarCreatePostView extends BTBarComposePostBaseView {

    /**
     * Thread the post goes into. It is read from the "thread_id" extra and stays 0 when the extra
     * is absent. It is part of the draft key and is set as the thread in every request.
     */
    protected long mThreadId;

    public BTBarCreatePostView(Context context) {
        super(context);
        m_actionBar.setTitle(ResourceUtil.getString(R.string.bt_bar_create_post));
    }

    @Override
    protected View _createContentView(Context context) {
        View contentView = super._createContentView(context);
        // With a null intent the screen shows an error toast and finishes the activity, and the
        // content view is still returned.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            // getLongExtra returns the default 0 when the key is missing.
            mThreadId = intent.getLongExtra("thread_id", 0);
        } else {
            ToastManager.showToastRes(R.string.alert_error);
            finishActivity();
        }
        return contentView;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        String imagePath = getActivity().getIntent().getStringExtra("image_uri");

        // A picture path in the "image_uri" extra takes precedence: a loading indicator is shown
        // and that file is attached. No saved draft is restored in that case.
        if (!TextUtils.isEmpty(imagePath)) {
            Uri imageUri = Uri.fromFile(new File(imagePath));

            this._displayOp(ResourceUtil.getString(R.string.loading), false);
            this.__onGetPicture(imageUri);
        } else {
            // Looks up the draft saved under this bar and thread pair; its JSON content is parsed
            // with Gson into the shared draft object and applied to the form.
            DBBarDraft draft = DatabaseManager.getInstance().getBarDraftDao().getNewPostDraft(mBarId, mThreadId);
            if (draft != null) {
                String jsonStr = draft.getContentInfo();
                try {
                    DBBarDraft$ThreadDraftObj draftObj = mGson.fromJson(jsonStr, DBBarDraft$ThreadDraftObj.class);
                    putDraft(draftObj);
                } catch (Exception e) {
                    Logger.logException(e);

                    // A draft that fails to parse is deleted, so later openings of the screen do
                    // not hit the same error.
                    DatabaseManager.getInstance().getBarDraftDao().deleteNewPostDraft(mBarId, mThreadId);
                }
            }
        }

        // Location is bound only when none is set yet.
        if (mLocationInfo == null) {
            try {
                // lets the catch below accept the permission exception
                if (false) {
                    throw (PermissionCheckException) null;
                }

                bindLocation();
                mLocationItem.setLocation();
            } catch (PermissionCheckException e) {
                Logger.logException(e);

                // On a permission failure the exception is logged and the location permissions are
                // requested from the hosting activity instead.
                Activity activity = m_context.get();
                String locationHint = PermissionUtil.locationHint;
                PermissionUtil.checkPermissions(activity, PermissionUtil.locationPermissions);
            }
        }
    }

    @Override
    protected boolean saveDraft() {
        // Saves under the same bar and thread pair that onViewInit reads and deleteDraft removes.
        // It always reports success.
        DBBarDraft draft = DBBarDraft.generateNewPost(mBarId, mThreadId, getDraftJson());
        DatabaseManager.getInstance().getBarDraftDao().save(draft);
        ToastManager.showToastRes(R.string.hud_bar_your_post_is_saved_as_draft);
        return true;
    }

    @Override
    protected void deleteDraft() {
        DatabaseManager.getInstance().getBarDraftDao().deleteNewPostDraft(mBarId, mThreadId);
    }

    @Override
    protected void onSendUrl(final String postContent, final String imgUrl, final List<Attachment> attachments, final LocationInfo locationInfo) {
        // The extra info is derived from the attachments on the calling thread, before the
        // background task starts.
        final PostExtraInfo postExtraInfo = getPostExtraInfo(attachments);

        // Building and saving the sending record runs on a background executor. A JSONException
        // from the builder faults the task, and the continuation handles it.
        Task.call(new Callable<DBBarSendingInfo>() {
            @Override
            public DBBarSendingInfo call() throws JSONException {
                NewThreadRequestBuilder requestBuilder = new NewThreadRequestBuilder();
                requestBuilder
                    .setBarId(mBarId)
                    .setThread(mThreadId)
                    .setNetworkCommand(48)
                    .setLocationInfo(locationInfo)
                    .setMentions(mMentionFriends)
                    .setPostExtraInfo(postExtraInfo)
                    .setForumOption(getCreatePostShareBuzzInfo());

                // The record is stored in the database before the continuation hands it to the
                // delivery queue.
                final DBBarSendingInfo barSendingInfo = requestBuilder.buildCache();
                DatabaseManager.getInstance().getBarSendingInfoDao().save(barSendingInfo);
                return barSendingInfo;
            }
        }, AnyThreadExecutor.EXECUTOR).continueWith(new Continuation<DBBarSendingInfo, Void>() {
            @Override
            public Void then(Task<DBBarSendingInfo> task) {
                // On failure the error is logged, a toast is shown, and the screen stays open.
                // Only a successful save enqueues the send and closes the activity.
                if (task.isFaulted()) {
                    Logger.logException(task.getError());
                    ToastManager.showToastRes(R.string.alert_error);
                    return null;
                }
                TaskDeliveryService.enqueue(new SendThreadTask(task.getResult()));
                finishActivity();
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR, null);
    }

    @Override
    protected void onSendImage(final LocationInfo loc, final String[] imageServerIds, final PostExtraInfo postExtraInfo) {
        Task.call(new Callable<DBBarSendingInfo>() {
            @Override
            public DBBarSendingInfo call() throws JSONException {
                NewThreadRequestBuilder requestBuilder = new NewThreadRequestBuilder();
                // The first image id is also used as the icon id; a null or empty array gives a
                // null icon.
                requestBuilder
                        .setBarId(mBarId)
                        .setThread(mThreadId)
                        .setNetworkCommand(48)
                        .setLocationInfo(loc)
                        .setImages(imageServerIds)
                        .setIconId(imageServerIds != null && imageServerIds.length > 0 ? imageServerIds[0] : null)
                        .setMentions(mMentionFriends)
                        .setForumOption(getCreatePostShareBuzzInfo())
                        .setPostExtraInfo(postExtraInfo);
                final DBBarSendingInfo barSendingInfo = requestBuilder.buildCache();
                DatabaseManager.getInstance().getBarSendingInfoDao().save(barSendingInfo);
                return barSendingInfo;
            }
        }, AnyThreadExecutor.EXECUTOR).continueWith(new Continuation<DBBarSendingInfo, Void>() {
            @Override
            public Void then(Task<DBBarSendingInfo> task) {
                // Unlike the URL and text paths, here a failure is only logged, and the activity
                // is finished whether or not the record was saved.
                if (task.isFaulted()) {
                    Logger.logException(task.getError());
                } else {
                    TaskDeliveryService.enqueue(new SendThreadTask(task.getResult()));
                }
                finishActivity();
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR, null);
    }

    @Override
    protected void onSendText(final LocationInfo loc, final PostExtraInfo postExtraInfo) {
        Task.call(new Callable<DBBarSendingInfo>() {
            @Override
            public DBBarSendingInfo call() throws JSONException {
                // Text-only post: the request carries the bar, thread, location, mentions, extra
                // info and share payload, with no images or icon.
                NewThreadRequestBuilder requestBuilder = new NewThreadRequestBuilder();
                requestBuilder
                    .setBarId(mBarId)
                    .setThread(mThreadId)
                    .setNetworkCommand(48)
                    .setLocationInfo(loc)
                    .setMentions(mMentionFriends)
                    .setPostExtraInfo(postExtraInfo)
                    .setForumOption(getCreatePostShareBuzzInfo());

                final DBBarSendingInfo barSendingInfo = requestBuilder.buildCache();
                DatabaseManager.getInstance().getBarSendingInfoDao().save(barSendingInfo);
                return barSendingInfo;
            }
        }, AnyThreadExecutor.EXECUTOR).continueWith(new Continuation<DBBarSendingInfo, Void>() {
            @Override
            public Void then(Task<DBBarSendingInfo> task) {
                // Same failure handling as the URL path: log and toast, and keep the screen open.
                if (task.isFaulted()) {
                    Logger.logException(task.getError());
                    ToastManager.showToastRes(R.string.alert_error);
                    return null;
                }
                TaskDeliveryService.enqueue(new SendThreadTask(task.getResult()));
                finishActivity();
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR, null);
    }

    /**
     * Returns null when sharing is unchecked or the thread is not in the local database. Otherwise
     * it builds a share payload from the thread title, the first floor's text as description, the
     * bar cover and the bar country code.
     */
    final BuzzShareInfo getCreatePostShareBuzzInfo() {
        if (!mShareBuzzCheckBox.isChecked()) {
            return null;
        }
        BuzzShareInfo buzzInfo = null;
        DBBarThreadInfo threadDbInfo = DatabaseManager.getInstance().getBarThreadDao().get(mThreadId);
        if (threadDbInfo == null) {
            return null;
        }
        BTBarThreadInfo threadInfo = new BTBarThreadInfo(mThreadId);

        int barId = threadDbInfo.getBarId();
        String countryCode = BTBarManager.getBarCountryCode();
        String barPic = BTBarManager.getCover(barId);
        String title = threadInfo.getTitle();
        //将文章第一楼的内容作为分享的内容
        DBBarPostInfo firstFloor = DatabaseManager.getInstance().getBarPostDao().getFirstFloor(mThreadId);
        String desc = "";
        // The description stays empty when the first floor or its extra info is missing.
        if (firstFloor != null) {
            PostExtraInfo postExtraInfo = firstFloor.getPostExtraInfo();
            desc = postExtraInfo == null ? "" : postExtraInfo.content;
        }

        String imgUrl = threadInfo.getAttachmentThumbUrl(); //优先网页缩略图
        // The image is chosen in this order: the attachment thumbnail URL, then the thread's first
        // image as a thumb id, then an empty image id. All three variants pass 2 as the type.
        if (imgUrl != null) {
            int type = 2;
            buzzInfo =  BuzzShareInfo.createWithUrl(title, desc, imgUrl, "", barId, mThreadId,
                    0, countryCode, barPic, type);
        } else {
            List<ImageDetail> imgList = threadInfo.getImageDetailList();
            if (imgList != null && imgList.size() > 0) {
                ImageDetail first = imgList.get(0);
                String md5 = first.getImageId();
                String metaInfo = first.getMetaInfo();
                // Flagged as GIF only when the meta info equals "gif" exactly.
                Boolean isGif = "gif".equals(metaInfo);
                String thumbId = BTBarImageManager.getInstance().getThumbId(md5);
                buzzInfo =  BuzzShareInfo.createWithImage(isGif, title, desc, thumbId, barId, mThreadId,
                        0, countryCode, barPic, 2);
            } else {
                // With no thumbnail URL and no images, the payload is an image share with an empty
                // thumb id.
                buzzInfo =  BuzzShareInfo.createWithImage(false, title, desc, "", barId, mThreadId,
                        0, countryCode, barPic, 2);
            }
        }
        return buzzInfo;
    }
}
