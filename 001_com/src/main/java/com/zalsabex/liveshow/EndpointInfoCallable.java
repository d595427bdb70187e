/*
 * Background step of LiveShowNavigator.startLiveShow that asks the network API for a singer's
 * stream channel, using the session key of the cached login.
 */
package com.zalsabex.liveshow;

import android.text.TextUtils;

import com.zalsabex.liveshow.login.LoginSessionCache;
import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.network.NetworkApi;
import com.ixtefen.android.talktalk.plugin.network.StreamChannel;
import com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse;

import java.util.concurrent.Callable;

final class EndpointInfoCallable implements Callable<StreamChannel> {
    final String singerId;

    EndpointInfoCallable(String str) {
        this.singerId = str;
    }

    @Override
    public final StreamChannel call() throws Exception {
        ZalsabexLoginResponse response = LoginSessionCache.getCached();
        // Without a cached login, or with an empty key, no request is made; the null result sends
        // EndpointResultHandler to the show-ended screen.
        if (response == null || TextUtils.isEmpty(response.SessionKey)) {
            Logger.log("can not get live show endpoint info session key null");
            return null;
        }
        return NetworkApi.getStreamChannel(this.singerId, response.SessionKey);
    }
}
