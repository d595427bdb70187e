/*
 * Static version numbers and a debug flag, kept as mutable public fields.
 */
package com.ixtefen.airpay.sdk.config;

/**
 * Configuration constants.
 */
public final class Constants {

    public static Integer minVersion = 4103;
    public static int sdkVersion = 4353;
    public static boolean debugMode = false;
}
