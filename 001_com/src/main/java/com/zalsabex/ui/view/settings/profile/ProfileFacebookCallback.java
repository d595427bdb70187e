/*
 * Graph API callback that passes the response's JSON object, unchecked, to the owner's
 * profileView.onProfileLoaded. Any handling of an empty or failed response lies there.
 */
package com.zalsabex.ui.view.settings.profile;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

final class ProfileFacebookCallback implements GraphRequest.Callback {
    final ActivityCheckCallback owner;

    ProfileFacebookCallback(ActivityCheckCallback callback) {
        super();
        this.owner = callback;
    }

    @Override
    public final void onCompleted(GraphResponse response) {
        JSONObject json = response.getJSONObject();
        this.owner.profileView.onProfileLoaded(json);
    }
}
