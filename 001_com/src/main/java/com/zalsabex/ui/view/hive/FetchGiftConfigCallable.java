/*
 * Background job that fetches the gift list, passing the cached gift count as the known version.
 * It saves the response only when it reports a higher version and a non-empty gift list.
 */
package com.zalsabex.ui.view.hive;

import com.ixtefen.android.talktalk.plugin.core.GiftCache;
import com.ixtefen.android.talktalk.plugin.data.GiftListResponse;
import com.ixtefen.android.talktalk.plugin.network.NetworkApi;

import java.util.concurrent.Callable;

final class FetchGiftConfigCallable implements Callable {

    final BTHiveView hive;

    FetchGiftConfigCallable(BTHiveView hive) {
        this.hive = hive;
    }

    @Override
    public final Object call() throws Exception {
        final int version = GiftCache.getGiftCount();
        GiftListResponse response = NetworkApi.fetchGiftList(version);
        if (response != null && response.version > version && response.gifts != null && !response.gifts.isEmpty()) {
            GiftCache.saveGifts(response);
        }
        return null;
    }
}
