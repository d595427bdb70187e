package com.veltenex.manager;

/**
 * The club and game-centre code's view of the unread counts: the same counts UnreadCountManager
 * keeps (and persists), under the names these callers use. Club sessions count under
 * "club.&lt;id&gt;"; the game centre's chats under UnreadCountManager's "game_center." key.
 */
public final class UnreadCounter {

    /** Prefix of a club's unread key. */
    public static final String UNREAD_KEY_PREFIX = "club.";
    public static final String keyPrefix = UNREAD_KEY_PREFIX;

    /** Key (and event data) of the game centre's unread chat count. */
    public static final String GAMECENTER_UNREAD_CHAT_NAME = "game_center.";

    private static final UnreadCounter INSTANCE = new UnreadCounter();

    private UnreadCounter() {
    }

    public static UnreadCounter getInstance() {
        return INSTANCE;
    }

    public void increment(String key) {
        UnreadCountManager.getInstance().incrementUnread(key);
    }

    public void increase(String key) {
        increment(key);
    }

    public int getCount(String key) {
        return UnreadCountManager.getInstance().getUnreadCount(key);
    }

    public void clear(String key) {
        UnreadCountManager.getInstance().removeUnread(key);
    }

    public void reset(String key) {
        clear(key);
    }

    /** Unread chats of the game centre. */
    public int getUnreadCount() {
        return UnreadCountManager.getInstance().getGameCenterUnreadCount();
    }

    public boolean hasUnread() {
        return UnreadCountManager.getInstance().hasGameCenterUnread();
    }
}
