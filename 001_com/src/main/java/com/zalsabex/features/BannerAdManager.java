/*
 * Decides when to fetch the banner ad list again and starts the download. BannerDownloadListener
 * parses the result, stores the banners and writes the time of the last good update under
 * updateKey, which refreshBanners reads on its next call. These values live under the "banner_ads"
 * preference prefix.
 */
package com.zalsabex.features;

import com.veltenex.app.SignatureVerifier;
import com.veltenex.bean.BBBannerAdInfo;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.core.BasePreferences;
import com.veltenex.manager.file.DownloadCallback2;
import com.veltenex.manager.file.DownloadManager;

import java.util.List;

public class BannerAdManager extends BasePreferences {
    private static volatile BannerAdManager instance;
    /**
     * Shared with BannerDownloadListener, which synchronizes on it and clears it after storing a
     * non-empty list.
     */
    Boolean updating;
    String updateKey;
    private DownloadCallback2 downloadListener;
    private List<BBBannerAdInfo> banners;

    public static BannerAdManager getInstance() {
        if (instance == null) {
            synchronized (BannerAdManager.class) {
                if (instance == null) {
                    instance = new BannerAdManager();
                }
            }
        }

        return instance;
    }

    @Override
    protected String _getPrefix() {
        return "banner_ads";
    }

    private BannerAdManager() {
        this.updating = false;
        this.updateKey = "last_update_def";
        this.downloadListener = new BannerDownloadListener(this, (byte) 0);
        this.banners = null;
        this.check();
    }

    /**
     * Fetches when at least 43200 seconds (12 hours) have passed since the stored time, or on
     * every call in debug mode. Example: a stored 1000 and a current 44200 give 1000 + 43200 <=
     * 44200, so it downloads. With no stored time, the default 0 lets any current time qualify.
     */
    public final void refreshBanners() {
        int check =  _getInt(this.updateKey, 0);
        this.updating = false;

        if (check + 43200 <= TimeUtils.currentUnixSeconds() || SignatureVerifier.debugMode) {
            if (!this.updating) {
                this.updating = true;
                DownloadManager.getInstance().downloadWithKey("https://cdn.ads.example/client/ads/game_ads_android_v2.json", "", this.downloadListener);
            }

        }
    }
}
