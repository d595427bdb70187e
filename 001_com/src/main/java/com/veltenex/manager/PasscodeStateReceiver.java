/*
 * Copies the passcode state from the state-change broadcast into the PasscodeManager it was built
 * with; absent boolean extras read as false.
 */
package com.veltenex.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class PasscodeStateReceiver extends BroadcastReceiver
{
    final PasscodeManager passcodeManager;

    PasscodeStateReceiver(PasscodeManager paramPasscodeManager)
    {
        passcodeManager = paramPasscodeManager;
    }

    @Override
    public final void onReceive(Context paramContext, Intent paramIntent)
    {
        passcodeManager.isPasscodeSet = paramIntent.getBooleanExtra("is_passcode_set", false);
        passcodeManager.isLockAfterFiveMins = paramIntent.getBooleanExtra("is_lock_after_five_mins", false);
        // The string extras are taken as sent, and come back null if absent.
        passcodeManager.passcode = paramIntent.getStringExtra("current_passcode");
        passcodeManager.randomUuid = paramIntent.getStringExtra("random_uuid");
    }
}
