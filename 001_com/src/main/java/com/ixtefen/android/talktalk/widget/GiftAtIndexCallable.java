/*
 * Callable that returns the cached gift at a list position fixed when the callable is built.
 */
package com.ixtefen.android.talktalk.widget;

import com.ixtefen.android.talktalk.plugin.data.GiftInfo;
import com.ixtefen.android.talktalk.plugin.core.GiftCache;

import java.util.List;
import java.util.concurrent.Callable;

final class GiftAtIndexCallable implements Callable<GiftInfo> {

    final int giftIndex;
    final TTSelectGiftView view;

    GiftAtIndexCallable(TTSelectGiftView view, int giftIndex) {
        this.view = view;
        this.giftIndex = giftIndex;
    }

    @Override
    public final GiftInfo call() {
        List<GiftInfo> list = GiftCache.getGiftList();
        // The index must lie within the cached list; otherwise list.get throws
        // IndexOutOfBoundsException and the surrounding task faults.
        return list.get(giftIndex);
    }

}
