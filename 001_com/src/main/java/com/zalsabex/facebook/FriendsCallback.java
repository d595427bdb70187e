/*
 * Receives the Graph friends response, logs its raw body and hands the "data" array to
 * FriendsSyncTask on a bolts background thread.
 */
package com.zalsabex.facebook;

import bolts.Task;

import com.veltenex.log.Logger;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONException;

final class FriendsCallback
    implements GraphRequest.Callback {

    FriendsCallback() {
    }

    @Override
    public final void onCompleted(GraphResponse response) {
        Logger.debug(response.getRawResponse());
        // A response with no JSON body is dropped.
        if (response.getJSONObject() == null) {
            return;
        }
        try {
            Task.callInBackground(new FriendsSyncTask(response.getJSONObject().getJSONArray("data")));
        } catch (JSONException e) {
            Logger.error(e);
        }
    }

}
