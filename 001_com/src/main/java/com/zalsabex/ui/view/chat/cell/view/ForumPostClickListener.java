/*
 * Click handler for a forum post cell that navigates to the shared post through BarAPI.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.view.View;

import com.zalsabex.appupdate.AppUpdateConfig;
import com.zalsabex.bars.BarAPI;
import com.veltenex.data.share.BuzzShareInfo;

final class ForumPostClickListener implements View.OnClickListener
{
    final BBForumItemUIView view;
    final BuzzShareInfo data;

    ForumPostClickListener(final BBForumItemUIView view, final BuzzShareInfo data)
    {
        this.view = view;
        this.data = data;
    }

    @Override
    public final void onClick(final View v)
    {
        // Bar id, thread id and extra info come from the share data captured at construction,
        // while the bar-enabled flag is read from AppUpdateConfig at click time.
        BarAPI.navigatePostView(v, this.data.getBarId(), this.data.getThreadId(), AppUpdateConfig
                .getInstance().isBarEnabled(), this.data.getExtraInfo());
    }
}
