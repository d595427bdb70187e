/*
 * Hosts the shake screen. Two static launchers build an Intent whose extras the view reads later,
 * and the UI build step installs a new BTBuddyShakeView as the whole content. On destroy the
 * activity passes teardown to that view before the activity itself goes.
 */
package com.zalsabex.ui.view.buddy.add.shake;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BTBuddyShakeActivity extends BBBaseActionActivity
{

    public static void startWithLocation(Context caller, float latitude, float longitude)
    {
        Intent startIntent = new Intent(caller, BTBuddyShakeActivity.class);
        Bundle data = new Bundle();
        // The view reads these floats back and skips them when both are 0.0, so a zero position
        // behaves the same as no position at all.
        data.putFloat("latitude", latitude);
        data.putFloat("longitude", longitude);
        startIntent.putExtras(data);
        caller.startActivity(startIntent);
    }

    public static void start(Context caller)
    {
        Intent startIntent = new Intent(caller, BTBuddyShakeActivity.class);
        Bundle data = new Bundle();
        data.putBoolean("start_shake", false);
        startIntent.putExtras(data);
        caller.startActivity(startIntent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState)
    {
        super._onUIBuild(savedInstanceState);

        shakeView = new BTBuddyShakeView(this);
        setContentView(shakeView);
    }

    private BTBuddyShakeView shakeView;

    @Override
    protected void onDestroy()
    {
        // The reference is nulled after teardown, so the view's onDestroy runs at most once from
        // here, and not at all if the UI was never built.
        if (shakeView != null)
        {
            shakeView.onDestroy();
            shakeView = null;
        }
        super.onDestroy();
    }
}
