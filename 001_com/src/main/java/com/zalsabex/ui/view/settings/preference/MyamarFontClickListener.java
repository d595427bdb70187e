/*
 * Opens FontSettingsDialog with the preferences view's context and the view itself when its font
 * button is clicked; BTSettingPreferenceView attaches this listener only when
 * AppConfig.useDevServer is set.
 */
package com.zalsabex.ui.view.settings.preference;

import android.view.View;

import com.zalsabex.ui.view.settings.font.FontSettingsDialog;

final class MyamarFontClickListener implements View.OnClickListener
{
    final BTSettingPreferenceView view;
    
    MyamarFontClickListener(BTSettingPreferenceView view)
    {
        this.view = view;
    }
    
    @Override
    public final void onClick(View v)
    {
        FontSettingsDialog fontView = new FontSettingsDialog(view.getContext(), view);
        fontView.show();
    }
}
