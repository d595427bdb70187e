/*
 * Action callback set on the popup helper; when invoked it unregisters the follow event receiver
 * that the popup's constructor put on the event bus.
 */
package com.zalsabex.liveshow.widget;

import com.veltenex.ui.base.ActionCallback;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;

final class PopupDismissCallback implements ActionCallback {
    final UserProfilePopup popup;

    PopupDismissCallback(UserProfilePopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onAction() {
        EventBus2.unregister(popup.eventReceiver);
    }
}
