/*
 * Keeps four server lists (connection, file download, file upload, voice) filled from a cached
 * JSON file or a bundled resource, sorts them with ServerEntryComparator and copies the head of
 * each into static AppConfig fields. loadServerInfo does the full load and selection. A newer
 * download reaches onServerInfoDownloaded through ServerInfoListener and ServerInfoUpdateTask,
 * which refreshes the lists and the cache file. Version, country, last auth server and last update
 * time persist in the BasePreferences profile "serverInfo". selectServer, applyServerInfo,
 * rotateConnServer and pickUploadServer synchronize on the instance.
 */
package com.veltenex.manager;

import android.text.TextUtils;

import com.zalsabex.R;
import com.veltenex.app.AppConfig;
import com.veltenex.app.ClientUpdateUrls;
import com.veltenex.app.SignatureVerifier;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.core.BasePreferences;
import com.veltenex.manager.file.DownloadManager;
import com.veltenex.manager.file.FileSystemManager;
import com.veltenex.util.ResourceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerConfigManager extends BasePreferences {

    private static volatile ServerConfigManager instance  = null;

    /**
     * Applies a download only when its "version" is above the stored one; a missing or non-integer
     * version reads as 0 and is never applied. The new JSON replaces the lists and the
     * "server_info_v3" file that loadServerInfo reads. No selectServer call follows, so AppConfig
     * keeps its current servers until the next load or rotation. The update time is stamped either
     * way, so requestServerInfoUpdate then waits another 48 hours.
     */
    static void onServerInfoDownloaded(ServerConfigManager manager, JSONObject jsonObject) {
        if (jsonObject != null) {
            int current_ver = manager._getInt("version", 0);
            int version = 0;
            try {
                version = jsonObject.getInt("version");
            } catch (JSONException e) {}

            Logger.debug("server-list updated! %d %d", current_ver, version);
            if (version > current_ver) {
                // Update version
                manager.applyServerInfo(jsonObject);
                FileSystemManager.getInstance().writeText("server_info_v3", jsonObject.toString());
                manager._setInt("version", version);
            }

            manager._setInt("last_update_server_info", TimeUtils.currentUnixSeconds());
        }
    }

    /**
     * Double-checked locking on a volatile field: check() runs on the new manager before it is
     * assigned, so other threads never receive an instance that has not been checked.
     */
    public static ServerConfigManager getInstance() {
        if (instance == null) {
            synchronized (ServerConfigManager.class) {
                if (instance == null) {
                    ServerConfigManager manager = new ServerConfigManager();
                    manager.check();
                    instance = manager;
                }
            }
        }
        return instance;
    }

    private ServerConfigManager() {
        connServers = new ArrayList<>(10);
        fileDownServers = new ArrayList<>(6);
        fileUploadServers = new ArrayList<>(6);
        voiceServers = new ArrayList<>(6);
        // The comparator reads this.country at sort time, so list order depends on the country
        // that is set before applyServerInfo runs.
        serverComparator = new ServerEntryComparator(this, (byte) 0);
    }

    @Override
    protected String _getUserProfileName() {
        return "serverInfo";
    }

    private boolean debugEnabled = false;
    /**
     * Only ever turns debugEnabled on; the argument is not read and nothing here turns the flag
     * off.
     */
    public final void refreshDebugFlag(boolean isSoftReset) {
        if (SignatureVerifier.debugMode) {
            debugEnabled = true;
        }
    }

    private com.veltenex.manager.file.DownloadCallback2 listener = new ServerInfoListener(this);

    /**
     * Replaced by the stored "last_login_country" (default "OT") at the start of loadServerInfo.
     */
    String country = "SG";

    private ArrayList<ServerEntry> connServers;
    private ArrayList<ServerEntry> fileDownServers;
    private ArrayList<ServerEntry> fileUploadServers;
    private ArrayList<ServerEntry> voiceServers;
    private ServerEntryComparator serverComparator;

    public final void clearCachedAuthServer() {
        _setString("last_auth_server", "");
        Logger.info("cached last auth ip cleared");
    }

    /**
     * Rebuilds the last auth server from its JSON form in the profile; returns null when the value
     * is empty or fails to parse.
     */
    private ServerEntry loadLastAuthServer() {
        ServerEntry previousSession = null;

        String sessionName = _getString("last_auth_server", "");
        if (!sessionName.isEmpty()) {
            try {
                previousSession = new ServerEntry(sessionName);
            } catch (org.json.JSONException e) {
                Logger.error(e);
            }
        }

        return previousSession;
    }

    public final boolean getDebugEnabled() {
        return debugEnabled;
    }

    public final void loadServerInfo() {
        this.country = _getString("last_login_country", "OT");
        String serverInfoJSon = FileSystemManager.getInstance().readFile("server_info_v3");

        // A missing cache file, or a stored version below 39, falls back to the bundled
        // serverinfo_v3 resource. If the bundled or the cached JSON cannot be used, each list
        // falls back to one hard-coded entry.
        if (TextUtils.isEmpty(serverInfoJSon) || _getInt("version", 0) < 39)  {
            JSONObject origin = ResourceUtils.loadJson(R.raw.serverinfo_v3);
            if (origin != null) {
                applyServerInfo(origin);
            } else {
                Logger.error("unable to parse cached json object");
                useDefaultServers();
            }
        } else {
            try {
                JSONObject jsonObject = new JSONObject(serverInfoJSon);
                applyServerInfo(jsonObject);
            } catch (JSONException | NullPointerException ex) {
                Logger.error(ex);
                useDefaultServers();
            }
        }

        // Each list needs at least one entry here, because selectServer reads index 0 and an empty
        // list throws.
        selectServer(1);
        selectServer(2);
        selectServer(4);
        selectServer(3);

        SignatureVerifier.nightlyMode = _getBoolean("test_server", false);
        if (SignatureVerifier.nightlyMode) {
            // Force to use test server
            AppConfig.session = new ServerEntry("TEST", AppConfig.chatServerAddress, 1);
        } else {
            // load last using auth server
            ServerEntry previousSession = loadLastAuthServer();
            // A remembered auth server is reused only if its name contains the current country,
            // for example "OT1" when the country is "OT".
            if (previousSession != null && previousSession.name.contains(this.country)) {
                AppConfig.session = previousSession;
            }
        }

        if (SignatureVerifier.debugMode) {
            Logger.debug("server-country=%s, auth=%s, http=%s, upload=%s, p2p=%s",
                    country, AppConfig.session.getDomain(),
                    AppConfig.fileStoreHost, AppConfig.fileStoreBackupHost, AppConfig.magicSeed);
        }

        // the client config (features, games' star) and the latest release are kept beside the session's app info
        ClientUpdateUrls.cdnConfigUrl = AppConfig.session.getAppInfoUrl() + "/client/android/config.json";
        ClientUpdateUrls.cdnApkUpdateUrl = AppConfig.session.getAppInfoUrl() + "/client/android/apk_update.json";

        // Version 0 means no download has ever been applied, so a fresh install asks for the
        // server list, subject to the 48-hour throttle.
        if (_getInt("version", 0) == 0) {
            requestServerInfoUpdate();
        }
    }

    /**
     * Appends to whatever the lists already hold, such as entries from an earlier load.
     */
    private void useDefaultServers() {
        ServerEntry conn1 = new ServerEntry("OT1", "conn1.mobile-service.example:9100", 1);
        connServers.add(conn1);
        ServerEntry filestore = new ServerEntry("OT1", "http://filestoresg1.mobile-service.example:8081/file", 1);
        fileDownServers.add(filestore);
        ServerEntry upload = new ServerEntry("OT1", "filestoresg1.mobile-service.example:18080", 1);
        fileUploadServers.add(upload);
        ServerEntry voice = new ServerEntry("OT1", "203.0.113.96:2000", 1);
        voiceServers.add(voice);
    }

    public final void requestServerInfoUpdate() {
        int last_update = _getInt("last_update_server_info", 0);
        // Allows one download per 172800 seconds (48 hours) after the last stamped update; the
        // result arrives through listener.
        if (last_update + 1 * 60 * 60 * 48 <= TimeUtils.currentUnixSeconds()) {
            DownloadManager.getInstance().downloadWithKey("https://cdn.app-service.example/client/android/serverinfo_v3.json", "server_info", listener);
        }
    }

    public final void setCountry(String country) {
        // Throws on a null country. A change clears the cached auth server, because loadServerInfo
        // only reuses one whose name matches the country, and then reloads so the lists are
        // re-sorted for the new country.
        if (!country.equals(this.country)) {
            this.country = country;
            clearCachedAuthServer();
            _setString("last_login_country", country);
            loadServerInfo();
        }
    }

    public final String getCountry() {
        return country;
    }

    /**
     * Type 1 sets the session, 2 the download host and 4 the upload host. Type 3 splits the voice
     * entry at ':' into AppConfig.magicSeed (through ipToLong) and AppConfig.timeoutMillis, so its
     * second part must parse as an int.
     */
    private synchronized void selectServer(int type) {
        ArrayList<ServerEntry> servers;
        switch (type) {
            case 1:
                servers = connServers;
                AppConfig.session = servers.get(0);
                break;
            case 2:
                servers = fileDownServers;
                AppConfig.fileStoreHost = servers.get(0).domain;
                break;
            case 3:
                servers = voiceServers;
                // Parse ip and port
                String ipAndPort = servers.get(0).domain;
                String[] backupIps = ipAndPort.split(":");
                AppConfig.magicSeed = ipToLong(backupIps[0]);
                AppConfig.timeoutMillis = Integer.parseInt(backupIps[1]);
                break;
            case 4:
                servers = fileUploadServers;
                AppConfig.fileStoreBackupHost = servers.get(0).domain;
                break;
            default:
                Logger.error("invalid choice of server type");
                return;
        }
    }

    /**
     * Moves the head entry to the tail with lastUsed stamped to now and selects the new head: [A,
     * B, C] becomes [B, C, A] and the session becomes B.
     */
    public final synchronized void rotateConnServer() {
        if (connServers != null) {
            ServerEntry first = connServers.get(0);
            connServers.remove(0);
            first.lastUsed = TimeUtils.currentUnixSeconds();
            connServers.add(first);
            selectServer(1);
        }
    }

    /**
     * Returns the first upload domain in sorted order that is not in failedServers. If every
     * domain has failed, it returns fileStoreBackupHost, which selectServer(4) set to the head of
     * this same list.
     */
    public final synchronized String pickUploadServer(Set<String> failedServers) {
        for (ServerEntry server: fileUploadServers) {
            if (!failedServers.contains(server.domain)) {
                return server.domain;
            }
        }
        return AppConfig.fileStoreBackupHost;
    }

    /**
     * getJSONArray throws before clear(), so a missing key leaves the old list intact. A bad entry
     * stops parsing but keeps the entries added before it. "option" defaults to 1, and every
     * parsed entry starts with lastUsed 0.
     */
    private static void parseServerList(ArrayList<ServerEntry> servers, JSONObject origin, String key) {
        try {
            JSONArray connArr = origin.getJSONArray(key);
            int connCount = connArr.length();
            servers.clear();
            for (int j = 0; j < connCount; j++) {
                JSONObject oneServer = connArr.getJSONObject(j);
                int option = 1;
                if (oneServer.has("option")) {
                    option = oneServer.getInt("option");
                }
                servers.add(new ServerEntry(
                        oneServer.getString("name"),
                        oneServer.getString("domain"),
                        oneServer.getInt("index"),
                        option));
            }
        } catch (JSONException e) {
            Logger.error(e);
        }
    }

    /**
     * Wraps the index around the list: with three upload servers, index 4 gives entry 1. An empty
     * list makes the modulo throw ArithmeticException.
     */
    public final String getUploadServer(int index) {
        return fileUploadServers.get(index % fileUploadServers.size()).domain;
    }

    private synchronized void applyServerInfo(JSONObject origin) {
        parseServerList(connServers, origin, "conn");
        parseServerList(fileDownServers, origin, "filed");
        parseServerList(fileUploadServers, origin, "fileu");
        parseServerList(voiceServers, origin, "voice");

        // Sort servers by last use, country match, option flag and index
        Collections.sort(connServers, serverComparator);
        Collections.sort(fileDownServers, serverComparator);
        Collections.sort(fileUploadServers, serverComparator);
        Collections.sort(voiceServers, serverComparator);
    }

    public static long ipToLong(String ipAddress) {

        long result = 0;
        long[] ipAddressInArray = new long[4];

        String[] ipAddressInString = ipAddress.split("\\.");

        for (int i = 0; i < 4; i++) {
            ipAddressInArray[i] = Long.parseLong(ipAddressInString[i]);
        }

        for (int i = 0; i < 4; i++) {
            result += ipAddressInArray[i] << (24 - (i * 8));
        }

        return result;
    }

    public static String longToIp(long i) {

        return ((i >>> 24) & 0xFF) + "." +
                ((i >>> 16) & 0xFF) + "." +
                ((i >>> 8) & 0xFF) + "." +
                (i & 0xFF);
    }

}
