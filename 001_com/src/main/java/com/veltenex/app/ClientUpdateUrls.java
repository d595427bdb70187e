package com.veltenex.app;

/**
 * Where the client config and the latest release's descriptor are downloaded from. Empty until
 * ServerConfigManager.loadServerInfo sets them beside the session's app info.
 */
public final class ClientUpdateUrls {
    public static String cdnConfigUrl = "";
    public static String cdnApkUpdateUrl = "";

    private ClientUpdateUrls() {
    }
}
