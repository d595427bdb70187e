/*
 * Orders BBBuddyIdInfo entries by ascending user id, the order BuddyManager.diffBuddyLists needs
 * to walk its stored and new lists side by side.
 */
package com.veltenex.manager.account;

import com.veltenex.bean.BBBuddyIdInfo;

import java.util.Comparator;

final class BuddyComparator implements Comparator {
    final BuddyManager manager;

    BuddyComparator(BuddyManager buddyManager) {
        manager = buddyManager;
    }

    @Override
    public final int compare(Object o, Object o2) {
        BBBuddyIdInfo a = (BBBuddyIdInfo) o;
        BBBuddyIdInfo b = (BBBuddyIdInfo) o2;
        return a.getUserInfo().getUserId() - b.getUserInfo().getUserId();
    }
}
