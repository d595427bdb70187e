/*
 * Routes a tap on the action bar's home button, set while in edit mode, to the profile view's
 * onBackPressed.
 */
package com.zalsabex.bars.ui.profile;

import android.view.View;

class BTBarProfileView$BackClick implements View.OnClickListener {
   final BTBarProfileView profileView;

    BTBarProfileView$BackClick(BTBarProfileView view) {
        this.profileView = view;
    }

    public void onClick(View view) {
        this.profileView.onBackPressed();
    }
}
