/*
 * Forwards the action callback that show sets on the popup window to host.onPopupDismiss, skipping
 * the call once the weakly held host is gone.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.veltenex.ui.base.ActionCallback;

final class PopupDismissListener implements ActionCallback
{
    final OnlineMemberPopup popup;

    PopupDismissListener(final OnlineMemberPopup popup)
    {
        this.popup = popup;
    }

    @Override
    public final void onAction()
    {
        OnlineMemberHost host = this.popup.hostRef.get();
        if (host != null)
        {
            host.onPopupDismiss();
        }
    }
}
