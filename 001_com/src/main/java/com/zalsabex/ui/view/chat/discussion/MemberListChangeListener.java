/*
 * Receives location-notifier events, each a pair of a request id and a list of user ids. It acts
 * only on the reply to the popup's latest memberSnapshot request, by posting a MemberRemovalTask
 * to the background executor.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.util.Pair;

import com.veltenex.data.RequestId;
import com.veltenex.notify.Listener;
import com.veltenex.log.Logger;
import com.veltenex.loop.BackgroundExecutor;

import java.util.HashSet;
import java.util.List;

final class MemberListChangeListener implements Listener
{
    final OnlineMemberPopup popup;

    MemberListChangeListener(final OnlineMemberPopup popup)
    {
        this.popup = popup;
    }

    @Override
    public final void fire(final Object data)
    {
        if (!(data instanceof Pair))
        {
            return;
        }
        try
        {
            Pair<RequestId, List<Integer>> params = (Pair<RequestId, List<Integer>>) data;
            if (params.first.equals(this.popup.memberSnapshot))
            {
                List<Integer> invalidMembers = params.second;
                // This is a copy, so the background task never reads memberIds while
                // MemberLoadContinuation replaces it on the UI thread.
                HashSet<Integer> validMembers = new HashSet<Integer>(this.popup.memberIds);
                BackgroundExecutor.getInstance().post(new MemberRemovalTask(this, invalidMembers, validMembers));
            }
        }
        catch (ClassCastException e)
        {
            // A payload of the wrong shape is logged and dropped rather than thrown.
            Logger.logException(e);
        }
    }
}
