package com.zalsabex.ui.view.boarding;

import com.ixtefen.android.talktalk.plugin.core.AppContext;

import java.util.concurrent.Callable;

final class StopPluginCallable implements Callable {
   final LoginSuccessListener parent;

   StopPluginCallable(LoginSuccessListener parent) {
      this.parent = parent;
   }

   @Override
   public final Object call() {
      // Clears the plugin AppContext and returns null, so the next continuation receives no
      // result.
      AppContext.getInstance().clearAll();
      return null;
   }
}
