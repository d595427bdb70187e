/*
 * Dismisses the popup window given at construction; the description popup sets it on its whole
 * content, so any tap closes it.
 */
package com.zalsabex.android.video;

import android.view.View;
import android.widget.PopupWindow;

final class PopupDismissClickListener
implements View.OnClickListener {

    final PopupWindow popupWindow;

    @Override
    public final void onClick(View it) {
        this.popupWindow.dismiss();
    }

    PopupDismissClickListener(PopupWindow window) {
        this.popupWindow = window;
    }
}
