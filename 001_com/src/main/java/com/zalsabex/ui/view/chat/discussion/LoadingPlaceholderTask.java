/*
 * First step of the OnlineMemberPopup.loadMembers chain, run on the UI thread. Only on a full load
 * does it swap the list area to the loading view and set the header to its no-count text. Reloads
 * keep whatever is shown.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;

import java.util.concurrent.Callable;

final class LoadingPlaceholderTask implements Callable
{
    final OnlineMemberPopup popup;

    final boolean showLoading;

    LoadingPlaceholderTask(final OnlineMemberPopup popup, final boolean showLoading)
    {
        super();
        this.popup = popup;
        this.showLoading = showLoading;
    }

    @Override
    public final Object call()
    {
        if (this.showLoading)
        {
            this.popup.showLoadMoreView();
            this.popup.headerText.setText(ResourceUtil.getString(R.string.txt_online_pop_up_view_member_no_count));
        }
        return null;
    }
}
