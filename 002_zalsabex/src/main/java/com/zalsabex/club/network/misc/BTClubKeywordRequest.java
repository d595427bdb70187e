package com.zalsabex.club.network.misc;

import com.zalsabex.club.orm.LocalClubStorage;
import com.veltenex.manager.LocaleManager;
import com.veltenex.manager.LocationManager;
import com.veltenex.manager.http.ImageDownloader;
import com.veltenex.manager.http.JsonObjectRequest;

import org.json.JSONObject;

public class BTClubKeywordRequest extends JsonObjectRequest {

    private final String mCode;

    /**
     * The constructor is private, so requests are built through newRequest, which picks the code.
     * Nothing is fetched until start is called.
     */
    private BTClubKeywordRequest(String code) {
        mCode = code;
    }

    public void start() {
        String url = String.format("http://cdn.keywords.example/client/club/keyword_%s.json", mCode);
        ImageDownloader.getInstance().download(url, "keyword.json", this);
    }

    @Override
    protected void onJSonObject(JSONObject json) {
        LocalClubStorage.getInstance().saveSearchKeywordInfo(json);
    }

    /**
     * The region code picks the keyword file. For region "sg", the country from LocationManager is
     * used instead. getRegion must not return null.
     */
    public static BTClubKeywordRequest newRequest() {
        String region = LocaleManager.getInstance().getRegion();
        if (region.equalsIgnoreCase("sg")) {
            region = LocationManager.getInstance().getCountry();
        }
        BTClubKeywordRequest resonse = new BTClubKeywordRequest(region);
        return resonse;
    }
}
