package com.ixtefen.android.c;

public final class StorageConfig {
    protected static boolean logEnabled = false;
    /**
     * Used as the log tag by FileCache; configure replaces it.
     */
    protected static String storageName = "default_storage";

    // The log flag is ignored; logging always stays off.
    public static void configure(boolean log, String name) {
        logEnabled = false;
        storageName = name;
    }
}
