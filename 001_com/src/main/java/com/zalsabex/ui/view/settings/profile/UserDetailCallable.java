/*
 * Callable that loads the current user's profile from NetworkApi. It takes the id from the plugin
 * AppContext profile and falls back to the stored login response when that id is not positive.
 */
package com.zalsabex.ui.view.settings.profile;

import com.ixtefen.android.talktalk.plugin.core.AppContext;
import com.ixtefen.android.talktalk.plugin.network.NetworkApi;
import com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse;

import com.zalsabex.liveshow.login.LoginHelper;

import java.util.concurrent.Callable;

import org.json.JSONException;

final class UserDetailCallable implements Callable {
    
    final BTSettingProfileView profileView;
    UserDetailCallable(BTSettingProfileView profileView) {
        this.profileView = profileView;
    }
    
    @Override
    public final Object call() throws Exception {
        int userId = AppContext.getInstance().getProfile().getId();
        ZalsabexLoginResponse loginResponse = LoginHelper.getLoginResponse();
        // The login response's UserId is used only when the profile id is 0 or negative and a
        // response exists.
        if (userId <= 0) {
            if (loginResponse != null) {
                userId = loginResponse.UserId;
            }
        }
        
        // With no positive id, the result is null and no request is made; the session key is null
        // when there is no login response.
        if (userId > 0) {
            return NetworkApi.getUserProfile(userId, loginResponse == null ? null : loginResponse.SessionKey);
        }
        return null;
    }
}
