/*
 * Remembers the last ten message ids passed to markIfNew in a shared singleton and reports whether
 * each id is new.
 */
package com.veltenex.manager;

import com.veltenex.log.Logger;

import java.util.ArrayList;
import java.util.List;

public final class MessageDeduplicator {

    public static MessageDeduplicator getInstance() {
        return instance;
    }

    private static MessageDeduplicator instance = new MessageDeduplicator();
    private MessageDeduplicator() {
        recentIds = new ArrayList<>(11);
    }

    private List<Long> recentIds;

    public final boolean markIfNew(Long bbId) {
        boolean uniqueMessage = false;
        if (this.recentIds.contains(bbId)) {
            Logger.error("Already recved the message:%s", bbId.toString());
        } else {
            recentIds.add(bbId);
            int max_count = 10;
            // Trims oldest first: with ten ids held, adding an eleventh removes index 0, so an id
            // seen eleven new messages ago counts as new again.
            while (this.recentIds.size() > max_count) {
                recentIds.remove(0);
            }
            uniqueMessage = true;
        }

        return uniqueMessage;
    }

}
