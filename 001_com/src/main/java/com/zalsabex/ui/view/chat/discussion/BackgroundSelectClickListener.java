/*
 * Opens the background picker for the config view's discussion whenever the attached view is
 * clicked.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.view.View;

import com.zalsabex.ui.view.chat.BBBackgroundSelectActivity;

final class BackgroundSelectClickListener implements View.OnClickListener
{
    final BTDiscussionConfigView configView;

    BackgroundSelectClickListener(final BTDiscussionConfigView btdiscussionconfigview)
    {
        configView = btdiscussionconfigview;
    }

    /**
     * Passes the host activity, the discussion id and the constant 1. The values are read at click
     * time, so a later change to discussionId is picked up.
     */
    @Override
    public final void onClick(View paramView)
    {
        BBBackgroundSelectActivity.start(configView.getActivity(), configView.discussionId, 1);
    }
}
