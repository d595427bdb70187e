/*
 * Records text edits posted under PROFILE_TEXT_EDIT, which is registered in onShowView, marking
 * the state modified so that submit sends an update.
 */
package com.zalsabex.bars.ui.profile;

import android.util.Pair;

import com.zalsabex.bars.R;
import com.veltenex.notify.Listener;

class BTBarProfileView$FieldEdited implements Listener {
   final BTBarProfileView profileView;

    BTBarProfileView$FieldEdited(BTBarProfileView view) {
        this.profileView = view;
    }

    public void fire(Object data) {
        this.profileView.state.isModified = true;
        // The data is a Pair whose first item is a field's string resource id; category takes an
        // Integer value, description a String, and any other key only sets isModified.
        Pair pair = (Pair) data;
        if (((Integer) pair.first).equals(R.string.bt_bar_category)) {
            this.profileView.state.categoryId = ((Integer) pair.second).intValue();
        } else if (((Integer) pair.first).equals(R.string.bt_bar_description)) {
            this.profileView.state.description = (String) pair.second;
        }

    }
}
