package com.ixtefen.android.talktalk.plugin.helper;

import com.zalsabex.R;

/**
 * The icon shown beside a user's name in the room's user list: a plain viewer (type 0) has none,
 * any other user type gets the staff icon.
 */
public final class UserIconHelper {

    private UserIconHelper() {
    }

    /** The drawable for the user type, or -1 when the type shows no icon. */
    public static int getIconIdForViewer(int userType) {
        return userType == 0 ? -1 : R.drawable.user_type_icon;
    }
}
