package com.zalsabex.buzz.ui;

/**
 * The layout of the buzz tabs: friends' buzz first, then nearby buzz. Nearby buzz is shown unless
 * it is hidden, and then the friends' tab is the only one.
 */
public class BuzzConfigHelper {

    private static BuzzConfigHelper sInstance;

    private final boolean mHideNearbyBuzz = false;

    private BuzzConfigHelper() {
    }

    public static synchronized BuzzConfigHelper getInstance() {
        if (sInstance == null) {
            sInstance = new BuzzConfigHelper();
        }
        return sInstance;
    }

    public boolean isHideNearbyBuzz() {
        return mHideNearbyBuzz;
    }

    public int getFriendBuzzTabIndex() {
        return 0;
    }

    /**
     * -1 when nearby buzz is hidden, so no tab matches it.
     */
    public int getNearbyBuzzTabIndex() {
        return mHideNearbyBuzz ? -1 : 1;
    }

    public int getTabCount() {
        return mHideNearbyBuzz ? 1 : 2;
    }
}
