/*
 * Toggles the lock-after-five-minutes setting in PasscodeManager when the delay-lock checkbox
 * changes.
 */
package com.zalsabex.ui.view.settings.passcode;

import android.widget.CompoundButton;

import com.veltenex.manager.PasscodeManager;

final class DelayLockCheckChangeListener implements CompoundButton.OnCheckedChangeListener
{
    final BTSettingPasscodeLockView lockView;
    
    DelayLockCheckChangeListener(BTSettingPasscodeLockView lockView)
    {
        this.lockView = lockView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton checkbox, boolean isChecked)
    {
        // The new state comes from the stored flag, not from isChecked: a true flag is disabled
        // and a false one enabled, so each event flips whatever PasscodeManager holds.
        PasscodeManager manager = PasscodeManager.getInstance();
        if(manager.isLockAfterFiveMinsFlag())
        {
            manager.disableLockAfterFiveMins();
        }
        else
        {
            manager.enableLockAfterFiveMins();
        }
    }
}
