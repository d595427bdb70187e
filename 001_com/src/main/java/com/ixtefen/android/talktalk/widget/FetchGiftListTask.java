/*
 * Background task that refreshes the cached gift list from the network and returns the new list,
 * or null when no newer list was fetched.
 */
package com.ixtefen.android.talktalk.widget;

import android.text.TextUtils;

import com.ixtefen.android.talktalk.plugin.data.GiftInfo;
import com.ixtefen.android.talktalk.plugin.data.GiftList;
import com.ixtefen.android.talktalk.plugin.core.AppContext;
import com.ixtefen.android.talktalk.plugin.core.GiftCache;
import com.ixtefen.android.talktalk.plugin.network.NetworkApi;

import java.util.List;
import java.util.concurrent.Callable;

final class FetchGiftListTask implements Callable<List<GiftInfo>> {

    final TTSelectGiftView view;

    FetchGiftListTask(TTSelectGiftView view) {
        this.view = view;
    }

    @Override
    public final List<GiftInfo> call() throws Exception {
        String token = AppContext.getInstance().getSession().getToken();
        // Without a session token no request is made, and the task returns null.
        if (!TextUtils.isEmpty(token) ) {
            // The cached gift count is sent as the offset and then compared with the server
            // version; only a higher version with a non-null gift list is saved and returned.
            int offset = GiftCache.getGiftCount();
            GiftList gifts = NetworkApi.getGiftList(token, offset);
            if (gifts != null && offset < gifts.version && gifts.gifts != null) {
                GiftCache.saveMyGifts(gifts);
                return GiftCache.getGiftList();
            }
        }
        // no valid gift list
        return null;
    }

}
