/*
 * Looks up the gift named in a send-gift response in the gift cache, and notifies the view that a
 * gift was sent when that gift's index is set.
 */
package com.ixtefen.android.talktalk.widget;

import com.ixtefen.android.talktalk.plugin.data.GiftInfo;
import com.ixtefen.android.talktalk.plugin.core.GiftCache;
import com.ixtefen.android.talktalk.protocol.SendGiftResponse;

import java.util.concurrent.Callable;

final class CheckGiftSentTask implements Callable<Void> {

    final SendGiftResponse response;
    final TTSelectGiftView view;

    CheckGiftSentTask(TTSelectGiftView view, SendGiftResponse response) {
        this.view = view;
        this.response = response;
    }

    @Override
    public final Void call() {
        GiftInfo sentGift = GiftCache.getGift(response.NewGiftId.intValue());
        // An index of -1 is the only value that suppresses onGiftSent.
        if (sentGift.index != -1) {
            view.onGiftSent();
        }
        return null;
    }

}
