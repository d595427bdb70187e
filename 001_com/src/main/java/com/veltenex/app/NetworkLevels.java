package com.veltenex.app;

/**
 * Tab indexes of the home screen (the "_nav" extra of BTHomeMenuActivity). Only a "_nav" above zero
 * selects a tab, so the tabs count from 1 in the order the tab bar shows them.
 */
public final class NetworkLevels {
    public static final int LOOK_AROUND = 1;
    public static final int MESSAGE = 2;
    public static final int VIDEO_DISCOVERY = 3;
    public static final int BUZZ = 4;
    public static final int HIVE = 5;
    public static final int SETTING_ME = 6;

    /** Buddies live under the message tab. */
    public static final int CONTACTS = MESSAGE;
    public static final int NAV_VIDEO = VIDEO_DISCOVERY;
    /** Bars open from the hive tab, so a bar error returns there. */
    public static final int BAR_ERROR = HIVE;
    public static final int NAV_FALLBACK = LOOK_AROUND;

    /** The tab a hidden tab falls back to. */
    public static int defaultIndex = LOOK_AROUND;
    /** The tab hidden while notifications are on (none by default). */
    public static int enabledHiddenIndex = -1;
    /** The tab hidden while notifications are off (none by default). */
    public static int disabledHiddenIndex = -1;

    private NetworkLevels() {
    }
}
