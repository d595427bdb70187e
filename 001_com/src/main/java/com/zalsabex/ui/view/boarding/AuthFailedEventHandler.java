/*
 * Logs the error code carried by an authentication-failure notification for the quick-login screen
 * and takes no other action.
 */
package com.zalsabex.ui.view.boarding;

import com.veltenex.log.Logger;
import com.veltenex.notify.Listener;

final class AuthFailedEventHandler implements Listener {
    final BTQuickLoginActivity activity;

    AuthFailedEventHandler(BTQuickLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void fire(Object data) {
        // The payload must be an Integer; a null payload fails when it is unboxed.
        int errCode = ((Integer) data).intValue();
        
        Logger.debug("onAuthFailedEvent errCode %d", errCode);
        
    }
}
