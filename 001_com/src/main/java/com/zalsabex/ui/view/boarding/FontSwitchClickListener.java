package com.zalsabex.ui.view.boarding;

import android.view.View;

import com.zalsabex.ui.view.settings.font.FontSettingsDialog;

/**
 * The boarding screen's font switch button (dev-server builds only): opens the font settings
 * dialog anchored on the activity's root view.
 */
final class FontSwitchClickListener implements View.OnClickListener {

    final BTBoardingActivity activity;

    FontSwitchClickListener(BTBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        FontSettingsDialog dialog = new FontSettingsDialog(
                activity.getApplicationContext(), activity.rootView);
        dialog.show();
    }
}
