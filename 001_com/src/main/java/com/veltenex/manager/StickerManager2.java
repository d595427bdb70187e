/*
 * Keeps the sticker package catalogue in the user database in step with a package list and fetches
 * each package's sticker details. updatePackages chooses between three paths: a throttled re-check
 * of stored packages, the bundled list, or a download handled by StickerListRefreshCallback. Each
 * path ends in applyPackageList or applyStickerDetails, which add, update and delete package and
 * sticker rows and remove stale cached files. Club check-in stickers take a separate path with a
 * one-day cache kept in this class's preferences. The singleton is dropped on logout.
 */
package com.veltenex.manager;

import android.text.TextUtils;

import com.zalsabex.res.RawResources;
import com.veltenex.app.SignatureVerifier;
import com.veltenex.bean.BBStickerInfo;
import com.veltenex.bean.BBStickerPackageInfo;
import com.veltenex.chatcodec.DensityUtil;
import com.veltenex.chatcodec.RawJsonLoader;
import com.veltenex.log.BytesFormatter;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.core.BasePreferences;
import com.veltenex.manager.file.DownloadManager;
import com.veltenex.manager.file.FileSystemManager;
import com.veltenex.manager.file.JsonDownloadHandler;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.orm.main.UserDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StickerManager2 extends BasePreferences implements LogoutListener {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile StickerManager2 instance;
    /**
     * Refilled from the database on every sortPackages call; getSortedPackages hands out this same
     * list.
     */
    private List<BBStickerPackageInfo> packages;
    /**
     * Preference key for the Unix-seconds time of the last package-list update; updatePackages
     * throttles on this value.
     */
    private String lastUpdateKey;

    /**
     * Package-private so that ClubStickerLoadCallback can stamp the club cache time under this
     * key.
     */
    String clubUpdateKey;

    private StickerManager2() {
        lastUpdateKey = "last_update_def";
        clubUpdateKey = "club_sticker_last_update";

        check();
        LogoutManager.getInstance().register(this);
    }

    public static StickerManager2 getInstance() {
        if (instance == null) {
            synchronized (StickerManager2.class) {
                if (instance == null) {
                    instance = new StickerManager2();
                }
            }
        }
        return instance;
    }

    @Override
    protected String _getPrefix() {
        return "sticker";
    }

    /**
     * Within 10800 seconds (three hours) of the last update, and unless debugMode is set, no list
     * is fetched. Instead, each stored package that is not installed, or that is downloaded and
     * flagged NEED_UPDATE, has its details requested again. Example: a last update at 1,000,000
     * gives 1,010,800, which is greater than a current time of 1,005,000, so the throttled branch
     * runs.
     */
    public final void updatePackages() {
        int lastUpdateTime = _getInt(lastUpdateKey, 0);
        if ((lastUpdateTime + 10800) > TimeUtils.currentUnixSeconds() && !SignatureVerifier.debugMode) {
            Logger.d("download sticker package aborted %d %d", lastUpdateTime, TimeUtils.currentUnixSeconds());
            for(BBStickerPackageInfo packageInfo : getSortedPackages()) {
                if (!packageInfo.isInstalled() ||
                        (packageInfo.getUpdateStatus() == BBStickerPackageInfo.UpdateStatus.NEED_UPDATE &&
                                packageInfo.getDownloadState() == BBStickerPackageInfo.DownloadStatus.DOWNLOADED)) {
                    loadPackageData(packageInfo.getPackageName(), packageInfo.getPackageId());
                }
            }
        } else {
            // The stored list version picks the source: the initial version applies the bundled
            // list as a reset, a version below 70 applies the bundled list normally, and any other
            // version downloads the remote list.
            int stickerVersion = UserDatabase.getInstance().getVersion(4);
            boolean fresh = false;
            if (stickerVersion == UserDatabase.INITIAL_VERSION) {
                fresh = true;
            }

            if (fresh) {
                // A reset skips icon downloads inside applyPackageList, so the loop below fetches
                // the sample, normal and disabled icons for every stored package instead.
                applyPackageList(RawJsonLoader.loadJson(RawResources.packages_v3), true);

                // download the icons of every stored package
                List<BBStickerPackageInfo> infos = UserDatabase.getInstance().stickerPackageDao.getAll();
                for (BBStickerPackageInfo info : infos) {
                    StickerManager.getInstance().downloadSticker(buildIconUrl(info.getSampleIcon(), info.getPackageName()));
                    StickerManager.getInstance().downloadSticker(buildIconUrl(info.getNormalIconName(), info.getPackageName()));
                    StickerManager.getInstance().downloadSticker(buildIconUrl(info.getDisabledIconName(), info.getPackageName()));
                }
            } else if (stickerVersion < 70) {
                Logger.d("load local raw packages stickers");
                applyPackageList(RawJsonLoader.loadJson(RawResources.packages_v3), false);
            } else {
                StickerListRefreshCallback callback = new StickerListRefreshCallback(this);
                // The result reaches applyPackageList through StickerListRefreshCallback with
                // isReset false.
                DownloadManager.getInstance().downloadWithKey("http://cdn.chatapp.example/client/android/sticker/packages_v3.json", "sticker.pkg.all.", callback);
            }
        }
    }

    /**
     * Downloads a package's detail JSON under the key stk.pkg. plus the id, the same key
     * loadPackageData uses, and passes the JSON to the given handler.
     */
    public static void loadPackageJson(String packageName, int packageId, JsonDownloadHandler jsonDownloadHandler) {
        DownloadManager.getInstance().downloadWithKey(buildPackageJsonUrl(packageName), "stk.pkg." + packageId, jsonDownloadHandler);
    }

    /** Asks for a package's details, handed to the handler (a sticker download panel's). */
    public void loadPackage(String packageName, int packageId, JsonDownloadHandler handler) {
        loadPackageJson(packageName, packageId, handler);
    }

    /**
     * Unlike loadPackage, the result is written to the database by StickerInfoCallback rather than
     * passed to a caller's handler.
     */
    private void loadPackageData(String packageName, int packageId) {
        StickerInfoCallback downloadCallback = new StickerInfoCallback(this, packageName, packageId);
        DownloadManager.getInstance().downloadWithKey(buildPackageJsonUrl(packageName), "stk.pkg." + packageId, downloadCallback);
    }

    /**
     * Merges a package list JSON into the database. The JSON holds parallel arrays indexed by
     * package, and the count comes from the name array. A missing key or a shorter array throws
     * JSONException, which is logged and leaves the database and the update time unchanged. A list
     * whose version is not newer than the stored one only refreshes the update time.
     */
    void applyPackageList(JSONObject json, boolean isReset) {
        List<BBStickerPackageInfo> bbPackages = new ArrayList<BBStickerPackageInfo>();
        int version;
        try {
            version = json.getInt("version");
            if (version <= UserDatabase.getInstance().getVersion(4)) {
                _setInt(lastUpdateKey, TimeUtils.currentUnixSeconds());
                return;
            }

            JSONArray names = json.getJSONArray("name");
            JSONArray packageIds = json.getJSONArray("package");
            JSONArray directories = json.getJSONArray("directory");
            JSONArray icons = json.getJSONArray("icon");
            JSONArray disabledIcons = json.getJSONArray("d_icon");
            JSONArray pversions = json.getJSONArray("pversion");
            JSONArray positions = json.getJSONArray("position");
            JSONArray samples = json.getJSONArray("sample");
            JSONArray countries = json.getJSONArray("countries");

            final int length = names.length();
            for (int i = 0; i < length; i++) {
                BBStickerPackageInfo bbPackage = new BBStickerPackageInfo();
                bbPackage.setPackageId(packageIds.getInt(i));
                bbPackage.setPosition(positions.getInt(i));
                bbPackage.setVersion(pversions.getInt(i));
                bbPackage.setDirectory(directories.getString(i));
                // The package name is copied from the directory, so packages are matched by
                // directory name both here and in applyStickerDetails.
                bbPackage.setPackageName(bbPackage.getDirectory());
                bbPackage.setDisabledIconName(disabledIcons.getString(i));
                bbPackage.setNormalIconName(icons.getString(i));
                bbPackage.setSampleIcon(samples.getString(i));
                bbPackage.countries = countries.getString(i);
                bbPackage.compulsory = true;
                bbPackages.add(bbPackage);
            }
        }
        catch (JSONException e) {
            Logger.exception(e);
            return;
        }

        boolean created;
        BBStickerPackageInfo dbPackage;
        // Every stored package starts in this list. Each one matched below is taken out, and
        // whatever is still left at the end is deleted.
        List<BBStickerPackageInfo> installedPackages = getSortedPackages();

        // Both region codes are uppercased to match the countries string; SG is passed as the
        // default for the account-derived code.
        String countryCode = PhoneRegionHelper.getRegionFromCode(MyInfoManager.getInstance().getAccount2(),
                "SG").toUpperCase(Locale.ENGLISH);
        String serverCountry = ServerConfigManager.getInstance().getCountry().toUpperCase(Locale.ENGLISH);

        for (BBStickerPackageInfo ntPackage : bbPackages)
        {
            dbPackage = UserDatabase.getInstance().stickerPackageDao.getById(ntPackage.getPackageId());

            // The countries test is a substring match. A package that fails it never reaches
            // removeInstalledPackage, so its stored copy is later deleted by removePackages.
            if (!SignatureVerifier.regionFilterEnabled ||
                    TextUtils.isEmpty(ntPackage.countries) ||
                    ntPackage.countries.contains(countryCode) ||
                    ntPackage.countries.contains(serverCountry)) { // with region filtering on, skip packages not offered in the user's region

                // Called before the version check so that even an unchanged package is taken off
                // the deletion list. A true result means a stored package with this name existed.
                created = removeInstalledPackage(installedPackages, ntPackage.getPackageName());

                if (dbPackage != null) {
                    // If the incoming version is not newer, only a changed position is saved, and
                    // the stored row's statuses are left as they are.
                    if (dbPackage.getVersion() >= ntPackage.getVersion()) {
                        if (ntPackage.getPosition() != dbPackage.getPosition()) {
                            dbPackage.setPosition(ntPackage.getPosition());
                            UserDatabase.getInstance().stickerPackageDao.save(dbPackage);
                        }
                        continue;
                    }

                    // A newer version carries over the stored download and update states, so the
                    // branches below can recognise a package the user has already downloaded.
                    BBStickerPackageInfo.DownloadStatus downloadStatus = dbPackage.getDownloadState();
                    BBStickerPackageInfo.UpdateStatus updateStatus = dbPackage.getUpdateStatus();
                    ntPackage.setDownloadState(downloadStatus);
                    ntPackage.setUpdateStatus(updateStatus);
                }

                if (isReset) {
                    ntPackage.setUpdateStatus(BBStickerPackageInfo.UpdateStatus.NOT_INSTALLED_BEFORE);
                    ntPackage.setInstalled(true);
                } else if (created) {
                    if (ntPackage.getDownloadState()
                            == BBStickerPackageInfo.DownloadStatus.DOWNLOADED) {
                        ntPackage.setUpdateStatus(BBStickerPackageInfo.UpdateStatus.NEED_UPDATE);
                        ntPackage.setInstalled(true);
                    } else {
                        ntPackage.setInstalled(true);
                    }
                } else {
                    // A package not stored before is marked NOT_INSTALLED_BEFORE and counted as
                    // unread under sticker_package. plus its name.
                    ntPackage.setUpdateStatus(BBStickerPackageInfo.UpdateStatus.NOT_INSTALLED_BEFORE);
                    UnreadCountManager.getInstance().incrementUnread("sticker_package." + ntPackage.getPackageName());
                    ntPackage.setInstalled(true);
                }

                if (!isReset) {
                    StickerManager.getInstance().downloadSticker(buildIconUrl(ntPackage.getSampleIcon(), ntPackage.getPackageName()));
                    StickerManager.getInstance().downloadSticker(buildIconUrl(ntPackage.getNormalIconName(), ntPackage.getPackageName()));
                    StickerManager.getInstance().downloadSticker(buildIconUrl(ntPackage.getDisabledIconName(), ntPackage.getPackageName()));
                }

                // Only a downloaded package that now needs an update has its sticker details
                // fetched straight away.
                if (ntPackage.getDownloadState() == BBStickerPackageInfo.DownloadStatus.DOWNLOADED && ntPackage.getUpdateStatus() == BBStickerPackageInfo.UpdateStatus.NEED_UPDATE) {
                    loadPackageData(ntPackage.getDirectory(), ntPackage.getPackageId());
                }

                UserDatabase.getInstance().stickerPackageDao.save(ntPackage);
            }
        }

        // Deletes the stored packages that are absent from the list or were filtered out by
        // region, together with their sticker rows.
        removePackages(installedPackages);

        // record the new version and the update time
        Logger.d("sticker version update completed %d", version);
        // Both values are written only after a successful parse, so a list that fails to parse
        // does not move the throttle time forward.
        UserDatabase.getInstance().setVersion(4, version);
        _setInt(lastUpdateKey, TimeUtils.currentUnixSeconds());
    }

    /**
     * Applies one package's detail JSON, which holds parallel id, file and version arrays. Nothing
     * happens if no package with this name is stored, and a parse error leaves the database
     * untouched. Every listed sticker is saved, then the package is marked installed and UPDATED.
     * Finally, the stickers left in map, which are no longer listed, lose their cached files and
     * rows.
     */
    public static void applyStickerDetails(String packageName, int packageId, JSONObject details) {
        BBStickerPackageInfo packageInfo = UserDatabase.getInstance().stickerPackageDao.getByName(packageName);
        if (null != packageInfo) {

            List<BBStickerInfo> bbStickerInfos = new ArrayList<BBStickerInfo>();
            try {
                JSONArray ids = details.getJSONArray("id");
                JSONArray filenames = details.getJSONArray("file");
                JSONArray fileVersions = details.getJSONArray("version");

                final int length = ids.length();
                for(int i = 0; i < length; ++i) {
                    BBStickerInfo bbStickerInfo = new BBStickerInfo();
                    bbStickerInfo.setVersion(fileVersions.getInt(i));
                    bbStickerInfo.setFileName(filenames.getString(i));
                    bbStickerInfo.setInternalId(ids.getInt(i));
                    bbStickerInfos.add(bbStickerInfo);
                }
            }
            catch (JSONException e) {
                Logger.exception(e);
                return;
            }

            int stickerPosition = 0;
            boolean updatedCount = false;
            // Keyed by file name; each listed sticker is removed from this map below, so only the
            // stale stickers remain at the end.
            HashMap<String, BBStickerInfo> map = toFileNameMap(UserDatabase.getInstance().stickerDao.getByPackage(packageName));
            for(int i = 0; i < bbStickerInfos.size(); ++i) {
                BBStickerInfo stickerInfo = bbStickerInfos.get(i);
                map.remove(stickerInfo.getFileName());

                // The save result picks the branch. A result of 1 deletes both cached image files
                // for this sticker. A result of 0 counts the sticker as unread when its package is
                // downloaded.
                int rc = UserDatabase.getInstance().stickerDao.save(stickerInfo.getInternalId(),
                        packageName, stickerInfo.getFileName(), stickerInfo.getVersion());
                String filePath = buildStickerUrl(buildFilePath(packageName, stickerInfo.getFileName()));
                if (rc == 1) {
                    // Cached files are named by hashes of the sticker URL: the URL's own hash
                    // gives the sticker path, and the hash of the URL plus _thumb gives the
                    // sticker thumb path.
                    String thumbKey = BytesFormatter.hashString(filePath);
                    String thumbFile = StoragePaths.getInstance().getStickerPath(thumbKey);
                    FileSystemManager.getInstance().deleteFile(thumbFile);

                    String imageKey = BytesFormatter.hashString(filePath + "_thumb");
                    String imageFile = StoragePaths.getInstance().getStickerThumbPath(imageKey);
                    FileSystemManager.getInstance().deleteFile(imageFile);
                } else if (rc == 0) {
                    if (packageInfo.getDownloadState() == BBStickerPackageInfo.DownloadStatus.DOWNLOADED) {
                        // Only the first such sticker sets the saved page, which is i divided by
                        // 8. For example, a first new sticker at index 19 stores page 2 for this
                        // package.
                        if (stickerPosition == 0) {
                            stickerPosition = 1;
                            UiPreferences.getInstance().setStickerPosition(i / 8, packageName);
                        }

                        UnreadCountManager.getInstance().incrementUnread("sticker_info." + packageName + '/' + stickerInfo.getFileName());
                        updatedCount = true;
                    }
                }
            }

            // Adds one extra unread mark for the package itself when any of its stickers was
            // counted.
            if (updatedCount && packageInfo.getDownloadState() == BBStickerPackageInfo.DownloadStatus.DOWNLOADED) {
                UnreadCountManager.getInstance().incrementUnread("sticker_package." + packageInfo.getPackageName());
            }

            // Reloaded by id so that the new statuses are written onto the current row.
            packageInfo = UserDatabase.getInstance().stickerPackageDao.getById(packageId);
            if (null != packageInfo) {
                packageInfo.setInstalled(true);
                packageInfo.setUpdateStatus(BBStickerPackageInfo.UpdateStatus.UPDATED);
                UserDatabase.getInstance().stickerPackageDao.save(packageInfo);
            }

            deleteStickerFiles(map, packageName);
        }
    }

    /**
     * Reloads all packages from the database and sorts them in place by position.
     */
    private void sortPackages() {
        packages = UserDatabase.getInstance().stickerPackageDao.getAll();
        Collections.sort(packages, new PackagePositionComparator(this));
    }

    private List<BBStickerPackageInfo> getSortedPackages() {
        sortPackages();
        return packages;
    }

    /**
     * Returns a new list holding only the installed packages, in position order.
     */
    public final List<BBStickerPackageInfo> getInstalledPackages() {
        sortPackages();

        List<BBStickerPackageInfo> sortedInstalledPackages = new ArrayList<BBStickerPackageInfo>();
        for(BBStickerPackageInfo info : packages) {
            if (info.isInstalled()) {
                sortedInstalledPackages.add(info);
            }
        }
        return sortedInstalledPackages;
    }

    public static List<BBStickerInfo> getStickerInfos(String packageName) {
        return UserDatabase.getInstance().stickerDao.getByPackage(packageName);
    }

    /**
     * Appends the density suffix and .png to the relative path; for cats/smile, the result ends in
     * cats/smile-<suffix>.png.
     */
    public static String buildStickerUrl(String url) {
        DensityUtil.getInstance();
        return "http://cdn.chatapp.example/client/stickers/" + url + "-" + DensityUtil.getDensitySuffix() + ".png";
    }

    /**
     * Uses the same base as buildStickerUrl but adds no density suffix or extension.
     */
    public static String buildStickerBaseUrl(String url) {
        return "http://cdn.chatapp.example/client/stickers/" + url;
    }

    private static String buildPackageJsonUrl(String url) {
        return "http://cdn.chatapp.example/client/android/sticker/" + url + ".json";
    }

    private static String buildFilePath(String packageName, String file) {
        return packageName + "/" + file;
    }

    /**
     * Produces the same URL as buildIconUrl given the package directory and the normal icon name.
     */
    public static String buildNormalIconUrl(BBStickerPackageInfo packageInfo) {
        String url = packageInfo.getDirectory() + "/" + packageInfo.getNormalIconName();
        DensityUtil.getInstance();
        return "http://cdn.chatapp.example/client/stickers/" + url + "-" + DensityUtil.getDensitySuffix() + ".png";
    }

    public static String buildDisabledIconUrl(BBStickerPackageInfo packageInfo) {
        String url = packageInfo.getDirectory() + "/" + packageInfo.getDisabledIconName();
        DensityUtil.getInstance();
        return "http://cdn.chatapp.example/client/stickers/" + url + "-" + DensityUtil.getDensitySuffix() + ".png";
    }

    /**
     * The name comes first in the arguments and the directory second, while the path is built as
     * directory/name.
     */
    public static String buildIconUrl(String name, String directory) {
        DensityUtil.getInstance();
        return "http://cdn.chatapp.example/client/stickers/" + directory + "/" + name + "-" + DensityUtil.getDensitySuffix() + ".png";
    }

    /**
     * Removes only a leading size tag: #W120#H80smile becomes smile, while a tag later in the
     * string stays.
     */
    public static String stripSizePrefix(String str) {
        String p = "^#W[0-9]+#H[0-9]+";
        return str.replaceFirst(p, "");
    }

    /**
     * Returns right after removing, so the for-each loop never continues over the changed list;
     * only the first match is removed.
     */
    private static boolean removeInstalledPackage(List<BBStickerPackageInfo> installedPackages, String packageName) {
        for(BBStickerPackageInfo info : installedPackages) {
            if (info.getPackageName().equals(packageName)) {
                installedPackages.remove(info);
                return true;
            }
        }
        return false;
    }

    /**
     * Deletes each package row and then every sticker row filed under that package's name.
     */
    private static void removePackages(List<BBStickerPackageInfo> installedPackages) {
        for(BBStickerPackageInfo info : installedPackages) {
            UserDatabase.getInstance().stickerPackageDao.delete(info);
            UserDatabase.getInstance().stickerDao.deleteByPackage(info.getPackageName());
        }
    }

    private static HashMap<String, BBStickerInfo> toFileNameMap(List<BBStickerInfo> bbStickerInfos) {
        HashMap<String, BBStickerInfo> files = new HashMap<String, BBStickerInfo>();
        for(BBStickerInfo info : bbStickerInfos) {
            files.put(info.getFileName(), info);
        }
        return files;
    }

    /**
     * For each leftover sticker, deletes the two cached files named by the same hashes used in
     * applyStickerDetails, then removes all their rows in one call.
     */
    private static void deleteStickerFiles(HashMap<String, BBStickerInfo> files, String directory) {
        for(BBStickerInfo info : files.values()) {
            String filePath = buildStickerUrl(buildFilePath(directory, info.getFileName()));
            String thumbKey = BytesFormatter.hashString(filePath);
            String thumbFile = StoragePaths.getInstance().getStickerPath(thumbKey);
            FileSystemManager.getInstance().deleteFile(thumbFile);

            String imageKey = BytesFormatter.hashString(filePath + "_thumb");
            String imageFile = StoragePaths.getInstance().getStickerThumbPath(imageKey);
            FileSystemManager.getInstance().deleteFile(imageFile);
        }

        UserDatabase.getInstance().stickerDao.deleteAll(files.values());
    }

    /**
     * Clears the singleton; the next getInstance builds a new manager, which runs check again and
     * registers for logout again.
     */
    @Override
    public void logout() {
        instance = null;
    }

    /**
     * Appends club package names, icons and sticker lists to the caller's lists, then posts
     * CLUB_LOAD_CHECK_IN_STICKER. A cached copy less than a day old is parsed at once; otherwise
     * the list is downloaded, and ClubStickerLoadCallback parses it and posts the event.
     */
    public final void loadClubStickers(final List<String> icons, final List<String> names, final ArrayList<ArrayList<String>> stickerLists) {
        JSONObject json = getCachedClubJson();
        if (json == null) {
            final ClubStickerLoadCallback downloadCallback = new ClubStickerLoadCallback(this, icons, names, stickerLists);
            DownloadManager.getInstance().downloadWithKey("http://cdn.chatapp.example/client/club/club_stickerV2.json", "check_in_stk.pkg.", downloadCallback);
        } else {
            parseClubPackages(json, icons, names, stickerLists);
            EventBus2.post("CLUB_LOAD_CHECK_IN_STICKER", new BusEvent(Boolean.TRUE), BusType.UI_BUS);
        }
    }

    /**
     * Each package object adds one name, one icon and one sticker list at the same index. The
     * lists are appended to, not cleared. On a JSONException, the entries already added stay in
     * place, so the three lists can end up with different lengths.
     */
    static void parseClubPackages(JSONObject json, List<String> icons, List<String> names,
                                          ArrayList<ArrayList<String>> stickerLists) {
        try {
            final JSONArray packages = json.getJSONArray("packages");
            for(int i = 0; i < packages.length(); ++i) {
                final JSONObject packageJson = packages.getJSONObject(i);
                final String name = packageJson.getString("name");
                names.add(name);

                final String icon = packageJson.getString("icon");
                icons.add(icon);

                JSONArray stickers = packageJson.getJSONArray("stickers");
                ArrayList<String> stickerList = new ArrayList<String>();

                for(int j = 0; j < stickers.length(); ++j) {
                    String sticker = stickers.getString(j);
                    stickerList.add(sticker);
                }

                stickerLists.add(stickerList);
            }
        }
        catch (JSONException e) {
            Logger.exception(e);
            return;
        }
    }

    /**
     * Returns the cached club JSON only if it was stored within the last 86400 seconds (one day)
     * and it parses. A stale, empty or unparsable cache gives null.
     */
    private JSONObject getCachedClubJson() {
        int lastUpdateTime = _getInt(clubUpdateKey, 0);
        if (TimeUtils.currentUnixSeconds() - lastUpdateTime <= 86400) {
            String json = _getString("CLUB_STICK_INFO", "");
            if (!TextUtils.isEmpty(json)) {
                try {
                    return new JSONObject(json);
                }
                catch (JSONException ignored) {
                    Logger.exception(ignored);
                }
            }
        }
        return null;
    }
}
