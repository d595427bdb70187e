package com.zalsabex.android.message;

import com.veltenex.manager.LogoutListener;
import com.veltenex.manager.LogoutManager;

/**
 * Holds the one MessageModel the messages tab and its rows share, and the values of the items of
 * the tab's "+" menu (new chat, add friends, QR code).
 */
public final class MessageModelHolder {
    public static final int modeNone = 0;
    public static final int modeChat = 1;
    public static final int modeClub = 2;

    private static MessageModel model;

    /** The rows are the account's: after a logout the next login's tab reads its own. */
    private static final LogoutListener DROP_ON_LOGOUT = new LogoutListener() {
        @Override
        public void logout() {
            synchronized (MessageModelHolder.class) {
                model = null;
            }
        }
    };

    static {
        LogoutManager.getInstance().register(DROP_ON_LOGOUT);
    }

    private MessageModelHolder() {
    }

    public static synchronized MessageModel getModel() {
        if (model == null) {
            model = new MessageModel();
        }
        return model;
    }

    public static int getModeNone() {
        return modeNone;
    }

    public static int getModeChat() {
        return modeChat;
    }

    public static int getModeClub() {
        return modeClub;
    }
}
