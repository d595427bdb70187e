/*
 * Orders BBExtraBuddyInfo by last update time, newest first, with 0 for equal times;
 * BuddyManager.getBuddyList sorts with it.
 */
package com.veltenex.manager;

import com.veltenex.bean.BBExtraBuddyInfo;

import java.util.Comparator;

final class ExtraBuddyComparator implements Comparator {

    final BuddyManager manager;

    ExtraBuddyComparator(BuddyManager BuddyManager) {
        manager = BuddyManager;
    }

    @Override
    public final int compare(Object a, Object b) {
        BBExtraBuddyInfo comparedValue1 = (BBExtraBuddyInfo) a;
        BBExtraBuddyInfo comparedValue2 = (BBExtraBuddyInfo) b;

        // Example: times 200 and 100 return -1, so 200 sorts before 100.
        if (comparedValue1.getLastUpdateTime() == comparedValue2.getLastUpdateTime())
            return 0;
        else if (comparedValue1.getLastUpdateTime() > comparedValue2.getLastUpdateTime())
            return -1;
        else
            return 1;
    }
}
