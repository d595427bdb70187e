/*
 * Title-bar done action for the circle info view: a badge item with the done icon whose action
 * runs submit only when a network is available.
 */
package com.zalsabex.ui.view.buzz.circle;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.network.NetworkUtil;
import com.veltenex.ui.control.BadgeItem;

final class DoneActionButton extends BadgeItem {
    final BTBuzzCircleInfoView view;    
    
    DoneActionButton(BTBuzzCircleInfoView view) {
        this.view = view;
    }
    
    @Override
    public final int getDrawable() {
        return R.drawable.titlebar_ic_done_a;
    }
    
    @Override
    public final void doAction(View v) {
        // Without a network the user gets a toast and no request is built, so the form stays as it
        // is.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastManager.showToastRes(R.string.text_please_check_network_connection);
        } else {            
            view.submit();
        }
    }
    
}
