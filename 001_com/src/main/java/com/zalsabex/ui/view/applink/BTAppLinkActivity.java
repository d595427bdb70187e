/*
 * Routes an incoming deep link to a screen and then finishes itself. The link is taken from a
 * bolts App Links payload or from the intent data, but matching runs on the raw intent data string
 * with any query removed. Club, radar and buzz links match with contains, while forum and video
 * links match by prefix. Any link that matches nothing, fails to parse or carries an empty video
 * id falls through to the splash screen.
 */
package com.zalsabex.ui.view.applink;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import bolts.AppLinks;

import com.zalsabex.appupdate.AppUpdateConfig;
import com.zalsabex.bars.BarAPI;
import com.zalsabex.video.player.PlayerLauncher;
import com.veltenex.app.AppConfig;
import com.veltenex.app.AppContext;
import com.veltenex.app.NetworkLevels;
import com.veltenex.log.Logger;
import com.veltenex.manager.AppStateManager;
import com.veltenex.manager.PhoneRegionHelper;

public class BTAppLinkActivity extends Activity
{
    private void navigateToSplash()
    {
        Intent intent = new Intent(this, com.zalsabex.ui.view.boarding.BTSplashActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Opens the home menu in bar-error mode with i as the error key. Callers pass 0 when bars are
     * disabled and 7 on a country mismatch.
     */
    private void navigateToHomeWithError(int i)
    {
        Intent intent = new Intent(this, com.zalsabex.ui.view.home.BTHomeMenuActivity.class);
        intent.putExtra("_nav", NetworkLevels.BAR_ERROR);
        intent.putExtra("bar_error_key", i);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(android.os.Bundle bundle)
    {
        super.onCreate(bundle);
        boolean flag = false;
        Uri uri = AppLinks.getTargetUrlFromInboundIntent(this, getIntent());
        if(uri == null)
        {
            uri = getIntent().getData();
        }
        if(uri != null)
        {
            // Even when the App Links target is non-null, a null data string goes straight to
            // splash, because matching below uses only this string.
            String s = getIntent().getDataString();
            if(s == null)
            {
                navigateToSplash();
                return;
            }
            int i = s.indexOf("?");
            if(i >= 0)
            {
                s = s.substring(0, i);
            }
            if(s.contains("zalsabex://applink/club/home"))
            {
                startActivity(new Intent(this, com.zalsabex.club.ui.home.BTClubHomeActivity.class));
                finish();
                flag = true;
            } else
            if(s.contains("zalsabex://applink/radar"))
            {
                startActivity(new Intent(this, com.zalsabex.ui.view.buddy.add.radar.BTBuddyRadarActivity.class));
                finish();
                flag = true;
            } else
            if(s.contains("zalsabex://applink/buzz/home"))
            {
                if(AppUpdateConfig.getInstance().isBarEnabled())
                {
                    startActivity(new Intent(this, com.zalsabex.ui.view.buzz.BTBuzzActivity.class));
                } else
                {
                    // With bars disabled, the home menu is opened on the buzz tab instead.
                    Intent intent = new Intent(this, com.zalsabex.ui.view.home.BTHomeMenuActivity.class);
                    intent.putExtra("_nav", NetworkLevels.BUZZ);
                    startActivity(intent);
                }
                finish();
                flag = true;
            } else
            if(s.startsWith("zalsabex://applink/forum/"))
            {
                try
                {
                    String as[] = s.replace("zalsabex://applink/forum/", "").split("/");
                    int j;
                    int k;
                    long l;
                    if(as.length > 0 && as[0].length() > 0)
                    {
                        j = Integer.valueOf(as[0]).intValue();
                    } else
                    {
                        j = 0;
                    }
                    if(as.length > 2)
                    {
                        k = Integer.valueOf(as[2]).intValue();
                    } else
                    {
                        k = 0;
                    }
                    if(as.length > 3)
                    {
                        l = Long.valueOf(as[3]).longValue();
                    } else
                    {
                        l = 0L;
                    }
                    // Bars being disabled wins over a country mismatch. A country of 0, from an
                    // empty or missing first part, skips the country check.
                    if(!AppUpdateConfig.getInstance().isBarEnabled())
                    {
                        navigateToHomeWithError(0);
                    } else
                    if(j > 0 && j != PhoneRegionHelper.getCurrentCountryCode())
                    {
                        navigateToHomeWithError(7);
                    } else
                    {
                        BarAPI.navigatePostViewFromFacebook(this, k, l);
                    }
                    finish();
                    flag = true;
                }
                catch(NumberFormatException numberformatexception)
                {
                    // A non-numeric part lands here with flag still false, so the user ends up on
                    // the splash screen.
                    Logger.error(numberformatexception);
                }
                catch(IndexOutOfBoundsException indexoutofboundsexception)
                {
                    Logger.error(indexoutofboundsexception);
                }
            } else
            if(s.startsWith("zalsabex://applink/video/"))
            {
                // Trimming makes a whitespace-only id count as empty, which leads to splash.
                String s1 = s.replace("zalsabex://applink/video/", "").trim();
                if(!TextUtils.isEmpty(s1))
                {
                    String s2 = PlayerLauncher.decodeVideoId(s1);
                    // If the app is not active, the player intent is wrapped in the restart
                    // activity's intent under AppConfig.systemIntentKey instead of being started
                    // directly.
                    if(AppStateManager.getInstance().isActive())
                    {
                        PlayerLauncher.launchFromLocation(this, s2, "", false);
                    } else
                    {
                        Intent intent2 = PlayerLauncher.createLocationIntent(this, s2, "", false);
                        Intent intent3 = new Intent(this, AppContext.getRestartActivity());
                        intent3.putExtra(AppConfig.systemIntentKey, intent2);
                        startActivity(intent3);
                    }
                    finish();
                    flag = true;
                }
            }
        }
        // flag is set only by a branch that has already started a screen and finished.
        if(!flag)
        {
            navigateToSplash();
        }
    }
}
