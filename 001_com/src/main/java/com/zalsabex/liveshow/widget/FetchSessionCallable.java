/*
 * First step of the popup's profile load, run on the background executor by loadUserProfile; its
 * result feeds the UI-thread step that fills the views.
 */
package com.zalsabex.liveshow.widget;

import com.zalsabex.liveshow.login.LoginHelper;
import com.ixtefen.android.talktalk.plugin.network.NetworkApi;
import com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse;

import java.util.concurrent.Callable;

// Requests the user profile with the current session key
final class FetchSessionCallable implements Callable {
    final UserProfilePopup popup;

    FetchSessionCallable(UserProfilePopup popup) {
        this.popup = popup;
    }

    @Override
    public final Object call() throws Exception {
        ZalsabexLoginResponse loginResponse = LoginHelper.getLoginResponse();
        // Without a stored login response there is no session key, so no request is sent and the
        // task result is null.
        if (loginResponse != null) {
            return NetworkApi.getUserProfile(popup.userId, loginResponse.SessionKey);
        }
        return null;
    }
}
