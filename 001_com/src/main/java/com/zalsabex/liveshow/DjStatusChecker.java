/*
 * Sends a blocking status request for the current profile and records in the Capture whether the
 * reported dj_status was 0. Only in that case does it try an authentication call, and only when an
 * installed package is new enough. The callable's result is the authentication result or null.
 * Failures in the request, in JSON parsing or in the package lookup propagate as exceptions.
 */
package com.zalsabex.liveshow;

import Mobile.Game.GameOAuthResponse;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

import com.veltenex.app.AppConfig;
import com.veltenex.app.AppContext;
import com.veltenex.manager.game.GameAuthManager;
import com.veltenex.manager.file.DownloadManager;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

final class DjStatusChecker implements Callable {
    final LobbyActivity lobby;
    final bolts.Capture resultCallback;

    DjStatusChecker(LobbyActivity lobby, bolts.Capture resultCallback) {
        this.lobby = lobby;
        this.resultCallback = resultCallback;
    }

    @Override
    public Object call() throws PackageManager.NameNotFoundException, JSONException, java.io.IOException {
        int pid = com.ixtefen.android.talktalk.plugin.core.AppContext.getInstance().getProfile().getId();
        boolean result = false;

        HttpUrl.Builder builder = new HttpUrl.Builder()
                .scheme("https")
                .host(AppConfig.testApiHost).addPathSegments("dj/status/" + pid);

        Request request = new Request.Builder().url(builder.build()).get().build();
        Response response = DownloadManager.getInstance().getHttpClient().newCall(request).execute();

        // string() reads the body and closes it on success; the failure branch closes it
        // explicitly so the connection is released.
        if (response.isSuccessful()) {
            String body = response.body().string();
            JSONObject jsonObject = new JSONObject(body);
            // getInt throws JSONException when the key is missing or not numeric, so the Capture
            // is never set in that case.
            int dj_status = jsonObject.getInt("dj_status");
            if (dj_status == 0) {
                // login needed or not
                result = true;
            }
        } else {
            response.body().close();
        }

        // Set before the package check, so it holds the flag even when that check throws.
        resultCallback.set(result);

        if (!result) {
            return null;
        } else { // return the msdk token result

            PackageManager manager = AppContext.getApplication().getPackageManager();
            // Throws NameNotFoundException when the package is absent, so authentication is
            // reached only with the package installed and a versionCode above 131.
            PackageInfo packageInfo = manager.getPackageInfo("com.ixtefen.android.beetalklive", 0);
            if (packageInfo != null && packageInfo.versionCode > 131) {
                // try to authenticate
                return GameAuthManager.getInstance().authenticate("10050", "", "gop10050://auth/");
            }
        }
        return null;
    }
}
