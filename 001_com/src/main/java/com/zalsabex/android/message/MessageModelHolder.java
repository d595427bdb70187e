package com.zalsabex.android.message;

/**
 * Holds the one MessageModel the messages tab and its rows share, and the values of the items of
 * the tab's "+" menu (new chat, add friends, QR code).
 */
public final class MessageModelHolder {
    public static final int modeNone = 0;
    public static final int modeChat = 1;
    public static final int modeClub = 2;

    private static MessageModel model;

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
