/*
 * Sends clicks on the config button to the static button handler of the config view, passing that
 * view along.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.view.View;

final class ConfigButtonClickListener implements View.OnClickListener
{
    final BTDiscussionConfigView configView;

    ConfigButtonClickListener(final BTDiscussionConfigView btdiscussionconfigview)
    {
        configView = btdiscussionconfigview;
    }

    /**
     * Ignores the clicked view. The static handler alone decides what the click does.
     */
    @Override
    public final void onClick(View paramView)
    {
        BTDiscussionConfigView.onConfigButtonClick(configView);
    }
}
