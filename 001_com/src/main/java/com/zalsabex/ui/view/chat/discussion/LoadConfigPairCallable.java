/*
 * Callable that exports the config view's discussion chat and returns the export result together
 * with the discussion name.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.util.Pair;

import com.veltenex.discussion.DiscussionManager;
import com.veltenex.log.DisplayNameUtil;

import java.util.concurrent.Callable;

final class LoadConfigPairCallable implements Callable<Pair<String, String>>
{
    final BTDiscussionConfigView configView;

    LoadConfigPairCallable(final BTDiscussionConfigView btdiscussionconfigview)
    {
        configView = btdiscussionconfigview;
    }

    /**
     * Looks up the discussion by id on each call, so the name is current. It returns Pair(export
     * result, name), the order ConfigResultCallback reads back as first and second. A missing
     * discussion throws.
     */
    @Override
    public final Pair call()
    {
        String s = DiscussionManager.getInstance().getDiscussion(configView.discussionId).getName();
        String s1 = DisplayNameUtil.exportDiscussionChat(configView.discussionId, s);
        return new Pair(s1, s);
    }
}
