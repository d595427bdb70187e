/*
 * Click handler for a post-failed header row. It opens the buzz detail screen for its stored item
 * id, using the clicked view's context.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.view.View;

import com.veltenex.manager.core.ActivityNavigator;

final class PostFailedClickListener implements View.OnClickListener {
   final PostFailedAdapter adapter;
   final long itemId;

   PostFailedClickListener(PostFailedAdapter adapter, long itemId) {
      this.adapter = adapter;
      this.itemId = itemId;
   }

   @Override
   public final void onClick(View v) {
      ActivityNavigator.openBuzzDetail(v.getContext(), itemId, false, null, -1L);
   }
}
