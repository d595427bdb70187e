/*
 * Callable that resolves a mission's item id to cached gift info for the mission panel.
 */
package com.ixtefen.android.talktalk.widget;

import com.ixtefen.android.talktalk.plugin.data.GiftInfo;
import com.ixtefen.android.talktalk.plugin.core.GiftCache;
import com.ixtefen.android.talktalk.plugin.network.Mission2;

import java.util.concurrent.Callable;

final class GiftByIdCallable implements Callable<GiftInfo> {

    final MissionPanel panel;
    final Mission2 giftId;

    GiftByIdCallable(MissionPanel panel, Mission2 giftId) {
        this.panel = panel;
        this.giftId = giftId;
    }

    @Override
    public final GiftInfo call() {
        // The cast narrows itemId to the int key that the cache lookup takes.
        return GiftCache.getGift((int)giftId.itemId);
    }

}
