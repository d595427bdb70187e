package com.veltenex.manager;

/**
 * The signed-in user's own info, read from MyInfoManager, under the names the look-around and
 * video screens use.
 */
public final class BBMyInfoManager {

    private static final BBMyInfoManager instance = new BBMyInfoManager();

    private BBMyInfoManager() {
    }

    public static BBMyInfoManager getInstance() {
        return instance;
    }

    /** The region of the user's phone number, "SG" when it has none. */
    public static String getCountryCode() {
        return MyInfoManager.getCountryCode();
    }

    public final String getPhoneCountryName() {
        return MyInfoManager.getCountryCode();
    }

    public final String getAccount() {
        return MyInfoManager.getInstance().getAccount2();
    }

    public final String getNickName() {
        return MyInfoManager.getInstance().getNickname2();
    }

    public final long getAvatar2() {
        return MyInfoManager.getInstance().getAvatar2();
    }
}
