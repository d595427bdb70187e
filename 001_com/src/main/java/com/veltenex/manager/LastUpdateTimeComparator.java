/*
 * Orders BBExtraBuddyInfo by descending last update time, so the larger time sorts first; for
 * example, 200 against 100 gives -1. Equal times compare as 0, and the byte constructor only
 * delegates.
 */
package com.veltenex.manager;

import com.veltenex.bean.BBExtraBuddyInfo;

import java.util.Comparator;

final class LastUpdateTimeComparator implements Comparator {
    LastUpdateTimeComparator() {
    }

    LastUpdateTimeComparator(byte b) {
        this();
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        BBExtraBuddyInfo buddyExtraInfo1 = (BBExtraBuddyInfo) obj1;
        BBExtraBuddyInfo buddyExtraInfo2 = (BBExtraBuddyInfo) obj2;
        if (buddyExtraInfo1.getLastUpdateTime() == buddyExtraInfo2.getLastUpdateTime()) {
            return 0;
        }
        return buddyExtraInfo1.getLastUpdateTime() < buddyExtraInfo2.getLastUpdateTime() ? 1 : -1;
    }
}
