/*
 * Compose screen for adding a reply to an existing thread. It reads the thread id from the
 * launching intent and restores any saved new-post draft stored under the bar and thread ids. On
 * send it builds a CreatePostRequest, records a sending entry, pushes that entry onto the shared
 * BTBarThreadSendingQueue and closes the activity. onViewInit reads mThreadId, so it relies on
 * _createContentView having set it first. The three send paths differ only in what the request
 * stores as its overview: a URL, the first image path, or text alone.
 */
package com.zalsabex.bars.ui.newpost;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalsabex.bars.R;
import com.zalsabex.bars.manager.BTBarThreadSendingQueue;
import com.zalsabex.bars.network.bar.CreatePostRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarDraft;
import com.zalsabex.bars.orm.bean.DBBarDraft$ThreadDraftObj;
import com.zalsabex.bars.orm.bean.DBBarSendingInfo;
import com.zalsabex.bars.protocol.cmd.LocationInfo;
import com.zalsabex.bars.protocol.cmd.PostExtraInfo;
import com.veltenex.util.ResourceHelper;
import com.veltenex.manager.alert.AlertManager;

import org.json.JSONException;

public class BTBarCreatePostView extends BTBarComposePostBaseView
{
    /**
     * Thread the new post belongs to. It is 0 when the intent has no "thread_id" extra, and
     * together with mBarId it is the key for saving, loading and deleting the draft.
     */
    protected long mThreadId;

    public BTBarCreatePostView(Context context)
    {
        super(context);
        m_actionBar.setTitle(ResourceHelper.getString(R.string.bt_bar_create_post));
    }

    @Override
    protected View _createContentView(Context context)
    {
        View view = super._createContentView(context);

        final Intent intent = getActivity().getIntent();
        if (intent != null)
        {
            // A missing extra gives 0 rather than an error, and the value is not checked here.
            mThreadId = intent.getLongExtra("thread_id", 0L);
        }
        else
        {
            // Without an intent there is no thread to post into, so the user sees an error and the
            // activity is closed. The view is still returned to the caller.
            AlertManager.getInstance().showMessage(R.string.alert_error);
            finishActivity();
        }
        return view;
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();
        // Null means there is no draft to restore, and the form stays as the base class built it.
        DBBarDraft draft = DatabaseManager.getInstance().getBarDraftDao().getNewPostDraft(mBarId, mThreadId);
        if (draft != null)
        {
            String jsonString = draft.getContentInfo();
            try
            {
                final DBBarDraft$ThreadDraftObj draftContent = new DBBarDraft$ThreadDraftObj(jsonString);
                putDraft(draftContent);
            }
            catch (JSONException e)
            {
                // A draft whose stored JSON cannot be parsed is deleted instead of restored, and
                // the form stays empty.
                DatabaseManager.getInstance().getBarDraftDao().deleteNewPostDraft(mBarId, mThreadId);
            }
        }
    }

    @Override
    protected boolean saveDraft()
    {
        // Serializes the current form through getDraftJson and stores it under the same bar and
        // thread key that onViewInit and deleteDraft use. The method always returns true after
        // showing the saved notice.
        DBBarDraft draft = DBBarDraft.generateNewPost(mBarId, mThreadId, getDraftJson());
        DatabaseManager.getInstance().getBarDraftDao().save(draft);
        AlertManager.getInstance().showMessage(R.string.hud_bar_your_post_is_saved_as_draft);
        return true;
    }

    @Override
    protected void deleteDraft()
    {
        // Uses the same key as saving and loading, so the matching draft is the one removed.
        DatabaseManager.getInstance().getBarDraftDao().deleteNewPostDraft(mBarId, mThreadId);
    }

    @Override
    protected void onSendUrl(final LocationInfo locationinfo, final PostExtraInfo extraInfo, String url)
    {
        // No file paths are passed because a URL post carries no images. mMentionFriends supplies
        // the mentioned users.
        final CreatePostRequest req = new CreatePostRequest(mBarId, mThreadId, null, locationinfo, mMentionFriends,
                extraInfo);
        /* ok let's do the actual send. */
        final DBBarSendingInfo dbItem = req.saveDBOverviewUrl(url, getContent());
        // Handing the item to the shared queue lets the activity close right away instead of
        // waiting for a reply.
        final BTBarThreadSendingQueue sendingQueue = BTBarThreadSendingQueue.getInstance();
        sendingQueue.push(dbItem);
        finishActivity();
    }

    @Override
    protected void onSendImage(final LocationInfo locationinfo, final String[] filePaths, final PostExtraInfo extraInfo)
    {
        // Base class handling runs before the request is built.
        super.onSendImage(locationinfo, filePaths, extraInfo);
        /* ok let's do the actual send. */
        final CreatePostRequest req = new CreatePostRequest(mBarId, mThreadId, filePaths, locationinfo, mMentionFriends,
                extraInfo);
        // Only the first image path is kept for the overview: {"a.jpg","b.jpg"} gives "a.jpg", and
        // a null or empty array gives "".
        final DBBarSendingInfo dbItem = req.saveDBOverviewImage((filePaths != null && filePaths.length > 0) ? filePaths[0] : "",
                getContent());

        final BTBarThreadSendingQueue sendingQueue = BTBarThreadSendingQueue.getInstance();
        sendingQueue.push(dbItem);
        finishActivity();
    }

    @Override
    protected void onSendText(final LocationInfo locationinfo, final PostExtraInfo extraInfo)
    {
        super.onSendText(locationinfo, extraInfo);
        /* ok let's do the actual send. */
        final CreatePostRequest req = new CreatePostRequest(mBarId, mThreadId, null, locationinfo, mMentionFriends,
                extraInfo);
        // A text-only post stores just its content as the overview.
        final DBBarSendingInfo dbItem = req.saveDBOverviewText(getContent());
        final BTBarThreadSendingQueue sendingQueue = BTBarThreadSendingQueue.getInstance();
        sendingQueue.push(dbItem);
        finishActivity();
    }

}
