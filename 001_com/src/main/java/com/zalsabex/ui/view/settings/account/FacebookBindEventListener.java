/*
 * Reacts to AccountBindResult events on the network bus for the Facebook screen. A facebook BIND
 * switches to the bound state, fetches friends and the profile name, closes the overlay and
 * cancels the fifteen-second timeout. An UNBIND that carries the confirmation's request id shows a
 * success toast and the unbound state with the name cleared.
 */
package com.zalsabex.ui.view.settings.account;

import com.zalsabex.R;
import com.zalsabex.facebook.FacebookManager;
import com.veltenex.log.ViewUtils;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.notify.bus.result.BindAction;
import com.veltenex.notify.bus.result.AccountBindResult;

final class FacebookBindEventListener extends MainThreadListener {
    final BTLinkFacebookView view;

    FacebookBindEventListener(BTLinkFacebookView view) {
        this.view = view;
    }

    @Override
    public final void onEvent(BusEvent event) {
        // Other event types are ignored.
        if (event instanceof AccountBindResult) {
            AccountBindResult e = (AccountBindResult) event;
            // The event's provider is the receiver of equals, so it must not be null.
            if (e.provider.equals("facebook")
                    && e.action == BindAction.BIND) {
                view.showBoundState();
                FacebookManager.fetchFriends();
                FacebookManager.getInstance().fetchProfile(view.getActivity(), new BindNameCallback(this));
                view._hideOp();
                LoopScheduler.getInstance().cancel(view.timeoutTask);
            }
            // 65538 is the request id the unbind confirmation sends
            if (e.mRequestId.getId() == 65538L
                    && e.action == BindAction.UNBIND) {
                ToastManager.showToastRes(R.string.hud_account_disconnected_success);
                if (e.mRequestId.getId() == 65538L) {
                    view.showUnboundState();
                    ViewUtils.setTextById(view, R.id.fb_user_name, "");
                }
                view._hideOp();
                LoopScheduler.getInstance().cancel(view.timeoutTask);
            }
        }
    }
}
