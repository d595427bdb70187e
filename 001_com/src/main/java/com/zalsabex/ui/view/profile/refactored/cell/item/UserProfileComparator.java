/*
 * Comparator over UserProfile values that takes raw Objects and casts them, so a non-UserProfile
 * argument throws ClassCastException. A negative result means the first argument sorts earlier.
 */
package com.zalsabex.ui.view.profile.refactored.cell.item;

import com.ixtefen.android.talktalk.plugin.network.UserProfile;

import java.util.Comparator;

final class UserProfileComparator implements Comparator {
    final BLiveInfoBindCallback callback;

    UserProfileComparator(BLiveInfoBindCallback bLiveInfoBindCallback) {
        callback = bLiveInfoBindCallback;
    }

    // Live users come first; within the same live state, more followers come first.
    @Override
    public final int compare(Object profile1, Object profile2) {
        profile1 = (UserProfile) profile1;
        profile2 = (UserProfile) profile2;
        int res = -1;
        // The default -1 stands only when the first profile is live and the second is not; the
        // branches below cover the other three live combinations.
        if (!(((UserProfile) profile1).isLive() && !((UserProfile) profile2).isLive())) {
            if (!((UserProfile) profile1).isLive() && ((UserProfile) profile2).isLive()) {
                res = 1;
            } else if (((UserProfile) profile1).isLive() && ((UserProfile) profile2).isLive()) {
                // Worked case: live profiles with 5 and 9 followers give 1, so the 9-follower
                // profile sorts first; equal counts give 0.
                res = ((UserProfile) profile1).followerNum > ((UserProfile) profile2).followerNum ? res : (((UserProfile) profile1).followerNum < ((UserProfile) profile2).followerNum ? 1 : 0);
            } else {
                res = ((UserProfile) profile1).followerNum > ((UserProfile) profile2).followerNum ? res : (((UserProfile) profile1).followerNum < ((UserProfile) profile2).followerNum ? 1 : 0);
            }
        }
        return res;
    }
}
