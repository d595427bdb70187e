/*
 * Callable that returns the gift cache's current gift list, so a cache read can run as a bolts
 * task whose result feeds a continuation.
 */
package com.ixtefen.android.talktalk.widget;

import com.ixtefen.android.talktalk.plugin.data.GiftInfo;
import com.ixtefen.android.talktalk.plugin.core.GiftCache;

import java.util.List;
import java.util.concurrent.Callable;

final class GiftListCallable implements Callable<List<GiftInfo>> {

    final TTSelectGiftView view;

    GiftListCallable(TTSelectGiftView view) {
        this.view = view;
    }

    @Override
    public final List<GiftInfo> call() {
        return GiftCache.getGiftList();
    }

}
