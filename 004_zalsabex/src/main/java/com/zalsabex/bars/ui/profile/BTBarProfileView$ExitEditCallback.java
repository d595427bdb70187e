/*
 * Receives the answer to the discard-edits prompt that onBackPressed shows.
 */
package com.zalsabex.bars.ui.profile;

import com.veltenex.ui.control.PopupCallback;

class BTBarProfileView$ExitEditCallback implements PopupCallback {
   final BTBarProfileView profileView;

    BTBarProfileView$ExitEditCallback(BTBarProfileView view) {
        this.profileView = view;
    }

    public void onBBPopupConfirmBoxButtonClicked(boolean choice) {
        // Only a false choice leaves edit mode: state is refilled from dbBarInfo, dropping unsaved
        // edits, and isModified is cleared; true keeps the user editing.
        if (!choice) {
            this.profileView.state.isInEditMode = false;
            this.profileView.state.fromBarInfo(this.profileView.dbBarInfo);
            this.profileView.state.isModified = false;
            this.profileView.updateUI();
        }

    }
}
