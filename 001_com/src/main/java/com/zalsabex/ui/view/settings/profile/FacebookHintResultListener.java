package com.zalsabex.ui.view.settings.profile;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.zalsabex.facebook.FacebookManager;
import com.veltenex.ui.control.BaseResultListener;

/**
 * Answer to the Facebook hint popup (false is its confirm button): on confirm the Facebook profile
 * is fetched and its fields fill the empty ones of this profile (onProfileLoaded).
 */
final class FacebookHintResultListener implements BaseResultListener {
    final BTSettingProfileView view;

    FacebookHintResultListener(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    public final void onResult(boolean cancelled) {
        if (cancelled || view.getActivity() == null) {
            return;
        }
        FacebookManager.getInstance().fetchProfile(view.getActivity(), new GraphRequest.Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                view.onProfileLoaded(response == null ? null : response.getJSONObject());
            }
        });
    }
}
