/*
 * Click handler that forwards a click on the gift panel to the view's panel callback, and does
 * nothing while none is set.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

final class GiftPanelClickListener implements View.OnClickListener {

    final TTSelectGiftView view;

    GiftPanelClickListener(TTSelectGiftView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (view.panelCallback != null) {
            view.panelCallback.onPanelClick();
        }
    }

}
