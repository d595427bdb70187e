/*
 * Supplies the header rows above the nearby feed. An optional notification row comes first, then
 * one row per id in loadedIds whose item is in state 1.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.view.View;
import android.widget.RelativeLayout;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.ui.cell.BBBuzzPostFailedHost;
import com.veltenex.ui.control.ViewSource;

final class PostFailedAdapter implements ViewSource {
   final NearbyBuzzController fragment;

   PostFailedAdapter(NearbyBuzzController fragment) {
      this.fragment = fragment;
   }

   @Override
   public final int getCount() {
      // For example, hasUnread true with 3 loaded ids gives a count of 4.
      return fragment.loadedIds.size() + (fragment.hasUnread ? 1 : 0);
   }

   @Override
   public final View getView(int index) {
      // Index 0 is the notification host. Later indexes shift down by one into loadedIds, so index
      // 2 reads loadedIds[1].
      if (fragment.hasUnread) {
         if (index == 0) {
            return fragment.notificationHost;
         } else {
            index -= 1;
         }
      }

      RelativeLayout layout = null;
      BBBuzzPostFailedHost postFailed = new BBBuzzPostFailedHost(fragment._getHostView()
            .getActivity());
      long itemId = fragment.loadedIds.get(index).longValue();
      BBBuzzItemInfo item = BBBuzzItemManager.getInstance().getItem(itemId);
      // Only an existing item in state 1 gets a row, and clicking it opens the item's detail.
      if (item != null && item.getItemState() == 1) {
         postFailed.setItemId(itemId);
         postFailed.setOnClickListener(new PostFailedClickListener(this, itemId));
         layout = postFailed;
      } else {
         // the buzz is either gone or not a post-failure item
         fragment.loadedIds.remove(Long.valueOf(itemId));
         // Otherwise the id is dropped and null is returned. The header refresh is posted rather
         // than run here, so the count changes after this getView call.
         fragment.headerListView.post(new PostFailedRefreshRunnable(this));
      }
      return layout;
   }

}
