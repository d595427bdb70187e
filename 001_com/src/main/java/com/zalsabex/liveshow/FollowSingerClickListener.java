/*
 * Click handler for a single row's follow button. It reads the SingerFollowInfo stored as the
 * view's tag, shows the progress overlay, and runs FollowCallable in the background with
 * FollowSingerResultCallback on the UI thread.
 */
package com.zalsabex.liveshow;

import android.view.View;

import bolts.Task;

import com.ixtefen.android.talktalk.plugin.network.SingerFollowInfo;

import java.util.ArrayList;

final class FollowSingerClickListener implements View.OnClickListener
{
    final FollowDJActivity activity;
    
    FollowSingerClickListener(final FollowDJActivity activity) {
        this.activity = activity;
    }
    
    public final void onClick(final View view) {
        // The clicked view must carry its SingerFollowInfo as its tag. The same object is handed
        // to the callback, which looks it up in djList with indexOf.
        final SingerFollowInfo tag = (SingerFollowInfo)view.getTag();
        final ArrayList<Integer> list = new ArrayList<Integer>();
        list.add(tag.singer.uid);
        this.activity._displayOp("", false);
        Task.callInBackground(new FollowCallable(this, list)).continueWith(new FollowSingerResultCallback(this, tag), Task.UI_THREAD_EXECUTOR);
    }
}
