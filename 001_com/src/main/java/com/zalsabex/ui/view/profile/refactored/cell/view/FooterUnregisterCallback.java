/*
 * Listener that, when fired, cancels the footer's refreshTask on the LoopScheduler. The argument
 * passed to fire is ignored.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import com.veltenex.loop.LoopScheduler;
import com.veltenex.notify.Listener;

final class FooterUnregisterCallback implements Listener {
    final BBProfileFooterItemView owner;

    FooterUnregisterCallback(BBProfileFooterItemView owner) {
        this.owner = owner;
    }

    @Override
    public final void fire(Object args) {
        LoopScheduler.getInstance().cancel(owner.refreshTask);
    }
}
