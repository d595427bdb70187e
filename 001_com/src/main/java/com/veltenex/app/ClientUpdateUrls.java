package com.veltenex.app;

/**
 * Where the client update descriptor and the update package are downloaded from. Empty until a
 * server configuration names them.
 */
public final class ClientUpdateUrls {
    public static String cdnConfigUrl = "";
    public static String cdnApkUpdateUrl = "";

    private ClientUpdateUrls() {
    }
}
