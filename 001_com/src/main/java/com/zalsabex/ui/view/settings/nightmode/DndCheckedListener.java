/*
 * Handles the do-not-disturb checkbox. It updates the in-memory flag, redraws so the time rows
 * show or hide, sets the do_not_disturb_banner preference to 2, and starts a server save.
 */
package com.zalsabex.ui.view.settings.nightmode;

import android.widget.CompoundButton;

import com.veltenex.manager.UiPreferences;

final class DndCheckedListener implements CompoundButton.OnCheckedChangeListener
{
    final BTSettingNightModeView view;

    DndCheckedListener(BTSettingNightModeView v)
    {
        view = v;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        view.settings.enabled = isChecked;
        view.refreshView();
        UiPreferences.getInstance()._setInt("do_not_disturb_banner", 2);
        view.saveSettings();
    }
}
