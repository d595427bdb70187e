package com.zalsabex.bars.ui.profile;

import android.view.View;

/**
 * The edit-mode home action goes through onBackPressed, so unsaved changes prompt a confirmation.
 */
class BTBarProfileView$15 implements View.OnClickListener {
   final BTBarProfileView profileView;

    BTBarProfileView$15(BTBarProfileView view) {
        this.profileView = view;
    }

    public void onClick(View view) {
        this.profileView.onBackPressed();
    }
}
