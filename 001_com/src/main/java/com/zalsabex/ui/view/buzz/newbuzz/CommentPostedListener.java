/*
 * When a posted comment's result arrives, passes its request id and new item id to the data source
 * and rebinds the row kept under the request id.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.buzz.manager.BBBuzzItemCommentResultMapping;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class CommentPostedListener extends MainThreadListener {

   final NearbyBuzzController fragment;

   CommentPostedListener(NearbyBuzzController fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onEvent(BusEvent event) {
      if (event != null && event.data != null) {
         BBBuzzItemCommentResultMapping mapping = (BBBuzzItemCommentResultMapping) event.data;
         long requestId = mapping.requestId;
         fragment.dataSource.updatePostedItem(requestId, mapping.itemId);
         NearbyBuzzController.rebindItemView(fragment, requestId);
         // A request id listed in loadedIds, which feeds the post-failed header rows, is removed
         // and the header redrawn. Long.valueOf makes remove take the object, not an index.
         if (fragment.loadedIds.contains(requestId)) {
            fragment.loadedIds.remove(Long.valueOf(requestId));
            fragment.headerListView.refresh();
         }
      }
   }

}
