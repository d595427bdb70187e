/*
 * Continuation run on the UI thread after RecommendCheckTask finishes. It shows a
 * BTAddBuddyDirectRejectDialog in the item view's context only when the task result is exactly
 * FALSE.
 */
package com.zalsabex.ui.view.buddy.add.relate.recommend;

import bolts.Continuation;
import bolts.Task;

import com.zalsabex.ui.view.buddy.add.BTAddBuddyDirectRejectDialog;

final class RecommendDirectRejectHandler implements Continuation
{
    final RecommendAddCallback owner;

    RecommendDirectRejectHandler(final RecommendAddCallback callback)
    {
        owner = callback;
    }

    @Override
    public final Object then(final Task task)
    {
        final Boolean ok = (Boolean) task.getResult();
        // Boolean.FALSE.equals is false for a null result, so a null result shows no dialog, just
        // as TRUE does.
        if (Boolean.FALSE.equals(ok))
        {
            BTAddBuddyDirectRejectDialog dialog = new BTAddBuddyDirectRejectDialog(owner.owner
                    .itemView.getContext());
            dialog.show();
        }
        return null;
    }
}
