/*
 * Sends clicks on a second config option to a separate static handler of the config view, passing
 * that view along.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.view.View;

final class ConfigOptionTwoClickListener implements View.OnClickListener
{
    final BTDiscussionConfigView configView;

    ConfigOptionTwoClickListener(final BTDiscussionConfigView btdiscussionconfigview)
    {
        configView = btdiscussionconfigview;
    }

    /**
     * Differs from the first option listener only in which static handler of the config view it
     * calls.
     */
    @Override
    public final void onClick(View paramView)
    {
        BTDiscussionConfigView.onSecondConfigOptionClick(configView);
    }
}
