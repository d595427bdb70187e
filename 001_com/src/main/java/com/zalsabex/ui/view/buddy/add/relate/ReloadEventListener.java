/*
 * Reloads the relate list on each bus event it receives, such as nonbody_chat_arrived; unlike
 * ReloadListener it does not check relateList for null.
 */
package com.zalsabex.ui.view.buddy.add.relate;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class ReloadEventListener extends MainThreadListener {
    final BTBuddyRelateView relateView;

    ReloadEventListener(BTBuddyRelateView bTBuddyRelateView) {
        this.relateView = bTBuddyRelateView;
    }

    @Override
    public final void onEvent(BusEvent busEvent) {
        this.relateView.relateList.reload();
    }
}
