package com.veltenex.manager.event;

import java.util.List;

/**
 * Data of a "buddy_list_change" network-bus event: which users were added to or deleted from the
 * buddy list.
 */
public class BuddyListChange {
    public static final int TYPE_ADDED = 1;
    public static final int TYPE_DELETED = 2;

    public final List<Integer> userIds;
    public final int type;

    public BuddyListChange(List<Integer> userIds, int type) {
        this.userIds = userIds;
        this.type = type;
    }

    @Override
    public String toString() {
        return "BuddyListChange{userIds=" + userIds + ", type=" + type + '}';
    }
}
