/*
 * Edit screen for a thread's opening post (the first floor), covering the thread title as well as
 * the body. The post id comes from the intent. onViewInit loads the post and rejects anything that
 * is not a valid first-floor post. It then restores an edit draft keyed by bar, thread and post
 * id, or, when there is none or it fails to parse, fills the title, body, mentions, and images or
 * URL from the stored post. Sends build an UpdatePostInfoRequest carrying both post and thread
 * extra info, push the recorded overview onto BTBarThreadSendingQueue and close the activity.
 */
package com.zalsabex.bars.ui.newpost;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.data.BTBarPostInfo$UrlAttachment;
import com.zalsabex.bars.manager.BTBarThreadSendingQueue;
import com.zalsabex.bars.network.bar.UpdatePostInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarDraft;
import com.zalsabex.bars.orm.bean.DBBarDraft$ThreadDraftObj;
import com.zalsabex.bars.orm.bean.DBBarSendingInfo;
import com.zalsabex.bars.protocol.cmd.AttachmentRawImage;
import com.zalsabex.bars.protocol.cmd.LocationInfo;
import com.zalsabex.bars.protocol.cmd.PostExtraInfo;
import com.zalsabex.bars.protocol.cmd.ThreadExtraInfo;
import com.zalsabex.bars.ui.posts.cells.BTBarImageGridRemoteGridItemHost;
import com.veltenex.util.ResourceHelper;
import com.veltenex.manager.alert.AlertManager;

import java.util.List;

import org.json.JSONException;

public class BTBarEditThreadView extends BTBarComposeThreadBaseView
{
    /**
     * Opening post of the thread. It is read from the "post_id" extra with 0 as the default and is
     * validated only through BTBarPostInfo.
     */
    private long mPostId;
    /**
     * Set from the loaded post, never from the intent.
     */
    private long mThreadId;

    public BTBarEditThreadView(Context context)
    {
        super(context);
        m_actionBar.setTitle(ResourceHelper.getString(R.string.bt_bar_edit_thread));
    }

    @Override
    protected View _createContentView(Context context)
    {
        final View view = super._createContentView(context);
        final Intent intent = getActivity().getIntent();
        if (intent != null)
        {
            mPostId = intent.getLongExtra("post_id", 0L);
        }
        else
        {
            AlertManager.getInstance().showMessage(R.string.alert_error);
            finishActivity();
        }
        return view;
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();
        final BTBarPostInfo postInfo = new BTBarPostInfo(mPostId);
        // This is the reverse of BTBarEditPostView's check: only first-floor posts are accepted
        // here, and this class also fills the thread title.
        if (postInfo.isValid() && postInfo.isFirstFloor())
        {
            mBarId = postInfo.getBarId();
            mThreadId = postInfo.getThreadId();
        }
        else
        {
            AlertManager.getInstance().showMessage(R.string.alert_error);
            finishActivity();
            // Stops before the draft lookup so it never runs with unset bar and thread ids.
            return;
        }

        // A saved draft takes priority over the stored post, so unsent edits are restored first.
        if (!recoveryUseDraftDB())
        {
            recoveryUseRealDB();
        }
    }

    /**
     * Uses the same DAO methods as BTBarEditPostView, and the post id keeps the drafts apart.
     * Returns true only when a draft exists and parses; otherwise an unparsable draft is deleted
     * and false is returned.
     */
    private boolean recoveryUseDraftDB()
    {
        final DBBarDraft draft = DatabaseManager.getInstance().getBarDraftDao()
                .getEditThreadPostDraft(mBarId, mThreadId, mPostId);
        if (draft != null)
        {
            final String jsonString = draft.getContentInfo();
            try
            {
                final ThreadDraftObj draftContent = new ThreadDraftObj(jsonString);
                putDraft(draftContent);
                return true;
            }
            catch (JSONException e)
            {
                DatabaseManager.getInstance().getBarDraftDao().deleteEditThreadPostDraft(mBarId, mThreadId, mPostId);
            }
        }
        return false;
    }

