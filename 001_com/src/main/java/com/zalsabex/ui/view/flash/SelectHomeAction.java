package com.zalsabex.ui.view.flash;

import android.view.View;

/**
 * The select screen's home button: asks before leaving, as the back key does.
 */
final class SelectHomeAction implements View.OnClickListener {
    final BBFlashSelectView view;

    SelectHomeAction(BBFlashSelectView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.showExitDialog();
    }
}
