/*
 * Receives the banner download: the bytes are read as UTF-8 JSON, each array entry becomes a
 * BBBannerAdInfo, and a non-empty list is saved to the user database. The update time is written
 * back only after a successful save, and BannerAdManager.refreshBanners throttles on that time.
 */
package com.zalsabex.features;

import com.veltenex.bean.BBBannerAdInfo;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.file.DownloadCallback2;
import com.veltenex.orm.main.UserDatabase;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class BannerDownloadListener implements DownloadCallback2 {
    final BannerAdManager manager;

    private BannerDownloadListener(BannerAdManager manager) {
        this.manager = manager;
    }

    /**
     * Package constructor used by BannerAdManager; it delegates to the private one and keeps
     * nothing of marker.
     */
    BannerDownloadListener(BannerAdManager manager, byte marker) {
        this(manager);
    }

    @Override
    public final void onError(int errorCode) {
        // Errors are only logged, and nothing on the manager changes, so updating keeps whatever
        // value it had.
        Logger.error("Error encountered while downloading bannerUrl %d", errorCode);
    }

    @Override
    public final void onFinish(byte[] bytes, int code) {
        try {
            JSONObject response = new JSONObject(new String(bytes, "UTF-8"));
            int index = 0;
            synchronized (manager.updating) {
                List<BBBannerAdInfo> banners = new ArrayList<>();


                // The whole list is built before anything is saved. One entry missing a field
                // makes getString or getInt throw, which logs and returns, discarding every banner
                // from this response.
                try {
                    JSONArray jsonArray = response.getJSONArray("");
                    // n_position is stored before the entries are read, so it is kept even when a
                    // later entry fails.
                    manager._setInt("n_position", response.getInt("n_position"));

                    while (index < jsonArray.length()) {
                        JSONObject jsonObject = jsonArray.getJSONObject(index);
                        BBBannerAdInfo banner = new BBBannerAdInfo();
                        banner.setIconUrl(jsonObject.getString("icon_url"));
                        banner.setTitle(jsonObject.getString("title"));
                        banner.setCaption(jsonObject.getString("caption"));
                        banner.setCountries(jsonObject.getString("countries"));
                        banner.setGameId(jsonObject.getInt("game_id"));
                        banner.setIndicator(jsonObject.getString("indicator"));
                        banner.setWeightage(jsonObject.getInt("weightage"));
                        banner.setAndroid(jsonObject.getString("android"));
                        banner.setDownload(jsonObject.getString("download"));
                        banners.add(banner);
                        ++index;
                    }
                } catch (Exception e) {
                    Logger.exception(e);
                    return;
                }

                boolean saved;
                // With an empty array nothing is saved, the update time stays old and updating is
                // left as it was.
                if (banners.size() != 0) {
                    saved = UserDatabase.getInstance().bannerAds.saveAll(banners);
                    if (saved) {
                        // The stamp is written only when saveAll reports success; after a failed
                        // save the old stamp stays, so refreshBanners is not held back by this
                        // attempt.
                        manager._setInt(manager.updateKey, TimeUtils.currentUnixSeconds());
                    }

                    manager.updating = false;
                }
            }
        } catch (UnsupportedEncodingException | JSONException e) {
            // A decoding or top-level parse failure is logged and nothing is stored.
            Logger.exception(e);
        }
    }
}
