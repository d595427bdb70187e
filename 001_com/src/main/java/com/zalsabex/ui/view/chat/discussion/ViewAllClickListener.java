/*
 * Forwards clicks on the popup's header text, the member-count line, to
 * host.onViewAllMembersClick, provided the weakly held host still exists.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.view.View;

final class ViewAllClickListener implements View.OnClickListener
{
    final OnlineMemberPopup popup;

    ViewAllClickListener(final OnlineMemberPopup popup)
    {
        this.popup = popup;
    }

    @Override
    public final void onClick(final View v)
    {
        OnlineMemberHost host = this.popup.hostRef.get();
        if (host != null)
        {
            host.onViewAllMembersClick();
        }
    }
}
