/*
 * Dismiss listener for the profile view's popup that does nothing, so closing the popup triggers
 * no extra work.
 */
package com.ixtefen.android.talktalk.widget;

import android.widget.PopupWindow;

final class EmptyDismissListener implements PopupWindow.OnDismissListener {

    final TTUserProfileView view;

    EmptyDismissListener(TTUserProfileView view) {
        this.view = view;
    }

    @Override
    public final void onDismiss() {
    }

}
