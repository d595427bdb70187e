/*
 * Stores the font-size choice from the preferences spinner in the global chat configuration.
 */
package com.zalsabex.ui.view.settings.preference;

import com.zalsabex.R;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.config.BBUserChatConfigInfo;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.ui.control.SpinnerItemSelectedListener;

final class FontItemListener implements SpinnerItemSelectedListener
{
    final BTSettingPreferenceView view;
    
    FontItemListener(BTSettingPreferenceView view)
    {
        this.view = view;
    }
    
    @Override
    public final void onItemSelected(int position)
    {
        // Reads the current global config and replaces only fontOption with the spinner position
        // (0 small, 1 medium, 2 large). It then saves the config, selects that position again and
        // shows a toast.
        BBUserChatConfigInfo info = BBSettingsConfigManager.getInstance().getGlobalChatConfig();
        info.fontOption = position;
        BBSettingsConfigManager.getInstance().saveGlobalConfiguration(info);
        view.fontSpinner.setSelection(position);
        
        ToastManager.showToastRes(R.string.label_configuration_saved);
    }
}
