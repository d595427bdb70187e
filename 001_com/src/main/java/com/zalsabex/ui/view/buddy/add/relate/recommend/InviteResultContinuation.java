/*
 * UI-thread continuation for an add request. A TRUE result records the request in
 * BuddyRequestManager and rebuilds the row's add button; a FALSE result opens the direct-reject
 * dialog; any other result, such as null, does nothing.
 */
package com.zalsabex.ui.view.buddy.add.relate.recommend;

import bolts.Continuation;
import bolts.Task;

import com.zalsabex.ui.view.buddy.add.BTAddBuddyDirectRejectDialog;
import com.zalsabex.ui.view.buddy.add.relate.BuddyRelateViewHolder;
import com.veltenex.manager.account.BuddyRequestManager;

final class InviteResultContinuation implements Continuation
{
    final GreetingInputCallback owner;

    InviteResultContinuation(final GreetingInputCallback callback)
    {
        owner = callback;
    }

    @Override
    public final Object then(final Task task)
    {
        if (Boolean.TRUE.equals(task.getResult()))
        {
            // owner.owner is the RecommendBuddyItem that opened the greeting dialog.
            BuddyRequestManager.getInstance().recordRequest(owner.owner.buddyInfo.getUserId());
            // The row may not be bound yet; without a view, only the record is kept.
            if (owner.owner.itemView != null)
            {
                final BuddyRelateViewHolder tag = (BuddyRelateViewHolder)owner.owner.itemView.getTag();
                owner.owner.setupAddButton(tag.actionTextButton, tag.acceptButton, tag.declineButton);
            }
        }
        else if (Boolean.FALSE.equals(task.getResult()))
        {
            new BTAddBuddyDirectRejectDialog(owner.owner.itemView.getContext()).show();
        }
        return null;
    }
}
