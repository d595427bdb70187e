/*
 * Result listener for the profile view. When the result is not accepted, it asks FacebookManager
 * to fetch the profile, passing a ProfileFacebookCallback that wraps this listener.
 */
package com.zalsabex.ui.view.settings.profile;

import com.zalsabex.facebook.FacebookManager;
import com.veltenex.ui.control.BaseResultListener;

final class ActivityCheckCallback implements BaseResultListener {
    
    final BTSettingProfileView profileView;
    ActivityCheckCallback(BTSettingProfileView profileView) {
        this.profileView = profileView;
    }
    
    @Override
    public final void onResult(boolean accepted) {
        // An accepted result does nothing here.
        if (!accepted) {
            final ProfileFacebookCallback facebookCallback = new ProfileFacebookCallback(this);
            FacebookManager.getInstance().fetchProfile(profileView.getActivity(), facebookCallback);
        }
    }
}
