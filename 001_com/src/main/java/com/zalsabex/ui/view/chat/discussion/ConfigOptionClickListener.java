/*
 * Sends clicks on a config option to the static option handler of the config view, passing that
 * view along.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.view.View;

final class ConfigOptionClickListener implements View.OnClickListener
{
    final BTDiscussionConfigView configView;

    ConfigOptionClickListener(final BTDiscussionConfigView btdiscussionconfigview)
    {
        configView = btdiscussionconfigview;
    }

    /**
     * Ignores the clicked view. The static handler alone decides what the click does.
     */
    @Override
    public final void onClick(View paramView)
    {
        BTDiscussionConfigView.onConfigOptionClick(configView);
    }
}
