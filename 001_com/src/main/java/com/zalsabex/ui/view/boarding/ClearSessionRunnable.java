package com.zalsabex.ui.view.boarding;

import com.veltenex.manager.StickerManager2;

final class ClearSessionRunnable implements Runnable {
   final LoginSuccessListener parent;

   ClearSessionRunnable(LoginSuccessListener parent) {
      this.parent = parent;
   }

   /**
    * Only refreshes sticker packages; it runs on the background executor.
    */
   @Override
   public final void run() {
      StickerManager2.getInstance().updatePackages();
   }
}
