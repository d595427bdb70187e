package com.zalsabex.buzz.nearbyBuzz;

import com.veltenex.manager.DailyLifeManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Walks the ids of the nearby buzz page last stored in DailyLifeManager in batches: the feed
 * loads one batch at a time, and asks the server for the next page once the batches of the
 * current one are used up.
 */
public final class NearbyBuzzList {

    /** How many items one batch holds. */
    private static final int BATCH_SIZE = 10;

    private static NearbyBuzzList sInstance;

    private int pageNumber;
    private int batchNumber;

    private NearbyBuzzList() {
    }

    public static synchronized NearbyBuzzList getInstance() {
        if (sInstance == null) {
            sInstance = new NearbyBuzzList();
        }
        return sInstance;
    }

    public synchronized int getPageNumber() {
        return pageNumber;
    }

    public synchronized int getBatchNumber() {
        return batchNumber;
    }

    /** Back to the first batch of the first page (a refresh from the top). */
    public synchronized void resetPage() {
        pageNumber = 0;
        batchNumber = 0;
    }

    /** The next page: its first batch. */
    public synchronized void incrementPage() {
        pageNumber++;
        batchNumber = 0;
    }

    public synchronized void incrementBatch() {
        batchNumber++;
    }

    /** Whether the current batch lies past the end of the stored page. */
    public synchronized boolean end() {
        return batchNumber * BATCH_SIZE >= DailyLifeManager.getInstance().getNearbyBuzz().size();
    }

    /** The ids of the current batch; empty past the end of the page. */
    public synchronized List<Long> getCurrentBatch() {
        ArrayList<Long> ids = DailyLifeManager.getInstance().getNearbyBuzz();
        int from = batchNumber * BATCH_SIZE;
        if (from >= ids.size()) {
            return Collections.emptyList();
        }
        return new ArrayList<Long>(ids.subList(from, Math.min(from + BATCH_SIZE, ids.size())));
    }
}
