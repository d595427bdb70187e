package com.zalsabex.ui.view.flash;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.BadgeItem;

/**
 * The adjust screen's done button in the action bar saves the flash, as its save button does.
 */
final class ActionButtonListener extends BadgeItem {
    final BBFlashAdjustView view;

    ActionButtonListener(BBFlashAdjustView view) {
        this.view = view;
    }

    @Override
    public int getDrawable() {
        return R.drawable.titlebar_ic_done_a;
    }

    @Override
    public void doAction(View v) {
        BBFlashAdjustView.startSave(view);
    }
}
