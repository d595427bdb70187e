/*
 * Opens BTPasscodeActivity in modify mode from the passcode settings view's activity when the
 * change-passcode row is clicked; onShowView attaches this listener only while a passcode is set.
 */
package com.zalsabex.ui.view.settings.passcode;

import android.view.View;

import com.veltenex.ui.view.passcode.BTPasscodeActivity;

final class ChangePasscodeClickListener implements View.OnClickListener
{
    final BTSettingPasscodeLockView lockView;
    
    ChangePasscodeClickListener(BTSettingPasscodeLockView lockView)
    {
        this.lockView = lockView;
    }

    @Override
    public final void onClick(View view)
    {
        // start passcode lock
        BTPasscodeActivity.startModify(lockView.getActivity());
        
    }
}
