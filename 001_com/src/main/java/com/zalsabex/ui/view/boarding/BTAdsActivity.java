/*
 * Full-screen ad screen. It reads a navigation target and two image strings from the launching
 * intent and shows an AdsView. On resume it schedules an AdsDisplayTask after 2.5 seconds, but
 * only when adReady is set and the app is not passcode-locked. Back closes the screen and opens
 * the screen chosen by the navigation id.
 */
package com.zalsabex.ui.view.boarding;

import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.club.ui.lookaround.BTClubLookAroundActivity;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.PasscodeManager;
import com.veltenex.ui.base.BBBaseActivity;

public class BTAdsActivity extends BBBaseActivity {
    
    private int navigateActivityId = 0;
	boolean adReady = false;
	String imageBody = "";
	String imageTitle = "";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The extras are read before super.onCreate, so the fields already hold their values when
        // the parent's setup runs.
        navigateActivityId = getIntent().getIntExtra("ads.navigate.activity", 0);
        imageBody = getIntent().getStringExtra("ads.image_body");
        imageTitle = getIntent().getStringExtra("ads.image.title");
        super.onCreate(savedInstanceState);
    }

    @Override
	protected void onResume() {
		super.onResume();
		if (adReady && !PasscodeManager.getInstance().isAppLocked()) {
			// The delay is 2500 ms. Nothing is scheduled while the passcode lock is active.
			LoopScheduler.getInstance().schedule(new AdsDisplayTask(this), 2500);
		}
	}

    @Override
    protected void _onUIBuild(Bundle savedInstanceState)
    {
        super._onUIBuild(savedInstanceState);
        setContentView(new AdsView(this, this, (byte) 0));
    }

    @Override
    public void onBackPressed()
    {
        this.finish();

        // Id 0 is also the default when the extra is missing, and it opens the home menu with the
        // profile pop flag. Id 1 opens club look-around. Any other id only finishes this screen.
        switch (navigateActivityId)
        {
        case 0:
            Intent homeMenuIntent = new Intent(this, BTHomeMenuActivity.class);
            homeMenuIntent.putExtra("home_show_profile_pop", true);
            this.startActivity(homeMenuIntent);
            break;
        case 1:
            this.startActivity(new Intent(this, BTClubLookAroundActivity.class));
            break;
        default:
            break;
        }
    }
}
