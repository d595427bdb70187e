/*
 * Opens the font settings dialog on click, building a new dialog each time from the application
 * context and the activity's root view.
 */
package com.zalsabex.ui.view.boarding;

import android.view.View;

import com.zalsabex.ui.view.settings.font.FontSettingsDialog;

final class SettingsClickListener implements View.OnClickListener {

    final BTQuickLoginActivity activity;

    SettingsClickListener(BTQuickLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        FontSettingsDialog dialog;

        dialog = new FontSettingsDialog(
                activity.getApplicationContext(), activity.rootView);

        dialog.show();
    }
}
