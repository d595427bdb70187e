/*
 * Declares seven int constants from 0x7f0f0002 to 0x7f0f000c that rise with declaration order but
 * skip values, so none can be derived from another.
 */
package com.zalsabex.resource;

public final class ArrayRes {
    public static final int actionBar = 0x7f0f0002;
    public static final int countries = 0x7f0f0006;
    public static final int country_codes = 0x7f0f0007;
    public static final int languages = 0x7f0f0008;
    public static final int preferences_front_light_options = 0x7f0f0009;
    public static final int preferences_front_light_values = 0x7f0f000a;
    public static final int regions = 0x7f0f000c;
}
