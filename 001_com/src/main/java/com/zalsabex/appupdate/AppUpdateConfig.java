/*
 * Holds remotely controlled settings in the app_update profile and answers feature checks from
 * them. checkAppUpdate uses the stored interval and last_update to decide whether to download the
 * config JSON and the APK-update JSON. ConfigUpdateCallback and ApkUpdateCallback then write the
 * results back through the _set methods. refreshCachedFlags copies the per-region answers into
 * static AppConfig fields. Most region checks take the account's region, defaulting to SG, and
 * look for it or for "all" inside a stored lowercase string. The object also owns the new-release
 * reminder dialog, which UpdateReminderListener clears after the user answers.
 */
package com.zalsabex.appupdate;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.zalsabex.bars.BarAPI;
import com.veltenex.app.AppConfig;
import com.veltenex.app.AppContext;
import com.veltenex.app.ClientUpdateUrls;
import com.veltenex.app.SignatureVerifier;
import com.veltenex.device.DeviceUtil;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.PhoneRegionHelper;
import com.veltenex.manager.UiPreferences;
import com.veltenex.manager.core.BasePreferences;
import com.veltenex.manager.file.DownloadManager;
import com.veltenex.manager.file.JsonDownloadHandler;
import com.veltenex.net.NetworkUtils;
import com.veltenex.platform.PlatformCheck;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/*
* Configuration class for feature on/off control
* */
public class AppUpdateConfig extends BasePreferences
{

    @Override
    protected String _getUserProfileName() {
        return "app_update";
    }

    //radar:
    private final int radarUpdateInterval = 5;
    /**
     * These are fallback defaults: getRadarMaxKeepTime returns 10 and getDiscussionMaxUser returns
     * 200 when nothing has been stored.
     */
    private final int radarMaxKeepTime = 10;
    private final int discussionMaxUser = 200;

    /**
     * Holds the parsed gpns_enabled_v3 JSON, which maps a region code to a number. isGpnsEnabled
     * fills it lazily and guards it with gpnsLoaded.
     */
    private JSONObject gpnsConfig;

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile AppUpdateConfig instance;

    /**
     * Both handlers hold this instance and are reused for every download that checkAppUpdate
     * starts.
     */
    private JsonDownloadHandler apkUpdateCallback = new ApkUpdateCallback(this);
    private JsonDownloadHandler configUpdateCallback = new ConfigUpdateCallback(this);

    public static AppUpdateConfig getInstance()
    {
        if (instance == null)
        {
            synchronized(AppUpdateConfig.class)
            {
                if (instance == null)
                {
                    instance = new AppUpdateConfig();
                    // This runs inside the lock after assignment. The getInstance calls inside
                    // refreshCachedFlags already see instance set, so they return it rather than
                    // building another.
                    refreshCachedFlags();
                }
            }
        }
        return instance;
    }

    private AppUpdateConfig()
    {
        super();
        check();
    }

    //app update feature
    public final void checkAppUpdate()
    {
        // The stored feature bits are re-applied without being rewritten (store false), so the
        // AppConfig flags reflect the last download even before a new one finishes.
        int featureOptions = _getInt("feature_options", 0);
        applyFeatureOptions(featureOptions, false);

        int appUpdateCheckInterval = _getInt("update_interval", 720);
        int lastCheck = _getInt("last_update", 0);
        int tickCount = TimeUtils.currentUnixSeconds();
        // The interval is in minutes. Example: the default 720 gives 43200 seconds, so with
        // last_update at 1000 the next check is due after 44200.
        int checkPoint = lastCheck + (60 * appUpdateCheckInterval);

        // ConfigUpdateCallback sets this to 637 after a full pass. Until then the stored value is
        // 0, so every call downloads regardless of the interval.
        int updateAppVersion = _getInt("update_app_version", 0);

        //new version should check right away
        if (updateAppVersion >= 637 && checkPoint > tickCount)
        {
            Logger.debug("no need to check update now");
        }
        else
        {
            String appUpdateUrl = ClientUpdateUrls.cdnConfigUrl;
            Logger.debug("Download config from url=" + appUpdateUrl);
            DownloadManager.getInstance().downloadWithKey(appUpdateUrl,
                    "update_app", configUpdateCallback);

            // The APK-update JSON is fetched only when AppConfig.retryScheduled and the
            // auto-update preference are both set. The config download above runs either way.
            if (AppConfig.retryScheduled && UiPreferences.getInstance().isAutoUpdate())
            {
                //fetch the apk update info
                DownloadManager.getInstance().downloadWithKey(
                        ClientUpdateUrls.cdnApkUpdateUrl,
                        "apk_update", apkUpdateCallback);
            }
        }
    }

    /**
     * Bit 1 sets AppConfig.loggedIn and bit 8 sets AppConfig.offline; other bits are ignored.
     * Example: 9 sets both flags, and 8 sets only offline. checkAppUpdate passes store false,
     * while ConfigUpdateCallback passes true to persist fresh bits.
     */
    final void applyFeatureOptions(int featureOptions, boolean store)
    {
        AppConfig.loggedIn = (featureOptions & 1) > 0;
        AppConfig.offline = (featureOptions & 8) > 0;

        if (store)
        {
            _setInt("feature_options", featureOptions);
        }
    }

