/*
 * Applies the downloaded config JSON to AppUpdateConfig. It stamps last_update, then copies each
 * present key into the store, recomputing the matching static AppConfig flag right after saving
 * each region string. After that it stores the version, interval, radar settings and feature bits,
 * and finally the age-filter list. url, android_version, feature_options, update_interval and
 * version are read with required getters, so a missing one throws JSONException and every later
 * write is skipped. onError only logs the code.
 */
package com.zalsabex.appupdate;

import com.zalsabex.bars.orm.LocalNonUserStorage;
import com.zalsabex.gameapi.GameAPI;
import com.veltenex.app.AppConfig;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.AppStateManager;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.PhoneRegionHelper;
import com.veltenex.manager.file.JsonDownloadHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ConfigUpdateCallback extends JsonDownloadHandler
{
    final AppUpdateConfig config;

    ConfigUpdateCallback(AppUpdateConfig config)
    {
        super();
        this.config = config;
    }

    @Override
    public final void onError(final int errorcode)
    {
        Logger.error("unable to update the CDN config %d", errorcode);
    }

    @Override
    protected final void onJSonObject(JSONObject configObject) throws JSONException
    {
        // last_update is written first, so a payload that later throws still counts toward the
        // interval in checkAppUpdate, once update_app_version has been set by an earlier full
        // pass.
        AppUpdateConfig.getInstance()._setInt("last_update", TimeUtils.currentUnixSeconds());
        String apkUrl = configObject.getString("url");
        String authorVersion = configObject.getString("android_version");
        int flags = configObject.getInt("feature_options");
        int updateInterval = configObject.getInt("update_interval");

        // The star block is processed only while the app state is active. The region key is the
        // account's lowercase region, defaulting to sg.
        if (configObject.has("star") && AppStateManager.getInstance().isActive())
        {
            String myCountryCode = PhoneRegionHelper.getRegionFromCode(
                    MyInfoManager.getInstance().getAccount2(), "SG").toLowerCase();
            JSONObject starObject = configObject.getJSONObject("star");
            if (starObject.has(myCountryCode))
            {
                JSONObject myRegionStarObject = starObject.getJSONObject(myCountryCode);
                boolean starEnabled = myRegionStarObject.getBoolean("star_enabled");
                int starVersion = myRegionStarObject.getInt("star_version");
                int savedVersion = config._getInt("star_version", 0);

                // When stars are enabled and the server version is newer, GameAPI fetches the game
                // count and StarCountCallback finishes asynchronously. star_version is saved even
                // when disabled, so that version will not trigger the query later.
                if (starEnabled)
                {
                    if (savedVersion < starVersion)
                    {
                        if (AppStateManager.getInstance().isActive())
                        {
                            GameAPI api = new GameAPI();
                            api.getGameListSize(new StarCountCallback(config));
                        }
                    }
                }

                config._setInt("star_version", starVersion);
            }
        }

        //gpns
        if (configObject.has("gpns_enabled"))
        {
            config._setString("gpns_enabled", configObject.getString("gpns_enabled"));
        }

        if (configObject.has("gpns_enabled_v4"))
        {
            // The server's gpns_enabled_v4 is stored under gpns_enabled_v3, the key isGpnsEnabled
            // reads. Because isGpnsEnabled caches its parse, a new value may not apply in a
            // process that has already parsed one.
            config._setString("gpns_enabled_v3", configObject.getString("gpns_enabled_v4"));
        }

        if (configObject.has("club_enabled"))
        {
            // Each string is saved before its flag is recomputed, because the is...Enabled methods
            // read the store rather than this JSON. The AppConfig pairings here match those in
            // refreshCachedFlags.
            config._setString("club_enabled", configObject.getString("club_enabled"));
            AppConfig.betaMode = config.isClubEnabled();
        }

        if (configObject.has("bar_enabled"))
        {
            config._setString("bar_enabled", configObject.getString("bar_enabled"));
            AppConfig.notifyEnabled = config.isBarEnabled();
        }

        if (configObject.has("look_around_enabled")) {
            config._setString("look_around_enabled",
                    configObject.getString("look_around_enabled"));
            AppConfig.vibrateEnabled = config.isLookAroundEnabled();
        }

        if (configObject.has("facebook_enabled"))
        {
            config._setString("facebook_enabled", configObject.getString("facebook_enabled"));
            AppConfig.soundEnabled = config.isFacebookEnabled(null);
        }

        if (configObject.has("video_enabled"))
        {
            config._setString("video_enabled", configObject.getString("video_enabled"));
            AppConfig.cacheEnabled = config.isVideoEnabled();
        }

        if (configObject.has("buzz_enabled"))
        {
            config._setString("buzz_enabled", configObject.getString("buzz_enabled"));
            AppConfig.imageCompression = config.isBuzzEnabled();
        }

        if (configObject.has("live_enabled"))
        {
            config._setString("live_enabled", configObject.getString("live_enabled"));
            AppConfig.crashReportEnabled = config.isLiveEnabled();
        }

        JSONObject barObject = configObject.optJSONObject("bar");
        if (barObject != null)
        {
            // A bar object without recommend_thread_num still overwrites the stored count, with
            // -1.
            int recommendCount = barObject.optInt("recommend_thread_num", -1);  //recommended thread count for bars
            LocalNonUserStorage.getInstance().setHiveRecommendThreadCount(recommendCount);
        }

        if (configObject.has("discussion_max_user"))
        {
            int maxUser = configObject.getInt("discussion_max_user");
            config._setInt("discussion_max_user", maxUser);
        }

        if (configObject.has("phone_login"))
        {
            // Some keys are renamed when stored: phone_login becomes phone_verify_regions,
            // bee_analytics_enabled_v2 becomes bee_analytics_enabled, enable_club_keyword becomes
            // club_keyword_enabled, and talktalk_live becomes talktalk_th_enabled.
            config._setString("phone_verify_regions", configObject.getString("phone_login"));
        }

        if (configObject.has("bee_analytics_enabled_v2"))
        {
            config._setBoolean("bee_analytics_enabled", configObject.getBoolean("bee_analytics_enabled_v2"));
        }

        if (configObject.has("enable_club_keyword"))
        {
            config._setString("club_keyword_enabled", configObject.getString("enable_club_keyword"));
        }

        if (configObject.has("whisper_disabled"))
        {
            config._setString("whisper_disabled", configObject.getString("whisper_disabled"));
        }

        if (configObject.has("vips"))
        {
            config._setString("vips", configObject.getString("vips"));
        }

        // version is required. If it is missing, the exception comes after the strings above are
        // saved but before the interval, radar values and feature bits are written.
        int jsonAppVersion = configObject.getInt("version");
        if (637 < jsonAppVersion)
        {
            // Only versions above 637 are recorded, so a lower or equal value leaves any earlier
            // new_release_app_version untouched.
            config._setInt("new_release_app_version", jsonAppVersion);
        }

        config._setInt("update_interval", updateInterval);
        // Setting this to 637 is what lets checkAppUpdate respect update_interval. Before the
        // first full pass, it downloads on every call.
        config._setInt("update_app_version", 637);

        if (configObject.has("radar_config"))
        {
            String radarConfig = configObject.getString("radar_config");
            String[] items = radarConfig.split(",");
            // radar_config holds the interval and then the keep time. Example: "5,10" stores 5 and
            // 10. Without the key, both values are reset to 5 and 10 rather than kept.
            config._setInt("radar_update_interval", Integer.valueOf(items[0]));
            config._setInt("radar_max_keep_time", Integer.valueOf(items[1]));
        }
        else
        {
            config._setInt("radar_update_interval", 5);
            config._setInt("radar_max_keep_time", 10);
        }

        // store true persists the bits, so checkAppUpdate re-applies them on later runs without a
        // download.
        config.applyFeatureOptions(flags, true);

        //age filter
        if (configObject.has("complex_filter"))
        {
            JSONObject complexFilterObject = configObject.getJSONObject("complex_filter");
            boolean enableForAll = complexFilterObject.getBoolean("enabled_for_all");
            List<String> countryListResult = new ArrayList<String>();

            // enabled_for_all chooses the list: disabled_country_list when true,
            // enabled_country_list when false. isAgeFilterPassed reads the stored list with the
            // same meaning of the flag.
            config._setBoolean("AGE_FILTER_ENABLED_FLAG", enableForAll);
            if (enableForAll)
            {
                //parse the disabled_country_list
                if (complexFilterObject.has("disabled_country_list"))
                {
                    try
                    {
                        JSONArray countryList = complexFilterObject.getJSONArray("disabled_country_list");
                        for (int i = 0; i < countryList.length(); ++i)
                        {
                            String country = countryList.getString(i);
                            countryListResult.add(country.toLowerCase());
                        }
                    }
                    catch (JSONException e)
                    {
                        // A bad list is only logged. Entries read before the error are still
                        // stored below.
                        Logger.error(e);
                    }
                }
            }
            else
            {
                //parse the enabled_country_list
                if (complexFilterObject.has("enabled_country_list"))
                {
                    try
                    {
                        JSONArray countryList = complexFilterObject.getJSONArray("enabled_country_list");
                        for (int i = 0; i < countryList.length(); ++i)
                        {
                            String country = countryList.getString(i);
                            countryListResult.add(country.toLowerCase());
                        }
                    }
                    catch (JSONException e)
                    {
                        Logger.error(e);
                    }
                }
            }

            //store the country list
            String exclude = "";
            // Entries are joined with a trailing comma. Example: [US, SG] becomes "us,sg,". If
            // neither list is present, the empty string is stored, which passes every code when
            // the flag is true and fails every code when it is false.
            for (String country : countryListResult)
            {
                exclude += country + ",";
            }
            config._setString("AGE_FILTER_EXCLUDE_COUNTIES", exclude);
        }
        if (configObject.has("talktalk_live")){
            int status = configObject.getInt("talktalk_live");
            config._setInt("talktalk_th_enabled", status);
        }
    }
}
