/*
 * Edit screen for an existing reply, meaning a post that is not its thread's first floor. It reads
 * the post id from the intent. onViewInit then loads the post to learn its bar and thread, refuses
 * first-floor posts, and fills the form from a saved edit draft or, if there is none, from the
 * stored post itself: text, mentions, and either remote images or a URL. Drafts are keyed by bar,
 * thread and post id. Each send builds an UpdatePostInfoRequest with null thread extra info,
 * pushes the recorded overview onto BTBarThreadSendingQueue and closes the activity.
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
import com.zalsabex.bars.ui.posts.cells.BTBarImageGridRemoteGridItemHost;
import com.veltenex.util.ResourceHelper;
import com.veltenex.manager.alert.AlertManager;

import java.util.List;

import org.json.JSONException;

public class BTBarEditPostView extends BTBarComposePostBaseView
{
    /**
     * Post being edited. It is 0 if the intent has no "post_id" extra, and it is checked only
     * through BTBarPostInfo.isValid in onViewInit.
     */
    private long mPostId;
    /**
     * Set from the loaded post in onViewInit, not from the intent. The inherited mBarId is
     * overwritten the same way.
     */
    private long mThreadId;

    public BTBarEditPostView(Context context)
    {
        super(context);
        m_actionBar.setTitle(ResourceHelper.getString(R.string.bt_bar_edit_post));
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
        // The first-floor check splits edits between this class and BTBarEditThreadView, which
        // accepts only first-floor posts.
        if (postInfo.isValid() && !postInfo.isFirstFloor())
        {
            mThreadId = postInfo.getThreadId();
            mBarId = postInfo.getBarId();
        }
        else
        {
            AlertManager.getInstance().showMessage(R.string.alert_error);
            finishActivity();
            // Returning here keeps the draft lookup from running with unset bar and thread ids.
            return;
        }
        // A saved draft takes priority over the stored post, so unsent edits come back instead of
        // the published text.
        if (!recoveryUseDraftDB())
        {
            recoveryUseRealDB();
        }

    }

    /**
     * Returns true only when a draft exists and its JSON parses. A parse failure deletes the draft
     * and returns false, so onViewInit falls back to the stored post.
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
        // Reloads the post and repeats the checks from onViewInit, which also refreshes mThreadId
        // and mBarId.
        final BTBarPostInfo postInfo = new BTBarPostInfo(mPostId);
        if (postInfo.isValid() && !postInfo.isFirstFloor())
        {
            mThreadId = postInfo.getThreadId();
            mBarId = postInfo.getBarId();
            mContentText.setText(postInfo.getContent());
            takeTag(postInfo.getMentionedIds());
            // Images and URL are exclusive here: the URL field is filled only when the post has no
            // raw images. For example, a post with two images and a link shows only the two
            // images.
            final List<AttachmentRawImage> rawImages = postInfo.getAttachmentRawImages();
            if (rawImages != null && rawImages.size() > 0)
            {
                for (AttachmentRawImage image : rawImages)
                {
                    // Each remote image becomes a grid item built from its filename, width and
                    // height. Its delete callback removes that same host from the grid.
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
        // Uses the same bar, thread and post key as recoveryUseDraftDB and deleteDraft, so a saved
        // edit is found on the next open. The method always returns true.
        final DBBarDraft draft = DBBarDraft.generateEditThreadAndPost(mBarId, mThreadId, mPostId, getDraftJson());
        DatabaseManager.getInstance().getBarDraftDao().save(draft);
        AlertManager.getInstance().showMessage(R.string.hud_bar_your_post_is_saved_as_draft);
        return true;
    }

    @Override
    protected void deleteDraft()
    {
        // Removes the draft under the same three-part key.
        DatabaseManager.getInstance().getBarDraftDao().deleteEditThreadPostDraft(mBarId, mThreadId, mPostId);
    }

    @Override
    protected void onSendImage(final LocationInfo locationinfo, final String[] filePaths, final PostExtraInfo extraInfo)
    {
        /* ok let's do the actual send. */
        final UpdatePostInfoRequest req = new UpdatePostInfoRequest(mBarId, mThreadId, mPostId, filePaths, locationinfo,
                mMentionFriends, extraInfo, null);
        // The overview pairs the first image path, or "" when there are no images, with the body
        // text.
        DBBarSendingInfo dbItem = req.saveDBOverviewImage((filePaths != null && filePaths.length > 0) ? filePaths[0] : "",
                getContent());

        final BTBarThreadSendingQueue sendingQueue = BTBarThreadSendingQueue.getInstance();
        sendingQueue.push(dbItem);

        finishActivity();
    }

    /**
     * The request's last argument, the thread extra info, is null because a reply edit changes no
     * thread data. filePaths is null for a text-only edit.
     */
    @Override
    protected void onSendText(final LocationInfo locationinfo, final PostExtraInfo extraInfo)
    {
        /* ok let's do the actual send. */
        final UpdatePostInfoRequest req = new UpdatePostInfoRequest(mBarId, mThreadId, mPostId, null, locationinfo,
                mMentionFriends, extraInfo, null);
        // A text edit stores only the body as its overview.
        DBBarSendingInfo dbItem = req.saveDBOverviewText(getContent());

        final BTBarThreadSendingQueue sendingQueue = BTBarThreadSendingQueue.getInstance();
        sendingQueue.push(dbItem);
        finishActivity();
    }

    /**
     * Unlike the create screen, no base send handler runs before the request is built.
     */
    @Override
    protected void onSendUrl(final LocationInfo locationinfo, final PostExtraInfo extraInfo, String url)
    {
        /* ok let's do the actual send. */
        final UpdatePostInfoRequest req = new UpdatePostInfoRequest(mBarId, mThreadId, mPostId, null, locationinfo,
                mMentionFriends, extraInfo, null);
        // A URL edit stores the url together with the body text.
        final DBBarSendingInfo dbItem = req.saveDBOverviewUrl(url, getContent());

        final BTBarThreadSendingQueue sendingQueue = BTBarThreadSendingQueue.getInstance();
        sendingQueue.push(dbItem);
        finishActivity();
    }
}
