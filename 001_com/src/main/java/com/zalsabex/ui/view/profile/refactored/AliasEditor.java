/*
 * Edits one user's alias through an input dialog and holds the state shared with its callbacks:
 * AliasEditCallback fills alias and loadingData, and AliasSaveListener, registered in the
 * constructor until unregisterListener, saves the alias when the reply for loadingData arrives.
 */
package com.zalsabex.ui.view.profile.refactored;

import com.zalsabex.R;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.data.RequestId;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.chat.ChatManagerHolder;
import com.veltenex.manager.registry.ManagerRegistry;
import com.veltenex.notify.Listener;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.InputDialog;

public final class AliasEditor {
    static void postEditingState(boolean isEditing) {
        ManagerRegistry.getInstance().getAliasEditingEvent().post(Boolean.valueOf(isEditing));
    }

    String alias;
    BBBaseCloseActionView anchorView;
    private AliasEditCallback editCallback;
    private Listener saveListener = new AliasSaveListener(this);
    /**
     * Id of the latest change request; incoming results are compared with it so only that
     * request's reply is saved.
     */
    RequestId loadingData;
    final int uid;

    public AliasEditor(BBBaseCloseActionView anchor, int userId) {
        this.uid = userId;
        this.anchorView = anchor;
        ChatManagerHolder.getInstance().getAliasResultEvent().register(this.saveListener);
    }

    public final void showEditor() {
        InputDialog dialog = new InputDialog(this.anchorView.getContext());
        dialog.setTitle(ResourceUtil.getString(R.string.bt_alias_edit));

        BBUserInfo user = UserInfoManager.getInstance().getUserInfo(this.uid);

        // Prefills the current alias only when one exists, is not cleared and has source 65550,
        // the source the save listener writes; otherwise the field starts empty.
        if (user.getAliasInfo() == null || user.getAliasInfo().isUserSetAliasCleared() || user.getAliasInfo().getSource() != 65550) {
            dialog.setDefault("");
        } else {
            dialog.setDefault(user.getAliasInfo().getAlias());
        }

        // Created once, then reused on later showEditor calls.
        if (this.editCallback == null) {
            this.editCallback = new AliasEditCallback(this, (byte) 0);
        }

        dialog.setMaxTextLength(16);
        dialog.setCallBack(this.editCallback);
        dialog.setInputType(524288);
        dialog.showAtTop(this.anchorView);
        // Posted false while the dialog is open; the callback posts true on finish or cancel.
        postEditingState(false);
    }

    public final void unregisterListener() {
        ChatManagerHolder.getInstance().getAliasResultEvent().unregister(this.saveListener);
    }
}
