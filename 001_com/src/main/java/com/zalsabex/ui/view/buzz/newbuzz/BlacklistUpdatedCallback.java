/*
 * Continuation run on the UI thread after the blacklist task. It shows the "blacklist updated"
 * toast whatever the task's outcome.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.R;
import com.veltenex.manager.core.ToastManager;

final class BlacklistUpdatedCallback implements bolts.Continuation {
   final BlacklistActionListener parent;

   BlacklistUpdatedCallback(BlacklistActionListener parent) {
      this.parent = parent;
   }

   @Override
   public final Object then(bolts.Task task) {
      ToastManager.showToastRes(R.string.hud_blacklist_updated);
      return null;
   }
}
