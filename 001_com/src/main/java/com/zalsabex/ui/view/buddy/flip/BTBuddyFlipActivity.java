/*
 * Hosts the swipe-card screen and starts flipping. It builds a BTBuddyFlipView, for the intent's
 * uid when one is given, and sets it as the content. Results for request code 257 go to
 * FlipActivityResultCallback, which works on this same flipView. A full-screen BTFlipTutorialView
 * is laid over the content when the flip_like_tutorial preference is unset, location permissions
 * are held and the device supports tutorials.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import com.veltenex.device.DeviceUtil;
import com.veltenex.manager.UiPreferences;
import com.veltenex.permission.PermissionUtil;
import com.veltenex.ui.base.BBBaseActionActivity;

public class BTBuddyFlipActivity extends BBBaseActionActivity
{
    BTBuddyFlipView flipView;

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState)
    {
        super._onUIBuild(savedInstanceState);
        // -1 is both the default for a missing extra and the value that selects the constructor
        // without a user id.
        int uid = getIntent().getIntExtra("uid", -1);
        if (uid != -1)
        {
            flipView = new BTBuddyFlipView(this, uid);
        }
        else
        {
            flipView = new BTBuddyFlipView(this);
        }
        flipView.startFlip();
        setContentView(flipView);
        this.registerActivityForResultCallback(257,
                new FlipActivityResultCallback(this));

        // Despite its name, this flag is true while the preference is still false, that is, until
        // the tutorial's checkbox has stored true.
        boolean neverShowTutorial = !UiPreferences.getInstance()._getBoolean("flip_like_tutorial", false);
        if(neverShowTutorial && PermissionUtil.hasPermissions(PermissionUtil.locationPermissions)
                && DeviceUtil.isTutorialSupported()){
            ViewGroup contentView = (ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content);
            BTFlipTutorialView.showIn(contentView);
        }
    }

    @Override
    public void onBackPressed()
    {
        // With flip_default set, back opens BTHomeMenuActivity and finishes this screen instead of
        // the default back behaviour.
        if(this.getIntent().getBooleanExtra("flip_default", false))
        {
            Intent intent = new Intent(this, BTHomeMenuActivity.class);
            startActivity(intent);
            finish();
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        flipView = null;
    }

    @Override
    protected void onPermissionCancelled()
    {
        super.onPermissionCancelled();
        // Cancelling a permission request closes the screen.
        this.finish();
    }
}