    //gpns option
    public final boolean isGpnsEnabled(String code, int localVersion)
    {
        // The result stays false unless DeviceUtil.isSupported() is true and
        // PlatformCheck.isPlatformSupported() is false. Inside that case, a Google Play services
        // status other than SUCCESS gives true without consulting any config.
        boolean gpnsEnabled = false;
        if (DeviceUtil.isSupported() && !PlatformCheck.isPlatformSupported())
        {
            GoogleApiAvailability api = GoogleApiAvailability.getInstance();

            if (api.isGooglePlayServicesAvailable(AppContext.getApplication()) != ConnectionResult.SUCCESS)
            {
                gpnsEnabled = true;
            }
            else
            {
                try
                {
                    // The v3 string is parsed once and cached. While gpnsLoaded is true, later
                    // writes to gpns_enabled_v3 are not re-read.
                    if (!gpnsLoaded)
                    {
                        String gpnsStr = _getString("gpns_enabled_v3", "");
                        if (TextUtils.isEmpty(gpnsStr))
                        {
                            // Without a v3 string, the older gpns_enabled value (default SG)
                            // decides by substring match. The method returns here without setting
                            // gpnsLoaded, so the next call reads the store again.
                            String gpnsOption = _getString("gpns_enabled", "SG");
                            return gpnsOption.contains(code);
                        }

                        gpnsConfig = new JSONObject(gpnsStr);
                        gpnsLoaded = true;
                    }

                    if (gpnsConfig.has(code))
                    {
                        int serverVersion = gpnsConfig.getInt(code);
                        // Only the last decimal digit of localVersion is compared. Example: with
                        // localVersion 1234 and a server value of 5, the test is 5 > 4, so the
                        // result is true.
                        if (serverVersion > localVersion % 10)
                        {
                            gpnsEnabled = true;
                        }
                    }
                }
                catch (JSONException e)
                {
                    // If the stored string fails to parse, the result stays false and gpnsLoaded
                    // stays false, so parsing is tried again on the next call.
                    Logger.error(e);
                }
            }
        }

        return gpnsEnabled;
    }

    //age filter option
    public final boolean isAgeFilterPassed(String code)
    {
        boolean flag = _getBoolean("AGE_FILTER_ENABLED_FLAG", true);
        String countryList = _getString("AGE_FILTER_EXCLUDE_COUNTIES",  "all");

        boolean result = false;

        // With the flag on, the list names excluded countries, and the check passes when the list
        // is empty or contains neither the lowercase code nor "all". With the flag off, the list
        // names allowed countries, and it passes only for a non-empty list containing the code or
        // "all". Matching is by substring. Example: flag true with list "us,sg," fails for SG. The
        // defaults (true, "all") fail for every code.
        if (flag)
        {
            result = countryList.equals("") || (!countryList.contains(code.toLowerCase()) && !countryList.contains("all"));
        }
        else
        {
            result = !countryList.equals("") && (countryList.contains(code.toLowerCase()) || countryList.contains("all"));
        }

        return result;
    }

    public final boolean isBarEnabled()
    {
        boolean result = true;
        // Debug builds skip the stored string and defer to BarAPI.isBarEnabledForDebug.
        if (SignatureVerifier.debugMode)
        {
            return BarAPI.isBarEnabledForDebug();
        }
        else
        {
            // The region is the account's region from PhoneRegionHelper, defaulting to SG, and
            // matching is a case-insensitive substring test. Example: "sg,my" enables SG and MY,
            // and any value containing "all" enables every region. An empty stored value disables
            // the feature.
            String countryCode = PhoneRegionHelper.getRegionFromCode(
                    MyInfoManager.getInstance().getAccount2(), "SG");
            String config = _getString("bar_enabled", "").toLowerCase();
            result = config.contains(countryCode.toLowerCase())
                    || config.contains("all");
        }

        return result;
    }

    /**
     * Uses the same region test as isBarEnabled, without the debug override. isVideoEnabled,
     * isBuzzEnabled, isClubEnabled and isLiveEnabled repeat it against their own keys.
     */
    public final boolean isLookAroundEnabled() {
        String countryCode = PhoneRegionHelper.getRegionFromCode(
                MyInfoManager.getInstance().getAccount2(), "SG");
        String config = _getString("look_around_enabled", "").toLowerCase();
        return config.contains(countryCode.toLowerCase()) || config.contains("all");
    }

    public final boolean isFacebookEnabled(String code)
    {
        String countryCode = code;

        // A null or empty code falls back to the account region. refreshCachedFlags and
        // ConfigUpdateCallback rely on this by passing null.
        if (TextUtils.isEmpty(countryCode))
        {
            countryCode = PhoneRegionHelper.getRegionFromCode(
                    MyInfoManager.getInstance().getAccount2(), "SG");
        }
        String config = _getString("facebook_enabled", "").toLowerCase();
        return config.contains(countryCode.toLowerCase()) || config.contains("all");
    }

