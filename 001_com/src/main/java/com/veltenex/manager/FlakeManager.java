/*
 * Keeps the per-user set of animation flakes. A JSON definition, bundled or downloaded at most
 * once a day, is parsed into flakeDao rows, each row's image is fetched to its flake path, and
 * chat text is matched against the rows' keywords. Download results return through
 * FlakeDownloadCallback into parseDefinition, and image bytes arrive through FlakeImageCallback.
 * UserDatabase.getVersion(6) holds the definition version and _getInt("last_update_def") holds the
 * last parse time; together they gate later downloads. Logout drops the singleton, so the next
 * getInstance builds a fresh one.
 */
package com.veltenex.manager;

import android.text.TextUtils;

import com.zalsabex.R;
import com.veltenex.app.SignatureVerifier;
import com.veltenex.bean.BBFlakeInfo;
import com.veltenex.manager.core.BasePreferences;
import com.veltenex.manager.file.DownloadManager;
import com.veltenex.manager.file.JsonDownloadHandler;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.chatcodec.DensityUtil;
import com.veltenex.util.ResourceUtils;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FlakeManager extends BasePreferences implements LogoutListener {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed manager
     * to other threads.
     */
    private static volatile FlakeManager instance;
    /**
     * A single handler is reused for every definition download.
     */
    private JsonDownloadHandler callback;

    /**
     * Static bridge that lets FlakeDownloadCallback reach the private parseDefinition.
     */
    static void dispatchDefinition(FlakeManager manager, JSONObject object) {
        manager.parseDefinition(object);
    }

    @Override
    protected String _getUserProfileName() {
        return "flake";
    }

    public static FlakeManager getInstance() {
        if (FlakeManager.instance == null) {
            synchronized (FlakeManager.class) {
                if (FlakeManager.instance == null) {
                    FlakeManager.instance = new FlakeManager();
                }
            }
        }
        return FlakeManager.instance;
    }

    private FlakeManager() {
        this.callback = new FlakeDownloadCallback(this);
        this.check();
        LogoutManager.getInstance().register(this);
    }

    public final void downloadDefinition() {
        // Skips the download when the last parse is under 86400 seconds (one day) old, unless in
        // debug mode. For example, last 1000 and now 50000 gives 87400 > 50000, so it is aborted.
        int lastUpdate = this._getInt("last_update_def", 0);
        if (lastUpdate + 86400 > TimeUtils.currentUnixSeconds() && !SignatureVerifier.debugMode) {
            Logger.d("download flake definition aborted %d %d", lastUpdate, TimeUtils.currentUnixSeconds());
        } else if (UserDatabase.getInstance().getVersion(6) < 6) {
            parseDefinition(ResourceUtils.loadJson(R.raw.animation));
        } else {
            // Asynchronous; the parsed JSON later reaches parseDefinition through this.callback.
            DownloadManager.getInstance().downloadWithKey("http://cdn.messenger.example/client/animation/animation.json", "flake.update", this.callback);
        }
    }

    private void parseDefinition(JSONObject jObject) {
        try {
            int newVersion = jObject.getInt("version");
            // The timestamp is set before the version check, so even an unchanged definition
            // restarts the one-day wait.
            this._setInt("last_update_def", TimeUtils.currentUnixSeconds());
            if (newVersion <= UserDatabase.getInstance().getVersion(6)) {
                return;
            }
            // victims starts as every stored row. Each id listed in the JSON is removed from it,
            // and the rows left over are deleted at the end.
            List<BBFlakeInfo> victims = UserDatabase.getInstance().flakeDao.getAll();
            JSONArray images = jObject.getJSONArray("animation_list");
            int count = images.length();
            for (int i = 0; i < count; i++) {
                JSONObject image = images.getJSONObject(i);
                int flakeId = image.getInt("id");
                int version = image.getInt("version");
                String code = image.getString("image");
                // A rejected name skips the victims removal below, so any stored row with that id
                // is deleted.
                if (!isPlainFileName(code)) {
                    Logger.d("flake image name rejected %s", code);
                    continue;
                }
                BBFlakeInfo oldInfo = UserDatabase.getInstance().flakeDao.get(flakeId);
                Iterator it = victims.iterator();
                while (it.hasNext()) {
                    BBFlakeInfo info = (BBFlakeInfo) it.next();
                    if (info.getFlakeId() == ((long) flakeId)) {
                        // The break right after remove stops the iterator from being used after
                        // the list changed.
                        victims.remove(info);
                        break;
                    }
                }
                // A new id or a higher version replaces the row and downloads the image. An equal
                // or lower version keeps the row and re-downloads only when the file is missing.
                if (oldInfo == null || oldInfo.getVersion() < version) {
                    BBFlakeInfo info2 = new BBFlakeInfo();
                    info2.setFlakeId((long) flakeId);
                    info2.setVersion(version);
                    downloadImage(code);
                    info2.setType(image.getInt("type"));
                    info2.setRepeat(image.getBoolean("repeat"));
                    info2.setImage(code);
                    info2.setValidStart(image.getString("valid_start"));
                    info2.setValidDays(image.getInt("valid_days"));
                    JSONArray keywords = image.getJSONArray("keywords");
                    int length = keywords.length();
                    // Keywords are lowercased and joined with "|", so ["Snow","XMAS"] becomes
                    // "snow|xmas", which matchFlake splits again.
                    StringBuilder pattern = new StringBuilder();
                    String delimiter = "";
                    for (int j = 0; j < length; j++) {
                        pattern.append(delimiter).append(keywords.getString(j).toLowerCase());
                        delimiter = "|";
                    }
                    info2.setPattern(pattern.toString());
                    UserDatabase.getInstance().flakeDao.save(info2);
                } else if (!isImageCached(code)) {
                    downloadImage(code);
                }
            }
            saveFlakes(victims);
            // The version is stored last, so an exception partway leaves the older version and the
            // next parse redoes the work.
            UserDatabase.getInstance().setVersion(6, newVersion);
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    public final void downloadImage(String flakeName) {
        if (!isPlainFileName(flakeName)) {
            Logger.d("flake image name rejected %s", flakeName);
            return;
        }
        DownloadManager downloadManager = DownloadManager.getInstance();
        DensityUtil.getInstance();
        // The URL combines the name with DensityUtil's suffix, and the key is "flake." plus the
        // name.
        downloadManager.downloadWithKey("http://cdn.messenger.example/client/animation/" + flakeName + "-" + DensityUtil.getDensitySuffix() + ".png", "flake." + flakeName, new FlakeImageCallback(this, flakeName));
    }

    /**
     * Accepts only a non-empty name without '/', '\\' or "..". For example, "snow" passes and
     * "../snow" fails, which keeps the name inside the flake directory when used as a path.
     */
    private static boolean isPlainFileName(String name) {
        return !TextUtils.isEmpty(name)
                && name.indexOf('/') < 0
                && name.indexOf('\\') < 0
                && !name.contains("..");
    }

    /**
     * Deletes every row in the list from flakeDao.
     */
    private static void saveFlakes(List<BBFlakeInfo> splits) {
        Iterator it = splits.iterator();
        while (it.hasNext()) {
            UserDatabase.getInstance().flakeDao.delete((BBFlakeInfo) it.next());
        }
    }

    /**
     * True for a row with no validStart. Otherwise validStart is parsed as yyyyMMdd, and the row
     * is true strictly inside [start, start + validDays days). Null input or a parse failure gives
     * false.
     */
    public static boolean isActive(BBFlakeInfo flake) {
        if (flake != null) {
            String validStart = flake.getValidStart();
            if (TextUtils.isEmpty(validStart)) {
                return true;
            }
            Calendar validStartCal = Calendar.getInstance();
            Calendar validEndCal = Calendar.getInstance();
            Calendar now = Calendar.getInstance();
            int validDays = flake.getValidDays();
            try {
                Date startDate = new SimpleDateFormat("yyyyMMdd").parse(validStart);
                validStartCal.setTime(startDate);
                validEndCal.setTime(startDate);
                // Field 6 is Calendar.DAY_OF_YEAR, so this adds validDays whole days.
                validEndCal.add(6, validDays);
                if (now.after(validStartCal) && now.before(validEndCal)) {
                    return true;
                }
                // A repeating flake moves its start (field 1, Calendar.YEAR) into the current year
                // and tests the same length of window again.
                if (flake.isRepeat()) {
                    validStartCal.set(1, now.get(1));
                    validEndCal.setTime(validStartCal.getTime());
                    validEndCal.add(6, validDays);
                    if (now.after(validStartCal) && now.before(validEndCal)) {
                        return true;
                    }
                } else if (now.after(validEndCal)) {
                    UserDatabase.getInstance().flakeDao.delete(flake);
                }
            } catch (ParseException e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Returns the id, as a string, of the first active flake whose keywords occur in buddyText, or
     * "" when none match or no rows exist.
     */
    public static String matchFlake(String buddyText) {
        List<BBFlakeInfo> flakes = UserDatabase.getInstance().flakeDao.getAll();
        if (flakes != null) {
            if (!flakes.isEmpty()) {
                for (BBFlakeInfo flake : flakes) {
                    if (!isActive(flake)) {
                        continue;
                    }
                    String pattern = flake.getPattern();
                    if (TextUtils.isEmpty(pattern)) {
                        continue;
                    }
                    // A pattern wrapped as "^(...)$" is unwrapped and saved back. For example,
                    // "^(snow|xmas)$" becomes "snow|xmas".
                    if (pattern.startsWith("^(") && pattern.endsWith(")$")) {
                        pattern = pattern.substring(2, pattern.length() - 2);
                        flake.setPattern(pattern);
                        UserDatabase.getInstance().flakeDao.save(flake);
                    }
                    if (TextUtils.isEmpty(pattern)) {
                        continue;
                    }
                    String[] patterns = pattern.split("\\|");
                    int length = patterns.length;
                    int i = 0;
                    while (i < length) {
                        String p = patterns[i];
                        // Empty parts, as in "a||b", are skipped. The test is a case-sensitive
                        // substring check against keywords that parseDefinition stored in
                        // lowercase.
                        if (p.length() <= 0 || !buddyText.contains(p)) {
                            i += 1;
                        } else {
                            return String.valueOf(flake.getFlakeId());
                        }
                    }
                }
                return "";
            }
        }
        return "";
    }

    public static boolean isImageCached(String flakeName) {
        String fullPath = StoragePaths.getInstance().getFlakePath(flakeName);
        StoragePaths.getInstance();
        return StoragePaths.fileExists(fullPath);
    }

    @Override
    public void logout() {
        // Clearing the singleton makes the next getInstance run the constructor again.
        instance = null;
    }
}
