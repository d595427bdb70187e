/*
 * Forwards a tap on the notification row to the options callback when one is set, then closes the
 * popup in either case.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

final class NotificationClickListener implements View.OnClickListener {
    final EffectsPopupWindow owner;

    NotificationClickListener(EffectsPopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onNotificationSelected();
        }
        owner.dismiss();
    }
}
