/*
 * Supplies the settings badge that the action bar shows to owners and admins. A tap switches the
 * view into edit mode, and updateUI then swaps in the back and submit actions.
 */
package com.zalsabex.bars.ui.profile;

import android.view.View;

import com.zalsabex.bars.R;
import com.veltenex.ui.control.BadgeItem;

class BTBarProfileView$SettingsAction extends BadgeItem {
   final BTBarProfileView profileView;

    BTBarProfileView$SettingsAction(BTBarProfileView view) {
        this.profileView = view;
    }

    public int getDrawable() {
        return R.drawable.profile_settings_icon;
    }

    public void doAction(View view) {
        this.profileView.state.isInEditMode = true;
        this.profileView.updateUI();
    }
}
