package com.zalsabex.ui.view.buddy.flip;

import android.content.Context;
import android.content.Intent;

import com.zalsabex.ui.view.settings.profile.BTSettingProfileActivity;
import com.veltenex.ui.control.BaseResultListener;

/**
 * The update-avatar reminder: OK (false) opens the profile settings, "later" (true) only closes.
 */
final class ReminderDialogListener implements BaseResultListener
{
    final BTBuddyFlipView flipView;

    ReminderDialogListener(final BTBuddyFlipView view)
    {
        flipView = view;
    }

    @Override
    public final void onResult(boolean isCancel)
    {
        if (!isCancel)
        {
            Context context = flipView.getContext();
            context.startActivity(new Intent(context, BTSettingProfileActivity.class));
        }
    }
}
