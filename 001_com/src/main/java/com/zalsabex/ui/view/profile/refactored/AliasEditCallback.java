/*
 * Handles the alias dialog's result: a valid new alias is stored on the shared AliasEditor with a
 * fresh RequestId and sent as a nickname change, and AliasSaveListener finishes the save when a
 * result with that RequestId comes back.
 */
package com.zalsabex.ui.view.profile.refactored;

import com.zalsabex.R;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.data.RequestId;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.net.AuthRequests;
import com.veltenex.ui.control.InputCallback;

final class AliasEditCallback implements InputCallback
{
   final AliasEditor editor;

   private AliasEditCallback(final AliasEditor editor1)
   {
      editor = editor1;
   }

   AliasEditCallback(final AliasEditor editor1, byte ignored)
   {
      this(editor1);
   }

   @Override
   public final void onFinish(String alias)
   {
      // Both outcomes post true, pairing with the false that showEditor posts when the dialog
      // opens.
      AliasEditor.postEditingState(true);

      // Example: a null or 33-character result sends nothing and shows only the error toast.
      if(alias != null && alias.length() <= 32)
      {
         editor.alias = alias;
         // The new id replaces any earlier one, so a reply to an older request no longer matches
         // in AliasSaveListener.
         editor.loadingData = new RequestId();

         UserInfoManager userInfoManager = UserInfoManager.getInstance();
         int uid = editor.uid;
         RequestId requestId = editor.loadingData;
         boolean flag;

         if(uid != -1)
         {
            BBUserInfo info = userInfoManager.getUserInfo(uid);

            if(editor.alias == null || (info.getAliasInfo() != null && editor.alias.equals(info.getAliasInfo().getAlias())))
            {
               flag = false;
            }
            else
            {
               AuthRequests.getInstance();
               flag = AuthRequests.changeBuddyNickname(uid, editor.alias, requestId);
            }
         }
         else
         {
            flag = false;
         }

         // flag is true only when uid is not -1, the alias differs from the current one and the
         // change request reported success; resubmitting the same alias therefore ends in the
         // error toast.
         if(flag)
         {
            editor.anchorView._displayOp(ResourceUtil.getString(R.string.label_please_wait), true);
         }
         else
         {
            ToastManager.showToastRes(R.string.hud_alias_update_error);
         }
      }
      else
      {
         ToastManager.showToast(ResourceUtil.getString(R.string.hud_alias_update_error));
      }
   }

   @Override
   public final void onCancel()
   {
      AliasEditor.postEditingState(true);
   }
}
