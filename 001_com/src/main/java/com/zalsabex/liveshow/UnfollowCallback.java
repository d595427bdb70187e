/*
 * Applies the response for one singer to the FollowingView. On success it removes that singer from
 * the followings and updates the adapter, otherwise it shows a network error, and the loading
 * indicator is hidden in every case.
 */
package com.zalsabex.liveshow;

import com.ixtefen.android.talktalk.plugin.network.FollowAllResponse;
import com.ixtefen.android.talktalk.plugin.network.SingerProfile;
import com.ixtefen.android.talktalk.plugin.util.DialogUtils;

import bolts.Continuation;
import bolts.Task;

final class UnfollowCallback
  implements Continuation
{
  final FollowingView view;
  final SingerProfile item;
  
  UnfollowCallback(FollowingView view, SingerProfile item)
  {
    this.view = view;
    this.item = item;
  }
  
  @Override
  public final Object then(Task r)
  {
    if (r.isCompleted())
    {
      FollowAllResponse response = (FollowAllResponse)r.getResult();
      // A null response or any non-zero statusCode counts as failure.
      if ((response == null) || (response.statusCode != 0))
      {
        DialogUtils.showSnackbar(view, StringRes.hud_error_network);
      }
      else
      {
        int pos = view.showList.indexOf(item);
        // An item that is no longer in showList is ignored.
        if (pos >= 0)
        {
          // Checked against the followings count before removal, and before the live-channel offset
          // is added.
          boolean last = pos == view.showList.size() - 1;
          view.showList.remove(pos);
          // Adapter rows for live channels come before the followings.
          pos += view.personList.size();
          // With 2 live channels and 3 followings, for example, removing following 1 notifies row
          // 3, while removing following 2, the last one, refreshes the whole list.
          if (last) {
            view.adapter.notifyDataSetChanged();
          } else {
            view.adapter.notifyItemRemoved(pos);
          }
          if (view.showList.isEmpty()) {
            view.showEmpty();
          }
        }
      }
    }
    view.callback.hideLoading();
    return null;
  }
}
