/*
 * Orders tasks by ascending getPriority, so the lowest number leaves the priority queue first.
 */
package com.veltenex.taskqueue;

import java.util.Comparator;

final class PriorityComparator implements Comparator {
    public final int compare(Object obj, Object obj1) {
        return ((Task) obj).getPriority() - ((Task) obj1).getPriority();
    }
}
