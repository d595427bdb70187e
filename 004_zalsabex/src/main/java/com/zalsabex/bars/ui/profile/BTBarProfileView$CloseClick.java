/*
 * Closes the profile activity when the action bar's home button is tapped outside edit mode.
 */
package com.zalsabex.bars.ui.profile;

import android.view.View;

class BTBarProfileView$CloseClick implements View.OnClickListener {
   final  BTBarProfileView profileView;

    BTBarProfileView$CloseClick(BTBarProfileView view) {
        this.profileView = view;
    }

    public void onClick(View view) {
        this.profileView.finishActivity();
    }
}
