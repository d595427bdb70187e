/*
 * Click handler that only dismisses the gift view's popup window; any dismiss listener on that
 * popup then runs as usual.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

final class DismissClickListener2 implements View.OnClickListener {

    final TTSelectGiftView view;

    DismissClickListener2(TTSelectGiftView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.popupWindow.dismiss();
    }

}
