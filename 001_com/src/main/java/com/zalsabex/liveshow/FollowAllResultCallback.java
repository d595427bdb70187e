/*
 * Applies a follow-all result on the UI thread. Failed singer ids from errorResults are logged and
 * collected into a set, every other entry in djList is marked followed, the adapter is refreshed,
 * and the button shows how many were followed. A null response re-enables the button for another
 * try; a faulted Bolts task also counts as completed and has no result, so it takes that branch
 * too. The overlay opened in FollowAllClickListener is hidden in both branches.
 */
package com.zalsabex.liveshow;

import bolts.Continuation;
import bolts.Task;

import com.zalsabex.R;
import com.veltenex.log.ListUtils;
import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.network.FollowAllResponse;
import com.ixtefen.android.talktalk.plugin.network.FollowError;
import com.ixtefen.android.talktalk.plugin.network.SingerFollowInfo;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

final class FollowAllResultCallback implements Continuation {
    final FollowAllClickListener listener;
    
    FollowAllResultCallback(final FollowAllClickListener listener) {
        this.listener = listener;
    }
    
    public final Object then(final Task task) {
        if (task.isCompleted()) {
            final FollowAllResponse followAllResponse = (FollowAllResponse) task.getResult();
            if (followAllResponse != null) {
                final Set<Integer> set = new HashSet<Integer>();
                if (!ListUtils.isEmpty(followAllResponse.errorResults)) {
                    final Iterator<FollowError> iterator = followAllResponse.errorResults.iterator();
                    while (iterator.hasNext()) {
                        final FollowError followError = iterator.next();
                        Logger.error("fail to follow user %d,%d,%s", followError.errorCode, followError.singerId, followError.errorDesc);
                        set.add(followError.singerId);
                    }
                }
                // Example: five DJs and two error entries leave n at 3, so the button reads
                // bt_followed formatted with 3. If every uid failed, n is 0, and the text and the
                // disabled state set in onClick are left as they were.
                int n = 0;
                for (final SingerFollowInfo singerFollowInfo : listener.activity.djList) {
                    // Entries are matched by uid, so a DJ whose id appears in any error entry
                    // keeps its previous followed flag.
                    if (!set.contains(singerFollowInfo.singer.uid)) {
                        singerFollowInfo.followed = true;
                        ++n;
                    }
                }
                listener.activity.adapter.notifyDataSetChanged();
                if (n > 0) {
                    listener.activity.followAllButton.setText((CharSequence)listener.activity.getString(R.string.bt_followed, new Object[] { n }));
                    listener.activity.followAllButton.setEnabled(false);
                }
            } else {
                listener.activity.followAllButton.setEnabled(true);
            }
            listener.activity._hideOp();
        }
        return null;
    }
}
