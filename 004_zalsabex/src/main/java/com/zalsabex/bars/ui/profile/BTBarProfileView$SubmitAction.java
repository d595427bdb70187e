/*
 * Supplies the submit badge that the action bar shows in edit mode.
 */
package com.zalsabex.bars.ui.profile;

import android.view.View;

import com.zalsabex.bars.R;
import com.veltenex.ui.control.BadgeItem;

class BTBarProfileView$SubmitAction extends BadgeItem {
   final  BTBarProfileView profileView;

    BTBarProfileView$SubmitAction(BTBarProfileView view) {
        this.profileView = view;
    }

    public int getDrawable() {
        return R.drawable.ok_btn;
    }

    public void doAction(View view) {
        // With edits pending, submitModification uploads any changed images and sends the update,
        // and the view stays in edit mode until the response arrives; with nothing changed it just
        // leaves edit mode.
        if (this.profileView.state.isModified) {
            this.profileView.submitModification();
        } else {
            this.profileView.state.isInEditMode = false;
            this.profileView.updateUI();
        }

    }
}
