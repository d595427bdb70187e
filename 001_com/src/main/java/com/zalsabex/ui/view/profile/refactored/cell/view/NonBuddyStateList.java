/*
 * Fixed list of the nine profile view types grouped here as non-buddy states: requests pending in
 * either direction, the plain non-buddy user, flip and shake, unfollowed and followed public
 * accounts, blacklisted and banned.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import com.zalsabex.ui.view.profile.refactored.ProfileViewType;

import java.util.ArrayList;

final class NonBuddyStateList extends ArrayList<ProfileViewType> {
    NonBuddyStateList() {
        this.add(ProfileViewType.BUDDY_PENDING_REQUEST_SENT);
        this.add(ProfileViewType.BUDDY_PENDING_REQUEST_RECEIVED);
        this.add(ProfileViewType.NON_BUDDY_USER);
        this.add(ProfileViewType.NON_BUDDY_FLIP);
        this.add(ProfileViewType.NON_BUDDY_SHAKE);

        this.add(ProfileViewType.PUBLIC_ACCOUNT_NOT_FOLLOWED);
        this.add(ProfileViewType.PUBLIC_ACCOUNT_FOLLOWED);
        this.add(ProfileViewType.BLACKLISTED);
        this.add(ProfileViewType.BANNED);
    }
}
