/*
 * Handles the passcode checkbox on the passcode settings view by either clearing the passcode or
 * starting passcode setup.
 */
package com.zalsabex.ui.view.settings.passcode;

import android.widget.CompoundButton;

import com.veltenex.manager.PasscodeManager;
import com.veltenex.ui.view.passcode.BTPasscodeActivity;

final class PasscodeCheckChangeListener implements CompoundButton.OnCheckedChangeListener
{
    final BTSettingPasscodeLockView lockView;
    
    PasscodeCheckChangeListener(BTSettingPasscodeLockView lockView)
    {
        this.lockView = lockView;
    }
    
    @Override
    public final void onCheckedChanged(CompoundButton checkbox, boolean isChecked)
    {
        PasscodeManager manager = PasscodeManager.getInstance();
        // The branch follows PasscodeManager, not isChecked. With a passcode set, it is cleared
        // and the delay and change rows are hidden at once. Without one, BTPasscodeActivity opens
        // in modify mode to create it, and the other rows reappear only when onShowView next finds
        // a passcode set.
        if(manager.isPasscodeSetFlag())
        {
            // clear passcode
            manager.clearPasscode();
            
            // hide other lock options
            lockView.hideLockOptions();
        }
        else 
        {
            // start passcode lock
            BTPasscodeActivity.startModify(lockView.getActivity());
        }
    }
}
