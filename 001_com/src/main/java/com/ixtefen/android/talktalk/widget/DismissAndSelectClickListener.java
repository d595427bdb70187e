/*
 * Click handler bound to one quantity option: it closes the popup window first, then passes the
 * stored index to selectQuantity.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

final class DismissAndSelectClickListener implements View.OnClickListener {

    final Integer giftIndex;
    final TTSelectGiftView view;

    DismissAndSelectClickListener(TTSelectGiftView view, Integer giftIndex) {
        this.view = view;
        this.giftIndex = giftIndex;
    }

    @Override
    public final void onClick(View v) {
        view.popupWindow.dismiss();
        view.selectQuantity(giftIndex.intValue());
    }

}
