/*
 * Title-bar done button for the change-ID view. It hides the soft keyboard, then opens the confirm
 * prompt when validateId accepts the entry, or restores the current ID through loadCurrentId.
 */
package com.zalsabex.ui.view.settings.profile;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.BadgeItem;
import com.veltenex.ui.control.KeyboardUtils;

final class ChangeIdDoneAction extends BadgeItem {
    final BTChangeIDView view;

    ChangeIdDoneAction(BTChangeIDView view) {
        super();
        this.view = view;
    }

    @Override
    public final int getDrawable() {
        return R.drawable.titlebar_ic_done_a;
    }

    @Override
    public final void doAction(View clicked) {
        // The keyboard is hidden before validation, so it is gone whichever branch runs.
        KeyboardUtils.hideSoftInput(this.view);
        if (BTChangeIDView.validateId(this.view)) {
            BTChangeIDView.showConfirmPrompt(this.view);
        } else {
            this.view.loadCurrentId();
        }

    }
}
