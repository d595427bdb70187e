/*
 * Screen for starting a new thread in a bar. On init it restores the draft saved for the bar and
 * requests the location. Its two send handlers each build a request with network command 32 and
 * the share flag. The request is built and the sending record saved on a background executor.
 * Then, on the UI thread, a SendThreadTask is enqueued for that record, and the activity is
 * finished even when saving failed. Drafts are saved and removed by bar id alone.
 */
package com.zalsabex.bars.ui.newpost;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import bolts.Continuation;
import bolts.Task;

import com.zalsabex.bars.R;
import com.zalsabex.bars.network.NewThreadRequestBuilder;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarDraft;
import com.zalsabex.bars.orm.bean.DBBarDraft$ThreadDraftObj;
import com.zalsabex.bars.orm.bean.DBBarSendingInfo;
import com.zalsabex.bars.protocol.cmd.LocationInfo;
import com.zalsabex.bars.protocol.cmd.PostExtraInfo;
import com.zalsabex.bars.protocol.cmd.ThreadExtraInfo;
import com.zalsabex.bars.task.SendThreadTask;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.loop.AnyThreadExecutor;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.permission.PermissionCheckException;
import com.veltenex.permission.PermissionUtil;
import com.veltenex.taskqueue.TaskDeliveryService;

import java.util.concurrent.Callable;

import org.json.JSONException;

public class BTBarCreateThreadView extends BTBarComposeThreadBaseView {
    public BTBarCreateThreadView(Context context) {
        super(context);
        m_actionBar.setTitle(ResourceUtil.getString(R.string.bt_bar_create_thread));
    }

    @Override
    public void onViewInit() {
        super.onViewInit();

        // The draft is keyed by bar id only; its JSON is parsed with Gson and applied to the form.
        DBBarDraft draft = DatabaseManager.getInstance().getBarDraftDao().getNewThreadDraft(mBarId);
        if (draft != null) {
            String jsonStr = draft.getContentInfo();
            try {
                DBBarDraft$ThreadDraftObj draftObj = mGson.fromJson(jsonStr, DBBarDraft$ThreadDraftObj.class);
                putDraft(draftObj);
            } catch (Exception e) {
                Logger.logException(e);

                // An unparsable draft is deleted so it is not retried on the next opening.
                DatabaseManager.getInstance().getBarDraftDao().deleteNewThreadDraft(mBarId);
            }
        }

        // Location is bound only when none is set. If the permission check throws, the exception
        // is logged and the location permissions are requested from the hosting activity.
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

                Activity activity = m_context.get();
                String locationHint = PermissionUtil.locationHint;
                PermissionUtil.checkPermissions(activity, PermissionUtil.locationPermissions);
            }
        }
    }

    @Override
    protected View _createContentView(Context context) {
        View contentView = super._createContentView(context);

        return contentView;
    }

    @Override
    protected boolean saveDraft() {
        // Written under the same bar-only key that onViewInit reads and deleteDraft removes. It
        // always reports success.
        DBBarDraft draft = DBBarDraft.generateNewThread(mBarId, getDraftJson());
        DatabaseManager.getInstance().getBarDraftDao().save(draft);
        ToastManager.showToastRes(R.string.hud_bar_your_thread_is_saved_as_draft);
        return true;
    }

    @Override
    protected void deleteDraft() {
        DatabaseManager.getInstance().getBarDraftDao().deleteNewThreadDraft(mBarId);
    }

    @Override
    protected void onSend(final String[] uploadFileList,
                          final LocationInfo loc, final String thumbIconId, final ThreadExtraInfo extraInfo, final PostExtraInfo postExtraInfo) {

        // The checkbox state is read here, before the task starts, and passed into the background
        // builder as a plain flag.
        final boolean isShareBuzz = mShareBuzzCheckBox.isChecked();
        Task.call(new Callable<DBBarSendingInfo>() {
            @Override
            public DBBarSendingInfo call() throws JSONException {

                NewThreadRequestBuilder requestBuilder = new NewThreadRequestBuilder();
                // Unlike a post, no thread id is set. The first uploaded file id is also sent as
                // the icon id, and a null or empty list gives a null icon.
                requestBuilder
                        .setBarId(mBarId)
                        .setNetworkCommand(32)
                        .setLocationInfo(loc)
                        .setImages(uploadFileList)
                        .setIconId(uploadFileList != null && uploadFileList.length > 0 ? uploadFileList[0] : null)
                        .setMentions(mMentionFriends)
                        .setPostExtraInfo(postExtraInfo)
                        .setThreadExtraInfo(extraInfo)
                        .setShareToBuzz(isShareBuzz);

                // Saved to the database before the continuation enqueues it for delivery.
                final DBBarSendingInfo barSendingInfo = requestBuilder.buildCache();
                DatabaseManager.getInstance().getBarSendingInfoDao().save(barSendingInfo);
                return barSendingInfo;
            }
        }, AnyThreadExecutor.EXECUTOR).continueWith(new Continuation<DBBarSendingInfo, Void>() {
            @Override
            public Void then(Task<DBBarSendingInfo> task) {
                // A failed build or save is only logged; the activity is finished in both cases.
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
    protected void onSendUrl(final String thumbIconId, final LocationInfo loc, final String postDesc,
                             final ThreadExtraInfo extraInfo, final PostExtraInfo postExtraInfo) {
        final boolean isShareBuzz = mShareBuzzCheckBox.isChecked();

        Task.call(new Callable<DBBarSendingInfo>() {
            @Override
            public DBBarSendingInfo call() throws JSONException {

                NewThreadRequestBuilder requestBuilder = new NewThreadRequestBuilder();
                // URL thread: no images or icon are set. The request carries the location,
                // mentions, share flag and both extra-info objects.
                requestBuilder
                        .setBarId(mBarId)
                        .setNetworkCommand(32)
                        .setLocationInfo(loc)
                        .setMentions(mMentionFriends)
                        .setShareToBuzz(isShareBuzz)
                        .setPostExtraInfo(postExtraInfo)
                        .setThreadExtraInfo(extraInfo);

                final DBBarSendingInfo barSendingInfo = requestBuilder.buildCache();
                DatabaseManager.getInstance().getBarSendingInfoDao().save(barSendingInfo);
                return barSendingInfo;
            }
        }, AnyThreadExecutor.EXECUTOR).continueWith(new Continuation<DBBarSendingInfo, Void>() {
            @Override
            public Void then(Task<DBBarSendingInfo> task) {
                // Same handling as onSend: log on failure, enqueue on success, and finish the
                // activity either way.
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
}
