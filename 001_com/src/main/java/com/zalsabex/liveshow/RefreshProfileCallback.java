/*
 * Last step of the live show chain, run on a background thread whatever the earlier steps
 * returned. With a valid session key it fetches the gift list and stores it in GiftCache.
 */
package com.zalsabex.liveshow;

import android.text.TextUtils;

import com.zalsabex.liveshow.login.LoginSessionCache;
import com.ixtefen.android.talktalk.plugin.data.GiftList;
import com.ixtefen.android.talktalk.plugin.core.GiftCache;
import com.ixtefen.android.talktalk.plugin.network.NetworkApi;
import com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse;

final class RefreshProfileCallback implements bolts.Continuation {
    @Override
    public final Object then(bolts.Task task) throws Exception {
        ZalsabexLoginResponse response = LoginSessionCache.getCached();
        if (response != null && !TextUtils.isEmpty(response.SessionKey)) {
            int version = GiftCache.getMyGiftCount();
            GiftList giftList = NetworkApi.getGiftList(response.SessionKey, GiftCache.getMyGiftCount());
            // store the list only when it is newer than the cached one or nothing is cached yet
            if (giftList != null && (version < giftList.version || version == 0) && giftList.gifts != null) {
                GiftCache.saveMyGifts(giftList);
            }
        }
        return null;
    }
}
