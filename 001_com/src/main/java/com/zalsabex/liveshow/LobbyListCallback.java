/*
 * Continuation that gives the loaded channel list, together with the shared holder's user list, to
 * the activity's hot view. A null result becomes an empty list. On a fault, it shows a network
 * error dialog and updates the view with an empty channel list.
 */
package com.zalsabex.liveshow;

import com.zalsabex.R;
import com.ixtefen.android.talktalk.plugin.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

final class LobbyListCallback implements bolts.Continuation {
    final LobbyActivity activity;
    final bolts.Capture holder;

    LobbyListCallback(LobbyActivity activity, bolts.Capture holder) {
        this.activity = activity;
        this.holder = holder;
    }

    public final Object then(bolts.Task task) {
        List list = (List) task.getResult();
        if (!task.isFaulted()) {
            if (activity.hotView != null) {
                activity.hotView.update(list == null ? new ArrayList() : list, (ArrayList) holder.get());
            }
        } else {
            DialogUtils.showError(activity, activity.getString(R.string.hud_error_network));
            activity.hotView.update(new ArrayList(), (ArrayList) holder.get());
        }
        return null;
    }
}
