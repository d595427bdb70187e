package com.veltenex.observer.member;

import com.veltenex.event.center.EventCenter;

import java.util.List;

/**
 * Tells whoever waits under a club request's tag (".CLUB_ADD_MEMBER", ".CLUB_REMOVE_MEMBER") which
 * members changed, through the EventCenter.
 */
public final class MemberChangeNotifier {

    private MemberChangeNotifier() {
    }

    public static void notifyChange(String tag, List<?> members) {
        EventCenter.fire(tag, members);
    }
}
