/*
 * Middle step of the loadMembers chain, run on a background thread. It reads the host's member
 * ids, treating null as empty, and builds the sorted cells from stored data. On a full load it
 * then asks for fresh locations and missing user info. The resulting pair of ids and cells is what
 * MemberLoadContinuation reads.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

final class MemberListLoader implements bolts.Continuation
{
    final OnlineMemberPopup popup;

    final OnlineMemberHost host;

    final boolean refreshAll;

    MemberListLoader(final OnlineMemberPopup popup, final OnlineMemberHost host, final boolean refreshAll)
    {
        super();
        this.popup = popup;
        this.host = host;
        this.refreshAll = refreshAll;
    }

    @Override
    public final Object then(final bolts.Task task)
    {
        List members = this.host.getMemberList();
        if (members == null)
        {
            members = new ArrayList(0);
        }
        ArrayList listItems = this.popup.buildMemberItems(members);
        if (this.refreshAll)
        {
            this.popup.requestSnapshot(members);
            this.popup.fetchPendingUsers(members);
        }
        return new Pair(members, listItems);
    }
}
