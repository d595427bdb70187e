/*
 * Rebuilds the preview member list from a member-list response and redraws the view; events that
 * are not a MemberRoleEvent, or that failed, leave the list untouched.
 */
package com.zalsabex.bars.ui.profile;


import com.zalsabex.bars.event.MemberRoleEvent;
import com.zalsabex.bars.data.UserIdRole;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

import java.util.ArrayList;
import java.util.Iterator;

class BTBarProfileView$MemberListReceived extends MainThreadListener {
   final  BTBarProfileView profileView;

    BTBarProfileView$MemberListReceived(BTBarProfileView view) {
        this.profileView = view;
    }

    public void onEvent(BusEvent event) {
        if (event instanceof MemberRoleEvent) {
            MemberRoleEvent memberRoleEvent = (MemberRoleEvent) event;
            if (memberRoleEvent.isSuccess()) {
                // The list is replaced, not cleared, so entries that JoinBarReceived added locally
                // give way to the server's list.
                this.profileView.state.previewMembers = new ArrayList();
                Iterator iterator = memberRoleEvent.mMemberRoleList.iterator();

                // Only user ids are kept, in response order, and roles are dropped; e.g. two
                // UserIdRole entries with ids 3 and 8 give [3, 8].
                while (iterator.hasNext()) {
                    UserIdRole memberRole = (UserIdRole) iterator.next();
                    ((ArrayList) this.profileView.state.previewMembers).add(memberRole.mUserId);
                }

                this.profileView.updateUI();
            }
        }

    }
}
