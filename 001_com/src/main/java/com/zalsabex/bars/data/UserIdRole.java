package com.zalsabex.bars.data;

/**
 * A bar member's user id and role in that bar.
 */
public class UserIdRole {
    public int mUserId;
    public int mRole;

    public UserIdRole(int userId, int role) {
        mUserId = userId;
        mRole = role;
    }
}
