package com.zalsabex.ui.view.settings.about;

import android.view.View;

/**
 * Home action of the about screen: closes it.
 */
final class Companion implements View.OnClickListener {
    final BTSettingAboutView aboutView;

    Companion(BTSettingAboutView view) {
        this.aboutView = view;
    }

    @Override
    public final void onClick(View view) {
        this.aboutView.finishActivity();
    }
}
