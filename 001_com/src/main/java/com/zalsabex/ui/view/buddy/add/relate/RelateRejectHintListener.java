/*
 * Handles a reject request for one user. It stores the user id from the event, then either shows a
 * reject-friend popup when the show_reject_friend_request_hint setting is on (true when unset), or
 * calls deleteRequestAndReload directly.
 */
package com.zalsabex.ui.view.buddy.add.relate;

import com.zalsabex.R;
import com.zalsabex.features.PopupHintManager;
import com.zalsabex.ui.view.popup.RejectFriendPopup;
import com.veltenex.log.ResourceUtil;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class RelateRejectHintListener extends MainThreadListener
{
    final BTBuddyRelateView relateView;

    RelateRejectHintListener(final BTBuddyRelateView view)
    {
        relateView = view;
    }

    @Override
    public final void onEvent(final BusEvent event)
    {
        if (event != null)
        {
            relateView.buddyRowId = (Integer)event.data;
            if (PopupHintManager.getInstance()._getBoolean("show_reject_friend_request_hint", true))
            {
                if (relateView.loader == null)
                {
                    // The popup is created once and reused through the view's loader field.
                    relateView.loader = new RejectFriendPopup(relateView.getContext());
                }
                relateView.loader.show(relateView);
                // Button texts and the result listener are set again after show on every display.
                relateView.loader.setCancelText(ResourceUtil.getString(R.string.bt_cancel).toUpperCase());
                relateView.loader.setConfirmText(ResourceUtil.getString(R.string.bt_yes).toUpperCase());
                relateView.loader.setListener(relateView.listHost);
            }
            else
            {
                relateView.deleteRequestAndReload();
            }
        }
    }
}
