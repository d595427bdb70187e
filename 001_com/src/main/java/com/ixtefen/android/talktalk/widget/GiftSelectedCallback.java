/*
 * Continuation that stores the chosen gift, shows its detail view, sets up the quantity controls
 * for it, and then refreshes the send state.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

import com.ixtefen.android.talktalk.plugin.data.GiftInfo;
import com.ixtefen.android.talktalk.protocol.GiftType;

final class GiftSelectedCallback implements bolts.Continuation {

    final TTSelectGiftView view;

    GiftSelectedCallback(TTSelectGiftView view) {
        this.view = view;
    }

    @Override
    public final Object then(bolts.Task task) {
        view.selectedGift = (GiftInfo) task.getResult();
        view.giftDetailView.setVisibility(View.VISIBLE);
        // Flowers get a fixed quantity: the button shows the gift counter's count (0 when there is
        // no counter), and the plus, minus and quantity buttons are disabled.
        if (view.selectedGift.giftId == GiftType.GIFT_FLOWER.getValue()) {
            view.flowerSelected = true;
            view.followButton.setText(String.valueOf(view.giftCounter == null ? 0 : view.giftCounter.getCount()));
            view.plusButton.setEnabled(false);
            view.minusButton.setEnabled(false);
            view.followButton.setEnabled(false);
        } else {
            view.flowerSelected = false;
            // Any other gift reapplies the last chosen quantity and re-enables the controls.
            view.selectQuantity(view.giftQuantity);
            view.plusButton.setEnabled(true);
            view.minusButton.setEnabled(true);
            view.followButton.setEnabled(true);
        }
        view.updateSendState();
        return null;
    }

}
