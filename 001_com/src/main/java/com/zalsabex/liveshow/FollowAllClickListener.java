/*
 * Click handler for the follow-all button. It gathers the uid of each entry in the activity's
 * djList, disables the button and shows the progress overlay. It then runs FollowAllCallable on a
 * background thread, with FollowAllResultCallback continuing on the UI thread.
 */
package com.zalsabex.liveshow;

import android.view.View;

import bolts.Task;

import com.ixtefen.android.talktalk.plugin.network.SingerFollowInfo;

import java.util.ArrayList;

final class FollowAllClickListener implements View.OnClickListener
{
    final FollowDJActivity activity;
    
    FollowAllClickListener(final FollowDJActivity activity)
    {
        this.activity = activity;
    }
    
    public final void onClick(final View view) {
        final ArrayList<Integer> list = new ArrayList<Integer>();
        for (final SingerFollowInfo singerFollowInfo : this.activity.djList) {
            list.add(singerFollowInfo.singer.uid);

        }
        // Disabled before the request starts so a second tap cannot send a duplicate batch.
        // FollowAllResultCallback re-enables it only when no response arrives.
        this.activity.followAllButton.setEnabled(false);
        this.activity._displayOp("", false);

        Task.callInBackground(new FollowAllCallable(this, list)).continueWith(new FollowAllResultCallback(this), Task.UI_THREAD_EXECUTOR);
    }
}
