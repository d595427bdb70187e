/*
 * Downloads a region-specific club search keyword JSON file and stores the parsed object in
 * LocalClubStorage. Instances come only from newRequest, which picks the region code. start then
 * builds the download address from that code and registers this object as the handler; its
 * onJSonObject receives the result.
 */
package com.zalsabex.club.network.misc;

import com.zalsabex.club.orm.LocalClubStorage;
import com.veltenex.manager.RegionManager;
import com.veltenex.manager.ServerConfigManager;
import com.veltenex.manager.file.DownloadManager;
import com.veltenex.manager.file.JsonDownloadHandler;

import org.json.JSONObject;

public class BTClubKeywordRequest extends JsonDownloadHandler {

    private final String mCode;

    private BTClubKeywordRequest(String code) {
        mCode = code;
    }

    public void start() {
        String url = String.format("http://cdn.keywords.example/client/club/keyword_%s.json", mCode);
        DownloadManager.getInstance().downloadWithKey(url, "keyword.json", this);
    }

    @Override
    protected void onJSonObject(JSONObject json) {
        LocalClubStorage.getInstance().saveSearchKeywordInfo(json);
    }

    public static BTClubKeywordRequest newRequest() {
        String region = RegionManager.getInstance().getRegion();
        // Region sg is compared ignoring case and is replaced by the configured country code, so
        // "SG" also switches to the country's file.
        if (region.equalsIgnoreCase("sg")) {
            region = ServerConfigManager.getInstance().getCountry();
        }
        return new BTClubKeywordRequest(region);
    }
}
