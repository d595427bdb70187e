package com.zalsabex.android.message;

/**
 * A one-to-one chat row, with a buddy or a public account (service).
 */
public final class RecentChatItem extends RecentItem {

    private final int userId;
    private final boolean service;

    public RecentChatItem(int userId, boolean service) {
        this.userId = userId;
        this.service = service;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isService() {
        return service;
    }
}
