/*
 * Compose screen for starting a new thread in a bar. onViewInit restores a new-thread draft looked
 * up by mBarId alone, and saveDraft and deleteDraft write and remove that same draft. The send
 * callbacks build a CreateThreadRequest, record an overview, push it onto the shared
 * BTBarThreadSendingQueue and close the activity. Unlike the post screens, this one reads no
 * intent extra.
 */
package com.zalsabex.bars.ui.newpost;

import android.content.Context;
import android.view.View;

import com.zalsabex.bars.R;
import com.zalsabex.bars.manager.BTBarThreadSendingQueue;
import com.zalsabex.bars.network.bar.CreateThreadRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarDraft;
import com.zalsabex.bars.orm.bean.DBBarDraft$ThreadDraftObj;
import com.zalsabex.bars.orm.bean.DBBarSendingInfo;
import com.zalsabex.bars.protocol.cmd.LocationInfo;
import com.zalsabex.bars.protocol.cmd.PostExtraInfo;
import com.zalsabex.bars.protocol.cmd.ThreadExtraInfo;
import com.veltenex.util.ResourceHelper;
import com.veltenex.manager.alert.AlertManager;

import org.json.JSONException;

public class BTBarCreateThreadView extends BTBarComposeThreadBaseView
{

    public BTBarCreateThreadView(Context context)
    {
        super(context);
        m_actionBar.setTitle(ResourceHelper.getString(R.string.bt_bar_create_thread));
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();
        // The draft key is the bar id alone, with no thread component, so reopening the screen in
        // the same bar finds the same draft.
        DBBarDraft draft = DatabaseManager.getInstance().getBarDraftDao().getNewThreadDraft(mBarId);
        if (draft != null)
        {
            String jsonString = draft.getContentInfo();
            try
            {
                final ThreadDraftObj draftContent = new ThreadDraftObj(jsonString);
                putDraft(draftContent);
            }
            catch (JSONException e)
            {
                // Draft JSON that cannot be parsed is deleted rather than restored, which leaves
                // the form empty.
                DatabaseManager.getInstance().getBarDraftDao().deleteNewThreadDraft(mBarId);
            }
        }
    }

    @Override
    protected View _createContentView(Context context)
    {
        // Only delegates to the base class, which builds the layout.
        return super._createContentView(context);
    }

    @Override
    protected boolean saveDraft()
    {
        // Stores the form's JSON under the bar id. The method always returns true after showing
        // the notice.
        DBBarDraft draft = DBBarDraft.generateNewThread(mBarId, getDraftJson());
        DatabaseManager.getInstance().getBarDraftDao().save(draft);
        AlertManager.getInstance().showMessage(R.string.hud_bar_your_thread_is_saved_as_draft);
        return true;
    }

    @Override
    protected void deleteDraft()
    {
        DatabaseManager.getInstance().getBarDraftDao().deleteNewThreadDraft(mBarId);
    }

    @Override
    protected void onSend(final String[] filePaths, final LocationInfo locationinfo, String title,
            final ThreadExtraInfo threadExtraInfo, final PostExtraInfo postInfo)
    {
        /* ok let's do the actual send. */
        final CreateThreadRequest req = new CreateThreadRequest(mBarId, filePaths, locationinfo, mMentionFriends, threadExtraInfo,
                postInfo);
        // The title, not the body, becomes the overview text. With null or empty filePaths the
        // path falls back to "", so a thread without images still goes through this path.
        final DBBarSendingInfo dbItem = req.saveDBOverviewImage(
                (filePaths != null && filePaths.length > 0) ? filePaths[0] : "", title);

        final BTBarThreadSendingQueue sendingQueue = BTBarThreadSendingQueue.getInstance();
        sendingQueue.push(dbItem);
        finishActivity();
    }

    @Override
    protected void onSendUrl(String url, LocationInfo locationInfo, String title, ThreadExtraInfo threadExtraInfo,
            PostExtraInfo postInfo)
    {
        // Base handling runs first. The request gets null file paths because a URL thread carries
        // no images.
        super.onSendUrl(url, locationInfo, title, threadExtraInfo, postInfo);
        /* ok let's do the actual send. */
        final CreateThreadRequest req = new CreateThreadRequest(mBarId, null, locationInfo, mMentionFriends, threadExtraInfo,
                postInfo);
        // The overview for a URL thread pairs the url with the title.
        final DBBarSendingInfo dbItem = req.saveDBOverviewUrl(url, title);

        final BTBarThreadSendingQueue sendingQueue = BTBarThreadSendingQueue.getInstance();
        sendingQueue.push(dbItem);
        finishActivity();

    }
}