    private void recoveryUseRealDB()
    {
        // Reloads the post and repeats the onViewInit checks, refreshing mBarId and mThreadId.
        final BTBarPostInfo postInfo = new BTBarPostInfo(mPostId);
        if (postInfo.isValid() && postInfo.isFirstFloor())
        {
            mBarId = postInfo.getBarId();
            mThreadId = postInfo.getThreadId();
            // Unlike a reply edit, the thread title field is filled as well.
            mTitleText.setText(postInfo.getThreadTitle());
            mContentText.setText(postInfo.getContent());
            takeTag(postInfo.getMentionedIds());
            final List<AttachmentRawImage> rawImages = postInfo.getAttachmentRawImages();
            // The URL field is filled only when the post has no raw images, so a post with both
            // shows only the images.
            if (rawImages != null && rawImages.size() > 0)
            {
                for (AttachmentRawImage image : rawImages)
                {
                    // Each image becomes a grid item from its filename and size. Its delete
                    // callback removes that same host from the grid.
                    final BTBarImageGridRemoteGridItemHost host = new BTBarImageGridRemoteGridItemHost(image.filename,
                            image.width, image.height);
                    host.setDeleteMemberCallback(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            mImageGridView.deleteHost(host);
                        }
                    });
                    mImageGridView.addItem(host);
                }
            }
            else
            {
                final UrlAttachment urlAttachment = postInfo.getUrlAttachment();
                if (urlAttachment != null)
                {
                    mUrlText.setText(urlAttachment.getUrl());
                }
            }
        }
        else
        {
            AlertManager.getInstance().showMessage(R.string.alert_error);
            finishActivity();
        }
    }

    @Override
    protected boolean saveDraft()
    {
        // Same draft key and generator as a reply edit. Only the notice text differs, and the
        // method always returns true.
        final DBBarDraft draft = DBBarDraft.generateEditThreadAndPost(mBarId, mThreadId, mPostId, getDraftJson());
        DatabaseManager.getInstance().getBarDraftDao().save(draft);
        AlertManager.getInstance().showMessage(R.string.hud_bar_your_thread_is_saved_as_draft);
        return true;
    }

    @Override
    protected void deleteDraft()
    {
        DatabaseManager.getInstance().getBarDraftDao().deleteEditThreadPostDraft(mBarId, mThreadId, mPostId);
    }

    /**
     * The request takes postInfo before threadExtraInfo, the reverse of this method's parameter
     * order.
     */
    @Override
    protected void onSend(final String[] filePaths, final LocationInfo locationinfo, String title,
            final ThreadExtraInfo threadExtraInfo, final PostExtraInfo postInfo)
    {
        /* ok let's do the actual send. */
        final UpdatePostInfoRequest req = new UpdatePostInfoRequest(mBarId, mThreadId, mPostId, filePaths, locationinfo,
                mMentionFriends, postInfo, threadExtraInfo);
        // Both branches build an image overview with the title. Without images the path passed is
        // null, whereas the create screens pass "" in that case.
        if (filePaths != null && filePaths.length > 0)
        {
            final DBBarSendingInfo dbItem = req.saveDBOverviewImage(filePaths[0], title);
            final BTBarThreadSendingQueue sendingQueue = BTBarThreadSendingQueue.getInstance();
            sendingQueue.push(dbItem);
        }
        else
        {
            final DBBarSendingInfo dbItem = req.saveDBOverviewImage(null, title);
            final BTBarThreadSendingQueue sendingQueue = BTBarThreadSendingQueue.getInstance();
            sendingQueue.push(dbItem);
        }
        finishActivity();
    }

    @Override
    protected void onSendUrl(String url, LocationInfo locationInfo, String title, ThreadExtraInfo threadExtraInfo,
            PostExtraInfo postInfo)
    {
        // Base handling runs first, and the request gets null file paths because a URL edit
        // carries no images.
        super.onSendUrl(url, locationInfo, title, threadExtraInfo, postInfo);
        /* ok let's do the actual send. */
        final UpdatePostInfoRequest req = new UpdatePostInfoRequest(mBarId, mThreadId, mPostId, null, locationInfo,
                mMentionFriends, postInfo, threadExtraInfo);
        // The overview pairs the url with the thread title, not the body.
        final DBBarSendingInfo dbItem = req.saveDBOverviewUrl(url, title);

        final BTBarThreadSendingQueue sendingQueue = BTBarThreadSendingQueue.getInstance();
        sendingQueue.push(dbItem);
        finishActivity();

    }
}
