/*
 * Saves the auto-save-image switch to UiPreferences and confirms the change with a toast.
 */
package com.zalsabex.ui.view.settings.preference;

import android.widget.CompoundButton;

import com.zalsabex.R;
import com.veltenex.manager.UiPreferences;
import com.veltenex.manager.core.ToastManager;

final class AutoSaveCheckListener implements CompoundButton.OnCheckedChangeListener
{
    final BTSettingPreferenceView view;
    
    AutoSaveCheckListener(BTSettingPreferenceView view)
    {
        this.view = view;
    }
    
    @Override
    public final void onCheckedChanged(CompoundButton checkbox, boolean isChecked)
    {
        // The key must match the one BTSettingPreferenceView reads for the switch's starting
        // state; the value stored is the switch's new checked state.
        UiPreferences.getInstance()._setBoolean("auto_save_image", isChecked);
        ToastManager.showToastRes(R.string.label_configuration_saved);
    }
}
