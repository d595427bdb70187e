/*
 * Completes an alias change: when a result carrying the editor's current RequestId arrives, it
 * hides the wait indicator, stores the alias locally, shows a success toast and posts the
 * alias-saved event.
 */
package com.zalsabex.ui.view.profile.refactored;

import com.zalsabex.R;
import com.veltenex.data.RequestId;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.manager.registry.ManagerRegistry;
import com.veltenex.notify.Listener;

final class AliasSaveListener implements Listener
{
   final AliasEditor editor;

   AliasSaveListener(final AliasEditor editor1)
   {
      editor = editor1;
   }

   @Override
   public final void fire(final Object data)
   {
      if(data != null)
      {
         RequestId requestId = (RequestId) data;

         // Results for other or older requests are ignored, as is any result before the first
         // submit, while loadingData is still null.
         if(editor.loadingData != null && editor.loadingData.equals(requestId))
         {
            editor.anchorView._hideOp();
            // An empty alias is stored as the marker "[BT_EMPTY_ALIAS]" rather than an empty
            // string.
            BuddyManager.getInstance().saveAlias(editor.uid, editor.alias.isEmpty() ? "[BT_EMPTY_ALIAS]" : editor.alias, 65550);
            ToastManager.showToast(ResourceUtil.getString(R.string.hud_saved_successfully));
            ManagerRegistry.getInstance().getAliasSavedEvent().post((Object) null);
         }
      }
   }

}