    public final boolean isVideoEnabled() {
        String countryCode = PhoneRegionHelper.getRegionFromCode(
                MyInfoManager.getInstance().getAccount2(), "SG");
        String config = _getString("video_enabled", "").toLowerCase();
        return config.contains(countryCode.toLowerCase()) || config.contains("all");
    }

    public final boolean isBuzzEnabled() {
        String countryCode = PhoneRegionHelper.getRegionFromCode(
                MyInfoManager.getInstance().getAccount2(), "SG");
        String config = _getString("buzz_enabled", "").toLowerCase();
        return config.contains(countryCode.toLowerCase()) || config.contains("all");
    }

    public final boolean isClubEnabled() {
        String countryCode = PhoneRegionHelper.getRegionFromCode(
                MyInfoManager.getInstance().getAccount2(), "SG");
        String config = _getString("club_enabled", "").toLowerCase();
        return config.contains(countryCode.toLowerCase()) || config.contains("all");
    }

    public final boolean isLiveEnabled()
    {
        String countryCode = PhoneRegionHelper.getRegionFromCode(
                MyInfoManager.getInstance().getAccount2(), "SG");
        String config = _getString("live_enabled", "").toLowerCase();
        return config.contains(countryCode.toLowerCase()) || config.contains("all");
    }

    //radar
    public final int getRadarMaxKeepTime()
    {
        // A value stored from ConfigUpdateCallback's radar_config takes precedence over the
        // default of 10.
        return _getInt("radar_max_keep_time", radarMaxKeepTime);
    }

    //maximum number of users in a discussion
    public final int getDiscussionMaxUser() {return _getInt("discussion_max_user", discussionMaxUser); }

    //new release reminder
    UpdateReminderDialog reminderDialog;
    private boolean gpnsLoaded = false;
    /**
     * showNewReleaseReminder sets reminderDialog, and UpdateReminderListener sets it back to null
     * after a button press.
     */
    public final boolean isReminderShowing()
    {
        return reminderDialog != null && reminderDialog.isShowing();
    }

    public final boolean showNewReleaseReminder(Activity activity, View container)
    {
        boolean showFlag = false;

        // The default of 637 makes this false. No reminder appears until a callback has stored a
        // higher version.
        int newReleaseVersion = _getInt("new_release_app_version", 637);
        if (newReleaseVersion > 637)
        {
            //check last reminder timestamp
            int lastReminderTime = _getInt("new_release_app_last_reminder", 0);
            //the first time only record the timestamp
            if (lastReminderTime == 0)
            {
                _setInt("new_release_app_last_reminder", TimeUtils.currentUnixSeconds());
            }
            else
            {
                // Example: 10 days is 864000 seconds, which is past the one-week mark of 604800
                // but below 1209600. At that point the reminder shows only on Wi-Fi; after 15 days
                // it shows on any network.
                int delayInSeconds = TimeUtils.currentUnixSeconds() - lastReminderTime;

                //two weeks gap
                if (delayInSeconds > 60*60*24*14)
                {
                    showFlag = true;
                }
                else if (delayInSeconds > 60*60*24*7 && NetworkUtils.isWifiConnected(activity))
                {
                    showFlag = true;
                }

                if (showFlag)
                {
                    // The dialog is built here but shown later by ShowReminderTask through
                    // LoopScheduler, so returning true does not mean it is visible yet. The
                    // timestamp is written only by UpdateReminderListener, so until the user
                    // answers, each qualifying call replaces reminderDialog.
                    reminderDialog = new UpdateReminderDialog(activity);
                    LoopScheduler.getInstance().post(new ShowReminderTask(this, container));
                }
            }
        }

        return showFlag;
    }

    public final boolean isNewReleaseUnchecked()
    {
        int newReleaseVersion = _getInt("new_release_app_version", 637);
        // The checked flag is keyed per version, for example 640_checked, so a newer release reads
        // as unchecked even if an older one was marked.
        String key = String.format(Locale.ENGLISH, "%d_checked", newReleaseVersion);
        boolean isNewReleaseChecked = _getBoolean(key, false);

        boolean showNotification = false;
        if (!isNewReleaseChecked && newReleaseVersion > 637)
        {
            showNotification = true;
        }

        return showNotification;
    }

    public static void refreshCachedFlags()
    {
        // Each AppConfig field is paired with a check whose name differs from it. The pairing must
        // stay identical to the one ConfigUpdateCallback uses when a single key changes: bar to
        // notifyEnabled, club to betaMode, look around to vibrateEnabled, and so on.
        AppConfig.notifyEnabled = getInstance().isBarEnabled();
        AppConfig.betaMode = getInstance().isClubEnabled();
        AppConfig.vibrateEnabled = getInstance().isLookAroundEnabled();
        AppConfig.soundEnabled = getInstance().isFacebookEnabled(null);
        AppConfig.cacheEnabled = getInstance().isVideoEnabled();
        AppConfig.imageCompression = getInstance().isBuzzEnabled();
        AppConfig.crashReportEnabled = getInstance().isLiveEnabled();
    }
}
