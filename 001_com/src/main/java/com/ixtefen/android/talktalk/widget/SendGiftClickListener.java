/*
 * Handles the send button: it posts a click event, then reports an error, posts a flower event, or
 * confirms or sends the selected gift.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

import com.ixtefen.android.talktalk.plugin.network.handler.event.GiftErrorEvents;
import com.ixtefen.android.talktalk.protocol.SendGiftResponse.SendGiftErrorType;

final class SendGiftClickListener implements View.OnClickListener {

    final TTSelectGiftView view;

    SendGiftClickListener(TTSelectGiftView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.eventBus.post("GiftSendButtonClickedEvent");
        // A channel that is not ready or does not allow chat is reported as an unknown server
        // error before any gift check.
        if (!view.chatChannel.isReady() || !view.chatChannel.canChat()) {
            view.eventBus.post(GiftErrorEvents.buildErrorEvent(SendGiftErrorType.GiftServerUnknownError));
        } else if (view.flowerSelected) {
            view.eventBus.post("SendFlowerEvent");
        } else if (view.selectedGift != null) {
            // A receiver index of -1 stops the send with the receiver-not-in-channel error.
            if (view.receiverIndex == -1) {
                view.eventBus.post(GiftErrorEvents.buildErrorEvent(SendGiftErrorType.ReceiverNotInChannel));
                return;
            }
            // Without a limiter, or unless it records do-not-ask for this user, the confirmation
            // panel is filled and shown instead of sending.
            if (view.sendLimiter == null || !view.sendLimiter.isDontAsk(view.currentUser.getId())) {
                view.confirmPanel.setGiftImage(view.selectedGift.getIconUrl());
                view.confirmPanel.setGiftQuantity(view.giftQuantity);
                view.confirmPanel.setSingerAvatar(view.singerAvatar);
                view.confirmPanel.setSingerName(view.singerName);
                // Cost is the silver price times the quantity in long arithmetic; 50 silver times
                // 3 gives 150.
                view.confirmPanel.setCost(String.valueOf(view.selectedGift.silverCost * (long)view.giftQuantity));
                view.confirmPanel.show();
            } else {
                view.sendGift();
            }
        }
    }
}
