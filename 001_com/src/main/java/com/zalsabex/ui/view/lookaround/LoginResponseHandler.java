/*
 * Continuation run after the login task. It logs whether login succeeded, then requests the
 * channel list with the session key. It returns that list in random order, or null when no list
 * came back.
 */
package com.zalsabex.ui.view.lookaround;

import java.util.Collections;

import com.zalsabex.R;
import com.veltenex.app.SignatureVerifier;
import com.veltenex.log.Logger;
import com.veltenex.manager.core.ToastManager;
import com.ixtefen.android.talktalk.plugin.network.ChannelListResponse;
import com.ixtefen.android.talktalk.plugin.network.NetworkApi;
import com.ixtefen.android.talktalk.plugin.network.request.ZalsabexLoginJob;
import com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse;

import bolts.Continuation;
import bolts.Task;

final class LoginResponseHandler implements Continuation {
    final BTLookAroundView view;

    LoginResponseHandler(BTLookAroundView v) {
        view = v;
    }

    @Override
    public final Object then(Task task) throws Exception {
        ZalsabexLoginResponse result = (ZalsabexLoginResponse) task.getResult();
        if (result != null && result.ErrorCode.intValue() == ZalsabexLoginJob.NONE_CODE) {
            Logger.debug("login TalkTalk successfully");
        } else {
            Logger.error("cannot login properly");
            // The toast appears only in debug mode; otherwise the failure is only logged.
            if (SignatureVerifier.debugMode) {
                ToastManager.showToastRes(R.string.bt_live_streaming_not_available);
            }
        }
        // A failed or null login still goes on to fetch channels, using an empty session key.
        String session = result != null ? result.SessionKey : "";
        ChannelListResponse channels = NetworkApi.getChannelList(session, 30, 768);
        if (channels == null || channels.channels == null) {
            return null;
        }
        // The shuffle is in place, so the returned response carries the reordered list.
        Collections.shuffle(channels.channels);
        return channels;
    }
}
