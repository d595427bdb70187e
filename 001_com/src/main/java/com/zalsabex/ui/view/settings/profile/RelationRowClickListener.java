package com.zalsabex.ui.view.settings.profile;

import android.view.View;

/**
 * Opens the relationship list.
 */
final class RelationRowClickListener implements View.OnClickListener {
    final BTSettingProfileView view;

    RelationRowClickListener(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        BTSettingProfileView.access$9900(view);
    }
}
