package com.veltenex.manager;

/**
 * The user's region (a two-letter code such as "SG"), read from the country prefix of the phone
 * number.
 */
public final class RegionManager {

    /** The region assumed when a phone number has no known prefix. */
    private static final String DEFAULT_REGION = "SG";

    private static RegionManager sInstance;

    private RegionManager() {
    }

    public static synchronized RegionManager getInstance() {
        if (sInstance == null) {
            sInstance = new RegionManager();
        }
        return sInstance;
    }

    /** The signed-in user's region. */
    public String getRegion() {
        return getRegionCode(MyInfoManager.getInstance().getPhoneNumber(), DEFAULT_REGION);
    }

    /** The region of the phone number, or defaultRegion when none of its prefixes is known. */
    public static String getRegionCode(String phoneNumber, String defaultRegion) {
        if (phoneNumber == null) {
            return defaultRegion;
        }
        return PhoneRegionHelper.getRegionFromNumber(phoneNumber, defaultRegion);
    }
}
