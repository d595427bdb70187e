/*
 * Acts on an authentication result. With a result, it starts the login intent carrying the user
 * token. Without one, the market flag in the Capture picks between an app store listing and the
 * login URL. For the login URL, the platform version picks an in-app web screen or the system
 * browser.
 */
package com.zalsabex.liveshow;

import Mobile.Game.GameOAuthResponse;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.veltenex.app.AppConfig;
import com.veltenex.log.Logger;

final class LoginResultHandler implements bolts.Continuation {
    final LobbyActivity lobby;
    final bolts.Capture marketEnabledCheck;

    LoginResultHandler(LobbyActivity lobby, bolts.Capture marketEnabledCheck) {
        this.lobby = lobby;
        this.marketEnabledCheck = marketEnabledCheck;
    }

    @Override
    public Object then(bolts.Task task) {
        // Delegates so that the raw task can be handled as a task of GameOAuthResponse.
        return handleLoginResult(task);
    }

    private Void handleLoginResult(bolts.Task<GameOAuthResponse> task) {
        GameOAuthResponse result = task.getResult();
        if (result != null) {
            Intent intent = new Intent("com.ixtefen.android.beetalkalive.intent.login");
            Bundle bundle = new Bundle();

            Logger.debug("msdk token %s", "[hidden]");

            // The token travels as the "gg_token_value" extra of the login intent.
            bundle.putString("gg_token_value", result.auth_user_token);
            intent.putExtras(bundle);

            lobby.startActivity(intent);

        } else {
            // Unboxes the Boolean held by the Capture, which must have been set before this
            // continuation runs.
            boolean marketEnable = (Boolean) marketEnabledCheck.get();
            if (marketEnable) {
                // The market: scheme needs a store app; without one, the same listing is opened as
                // a web page.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.ixtefen.android.beetalklive"));
                    lobby.startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ixtefen.android.beetalklive"));
                    lobby.startActivity(intent);
                }
            } else {
                // From Lollipop on, the login URL opens in the in-app web screen; older versions
                // hand it to an external browser and only log if none is available.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Intent intent = new Intent("com.zalsabex.web");
                    Bundle bundle = new Bundle();
                    bundle.putString("b.url", AppConfig.loginApiUrl);
                    intent.putExtras(bundle);
                    lobby.startActivity(intent);
                } else {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.loginApiUrl));
                    try {
                        lobby.startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        Logger.error("fail to open the browser" + e.toString());
                    }
                }
            }
        }
        return null;
    }
}
