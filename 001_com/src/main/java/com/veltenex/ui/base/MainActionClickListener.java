/*
 * Click listener that posts a null event to the main-action notifier of ManagerHub on every click,
 * without using the clicked view or the stored action view.
 */
package com.veltenex.ui.base;

import android.view.View;

import com.veltenex.manager.hub.ManagerHub;

final class MainActionClickListener implements View.OnClickListener {
    final BBBaseMainActionView actionView;

    MainActionClickListener(BBBaseMainActionView view) {
        this.actionView = view;
    }

    public final void onClick(View view) {
        ManagerHub.getInstance().getMainActionNotifier().post((Object) null);
    }
}
