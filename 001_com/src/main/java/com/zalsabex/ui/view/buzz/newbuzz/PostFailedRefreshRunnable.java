/*
 * Posted by PostFailedAdapter after it drops an id, to redraw the header list after the current
 * view pass.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

final class PostFailedRefreshRunnable implements Runnable {
   final PostFailedAdapter adapter;

   PostFailedRefreshRunnable(PostFailedAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public final void run() {
      adapter.fragment.headerListView.refresh();
   }
}
