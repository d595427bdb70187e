package com.zalsabex.video.player;

import java.util.Comparator;

// Orders items by distance from the target index; on equal distance the item after the target comes first.
final class DistanceComparator<T> implements Comparator<FetchTask> {
    /**
     * Example with target 5: index 6 sorts before index 4, and both sort before index 7.
     */
    final int target;

    @Override
    public final int compare(FetchTask first, FetchTask second) {
        int result = 1;
        int firstOffset = first.getIndex() - target;
        int secondOffset = second.getIndex() - target;
        // A larger distance from the target leaves the result at 1.
        if (Math.abs(firstOffset) <= Math.abs(secondOffset)) {
            if (Math.abs(firstOffset) < Math.abs(secondOffset)) {
                result = -1;
            } else if (firstOffset > secondOffset) {
                result = -1;
            } else if (firstOffset >= secondOffset) {
                result = 0;
            }
        }
        return result;
    }

    DistanceComparator(int target) {
        this.target = target;
    }
}
