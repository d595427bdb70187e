/*
 * Turns an integer bind result code from the chat bind notifier into user feedback. Codes 1, 3, 18
 * and 19 each pick a toast. Code 18 also marks the account bound, and 19 logs out and adds a
 * logout hint when the Facebook app is installed.
 */
package com.zalsabex.ui.view.settings.account;

import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.facebook.FacebookManager;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.Listener;

final class BindResultHandler implements Listener {
    final BTLinkFacebookView view;
    
    BindResultHandler(BTLinkFacebookView view) {
        this.view = view;
    }

    @Override
    public final void fire(Object data) {
        // Stays 0 for any other code, and then nothing at all happens.
        int hintRes = 0;
        
        // data must be an Integer; anything else fails the cast.
        switch (((Integer)data).intValue()) {
            case 1:
                hintRes = R.string.alert_error_account_not_exist;
                break;
            case 3:
                hintRes = R.string.facebook_account_conflicts;
                break;
            case 18:
                hintRes = R.string.text_same_provider_bound;
                FacebookManager.markBound();
                break;
            case 19:
                hintRes = R.string.hud_account_linked_others_facebook;
                FacebookManager.getInstance().logout();
                if(FacebookManager.getInstance().isFacebookAppInstalled()) {
                    ToastManager.showToastRes(R.string.facebook_logout_hint);
                }
                break;
            default:
                break;
             
        }
        
        // For every mapped code, code 18 included, the overlay closes, the name is cleared, the
        // bind timeout is cancelled and Facebook is logged out.
        if (hintRes != 0) {
            ToastManager.showToastRes(hintRes);
            view._hideOp();
            ((TextView) view.findViewById(R.id.fb_user_name)).setText("");
            LoopScheduler.getInstance().cancel(view.timeoutTask);
            FacebookManager.getInstance().logout();
        }
    }

}
