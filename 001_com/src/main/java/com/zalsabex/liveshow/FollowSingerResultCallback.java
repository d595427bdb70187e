/*
 * Applies a single follow result on the UI thread. On a zero statusCode it marks the tapped entry
 * followed and refreshes only that row. If follow-all had already disabled the button, it also
 * recounts the followed entries to update the button label. The overlay opened by
 * FollowSingerClickListener is hidden afterwards.
 */
package com.zalsabex.liveshow;

import com.zalsabex.R;
import bolts.Continuation;
import bolts.Task;

import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.network.FollowAllResponse;
import com.ixtefen.android.talktalk.plugin.network.SingerFollowInfo;

final class FollowSingerResultCallback implements Continuation
{
    final FollowSingerClickListener parent;
    final SingerFollowInfo item;
    
    FollowSingerResultCallback(final FollowSingerClickListener parent, final SingerFollowInfo item) {
        this.parent = parent;
        this.item = item;
    }
    
    public final Object then(final Task task) {
        if (task.isCompleted()) {
            final FollowAllResponse followAllResponse = (FollowAllResponse) task.getResult();
            Logger.info("follow %s", String.valueOf(followAllResponse));
            if (followAllResponse != null && followAllResponse.statusCode == 0) {
                this.item.followed = true;
                // indexOf compares with equals and returns -1 when the entry is not in djList; in
                // that case no row is refreshed, though the flag is still set.
                final int indexOf = this.parent.activity.djList.indexOf(this.item);
                if (indexOf >= 0) {
                    this.parent.activity.adapter.notifyItemChanged(indexOf);
                }
                // after "follow all", keep the button's followed count up to date
                if (!this.parent.activity.followAllButton.isEnabled()) {
                    // Example: four entries, three of them followed, leave n at 3, so the label
                    // reads bt_followed with 3. The button stays disabled because only its text
                    // changes.
                    int n = 0;
                    for (final SingerFollowInfo singerFollowInfo : this.parent.activity.djList) {
                        int next;
                        if (singerFollowInfo.followed) {
                            next = n + 1;
                        }
                        else {
                            next = n;
                        }
                        n = next;
                    }
                    if (n > 0) {
                        this.parent.activity.followAllButton.setText((CharSequence)this.parent.activity.getString(R.string.bt_followed, new Object[] { n }));
                    }
                }
            }
        }
        // Runs on every outcome, pairing with _displayOp in FollowSingerClickListener.
        this.parent.activity._hideOp();
        return null;
    }
}
