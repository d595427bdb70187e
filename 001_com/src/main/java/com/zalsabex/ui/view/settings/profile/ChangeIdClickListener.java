/*
 * Click listener that starts BTChangeIDActivity from the profile view on every click.
 */
package com.zalsabex.ui.view.settings.profile;

import android.view.View;

final class ChangeIdClickListener implements View.OnClickListener {
    
    final BTSettingProfileView profileView;
    ChangeIdClickListener(BTSettingProfileView profileView) {
        this.profileView = profileView;
    }
    
    @Override
    public final void onClick(View view) {
        profileView.startActivity(BTChangeIDActivity.class);
    }
}
