package com.veltenex.manager;

import com.veltenex.manager.account.BuddyManager;

/**
 * The signed-in account as the club and game code sees it: its id, name and phone number come
 * from MyInfoManager, its buddies from BuddyManager.
 */
public final class UserAccount {

    private static final UserAccount INSTANCE = new UserAccount();

    private UserAccount() {
    }

    public static UserAccount getInstance() {
        return INSTANCE;
    }

    public int getUserId() {
        return MyInfoManager.getMyUserId();
    }

    public boolean isSelf(long userId) {
        return userId == getUserId();
    }

    public boolean isFriend(int userId) {
        return BuddyManager.getInstance().isBuddy(userId);
    }

    /** The account's display name (nickname). */
    public String getUsername() {
        return MyInfoManager.getInstance().getNickname2();
    }

    /** The account is the phone number it signed up with. */
    public String getPhoneNumber() {
        return MyInfoManager.getInstance().getAccount2();
    }

    public String getCountryCode() {
        return MyInfoManager.getCountryCode();
    }
}
