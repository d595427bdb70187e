package com.zalsabex.ui.view.buddy.add.shake;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.zalsabex.R;
import com.veltenex.log.Logger;
import com.veltenex.manager.core.ToastManager;

/**
 * Opens the phone's location settings, where the location service is turned on.
 */
final class ShakeTurnOnListener implements View.OnClickListener
{
    private final BTBuddyShakeView shakeView;

    ShakeTurnOnListener(BTBuddyShakeView view)
    {
        shakeView = view;
    }

    @Override
    public void onClick(View view)
    {
        try
        {
            shakeView.getActivity().startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
        } catch (ActivityNotFoundException e)
        {
            Logger.error(e);
            ToastManager.showToastRes(R.string.hud_location_settings_not_found);
        }
    }
}
