/*
 * Fetches a user profile for the view's item in two network calls: it maps the item's user id to a
 * second id through getDjInfos, then loads the profile for that id. Both calls reuse the session
 * key of the current login response. The result is null when there is no login response or no
 * mapped id; otherwise it is whatever getUserProfile returns.
 */
package com.zalsabex.ui.view.profile.refactored.cell.item;

import android.util.SparseIntArray;

import com.zalsabex.liveshow.login.LoginHelper;
import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.network.NetworkApi;
import com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse;

import java.util.Arrays;
import java.util.concurrent.Callable;

final class TalkTalkAcquireCallable implements Callable {
    final BLiveInfoItemView view;

    TalkTalkAcquireCallable(BLiveInfoItemView bLiveInfoItemView) {
        view = bLiveInfoItemView;
    }

    @Override
    public final Object call() throws Exception {
        Object info = null;
        ZalsabexLoginResponse loginResponse = LoginHelper.getLoginResponse();
        if (loginResponse != null) {
            SparseIntArray sparseIntArray = NetworkApi.getDjInfos(Arrays.asList(view.item.userId), loginResponse.SessionKey);
            // A missing key and an empty result both yield 0, which ends the lookup with a null
            // result.
            int talkTalkId = sparseIntArray.size() > 0 ? sparseIntArray.get(view.item.userId, 0) : 0;
            if (talkTalkId != 0) {
                Logger.d("acquire talktalk %d %d", view.item.userId, talkTalkId);
                info = NetworkApi.getUserProfile(talkTalkId, loginResponse.SessionKey);
            }
        }
        return info;
    }
}
