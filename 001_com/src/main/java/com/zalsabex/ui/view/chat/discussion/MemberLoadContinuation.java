/*
 * Last step of the loadMembers chain, run on the UI thread. It stores the loaded ids and cells in
 * the popup and redraws. If an earlier step faulted, it clears both lists before redrawing.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

final class MemberLoadContinuation implements bolts.Continuation
{
    final OnlineMemberPopup popup;

    MemberLoadContinuation(final OnlineMemberPopup popup)
    {
        this.popup = popup;
    }

    @Override
    public final Object then(final bolts.Task task)
    {
        // Results that arrive after the popup has closed are dropped, and the lists are left as
        // they were.
        if (this.popup.isShowing())
        {
            if (task.isCompleted() && !task.isFaulted())
            {
                Pair memberList = (Pair) task.getResult();
                this.popup.memberIds = (List<Integer>) memberList.first;
                this.popup.memberItems = (ArrayList<MemberGeoItem>) memberList.second;
            }
            else
            {
                this.popup.memberIds.clear();
                this.popup.memberItems.clear();
            }
            this.popup.updateMemberView();
        }
        return null;
    }
}
