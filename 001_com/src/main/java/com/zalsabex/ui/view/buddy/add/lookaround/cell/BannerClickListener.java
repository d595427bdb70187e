/*
 * Handles a tap on a banner ad cell by reading the host's current ad. Game id 1 is treated as an
 * outside Android package named by getAndroid: the app is launched if installed, otherwise a
 * download link or a store page is opened. Any other id navigates to that game inside the app.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.zalsabex.game.helper.PackageHelper;
import com.zalsabex.gameapi.GameAPI;
import com.zalsabex.gameapi.IGameAPI;
import com.veltenex.app.AppContext;
import com.veltenex.log.Logger;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

final class BannerClickListener implements View.OnClickListener {
    final BTBannerAdItemHost host;

    BannerClickListener(BTBannerAdItemHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        IGameAPI gameAPI = new GameAPI();
        if(host.ad.getGameId() == 1) {
            if(PackageHelper.isAppInstalled(host.ad.getAndroid())) {
                PackageHelper.launch(view.getContext(), host.ad.getAndroid());
            } else if(GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(AppContext.getApplication()) != ConnectionResult.SUCCESS && !TextUtils.isEmpty(host.ad.getDownload())) {
                // Failures while starting the download intent are logged and not rethrown.
                try {
                    view.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(host.ad.getDownload())));
                } catch (Exception e) {
                    Logger.logException(e);
                }
            } else {
                view.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + host.ad.getAndroid())));
            }
        } else {
            gameAPI.navigateToGame(view.getContext(), host.ad.getGameId());
        }

    }
}
