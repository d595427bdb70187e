/*
 * Reloads the relate list whenever the chat manager notifier fires, ignoring the payload, and does
 * nothing before relateList exists.
 */
package com.zalsabex.ui.view.buddy.add.relate;

import com.veltenex.notify.Listener;

final class ReloadListener implements Listener {
    final BTBuddyRelateView relateView;

    ReloadListener(BTBuddyRelateView bTBuddyRelateView) {
        this.relateView = bTBuddyRelateView;
    }

    @Override
    public final void fire(Object obj) {
        if (this.relateView.relateList != null) {
            this.relateView.relateList.reload();
        }
    }
}
