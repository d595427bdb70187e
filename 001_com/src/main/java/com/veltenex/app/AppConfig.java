package com.veltenex.app;

import android.net.Uri;
import android.text.TextUtils;

import com.veltenex.manager.ServerEntry;

import java.util.Calendar;

/**
 * The app's settings for this run: the chosen servers, the signed-in user, the screen size and the
 * feature switches the server or the build turns on. Set at start-up and after login.
 */
public final class AppConfig {
    public static final String PACKAGE_NAME = "com.zalsabex";
    public static String packageName = PACKAGE_NAME;
    /** The process name; the main process has the package name, the remote one ":remote" after it. */
    public static String authToken = PACKAGE_NAME;

    /** Intent extra holding an Intent to start once the app is up. */
    public static final String systemIntentKey = "system_intent";
    /** Intent extra holding a Bundle of extras for the screen started. */
    public static final String systemPrefix = "system_extras";

    /** The chat server chosen; the test server (pref test_server) points at chatServerAddress. */
    public static ServerEntry session;
    /** Address of the test chat server: this machine. */
    public static String chatServerAddress = "127.0.0.1:9100";
    /** File download base URL and upload host, from the server list. */
    public static String fileStoreHost = "";
    public static String fileStoreBackupHost = "";
    /** Voice server address (as a number) and port, from the server list. */
    public static long magicSeed;
    public static int timeoutMillis;
    public static String testApiHost = "127.0.0.1";
    /** The game directory (app info) the test server's entry uses: this machine. */
    public static String testAppInfoUrl = "http://127.0.0.1:9180";
    public static String loginApiUrl = "";
    public static String secretDigest = "";

    /** The signed-in user's id; null while nobody is signed in. */
    public static Integer counter = Integer.valueOf(0);
    public static Integer tcP2pConnections = Integer.valueOf(0);

    /** Server time minus local time, in seconds, from the login answer. */
    public static int startupFlag;
    public static boolean countryFlag;
    /** Feature bits of the login answer: bit 1 and bit 8. */
    public static boolean loggedIn;
    public static boolean offline;

    public static int screenWidth;
    public static int screenHeight;
    public static int densityDpi = 160;
    public static int maxImageWidth = 1280;
    public static int maxImageHeight = 1280;
    public static int currentYear = Calendar.getInstance().get(Calendar.YEAR);

    /** Source types of bar/buzz content: this app's own, and the one reports are allowed for. */
    public static int serviceType = 0;
    public static int errorCount = 0;

    public static boolean useDevServer = false;
    public static boolean isDebug = false;
    public static boolean developerMode = false;
    public static boolean betaMode = false;
    public static boolean analyticsEnabled = false;
    public static boolean crashReportEnabled = false;
    public static boolean cacheEnabled = true;
    public static boolean notifyEnabled = true;
    public static boolean soundEnabled = true;
    public static boolean vibrateEnabled = true;
    public static boolean imageCompression = true;
    public static boolean smsVerifyEnabled = false;
    public static boolean retryScheduled = false;
    public static boolean remainingRetries = false;
    public static boolean enableTrustDevice = false;
    public static boolean showTrustDeviceTip = false;

    /**
     * A file id on the file store, or a full URL or path, as a Uri.
     */
    public static Uri resolveUri(String fileId) {
        if (TextUtils.isEmpty(fileId)) {
            return Uri.EMPTY;
        }
        if (fileId.contains("://")) {
            return Uri.parse(fileId);
        }
        if (fileId.startsWith("/")) {
            return Uri.fromFile(new java.io.File(fileId));
        }
        return Uri.parse(fileStoreHost + "/" + fileId);
    }

    /**
     * A local path or file id as an image Uri.
     */
    public static Uri toImageUri(String path) {
        return resolveUri(path);
    }

    private AppConfig() {
    }
}
