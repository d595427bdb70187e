package com.veltenex.manager;

import com.veltenex.bean.BBAccountInfo;
import com.veltenex.orm.main.UserDatabase;

/**
 * The signed-in account as the club and game code sees it: its id, name and phone number come
 * from MyInfoManager, its Facebook friends from the stored account bindings.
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

    /**
     * A Facebook friend: a user the account bindings know by a Facebook account (the club invite
     * keeps buddies that are not, the others are invited through Facebook).
     */
    public boolean isFriend(int userId) {
        return UserDatabase.getInstance().accountDao.queryOne(userId, BBAccountInfo.ACCOUNT_TYPE_FB) != null;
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
