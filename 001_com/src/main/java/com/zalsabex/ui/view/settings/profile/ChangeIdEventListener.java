/*
 * Bus listener that ends a change-ID wait. It calls _hideOp and cancels the pending timeout task,
 * so no later network-error toast fires, then compares IDs.
 */
package com.zalsabex.ui.view.settings.profile;

import com.zalsabex.R;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.core.ToastManager;

final class ChangeIdEventListener extends MainThreadListener {
    final BTChangeIDView view;

    ChangeIdEventListener(BTChangeIDView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onEvent(BusEvent event) {
        this.view._hideOp();
        BTChangeIDView.cancelRefreshTask(this.view);
        // If currentId still equals MyInfoManager's getCustomizedId2 value, an in-use toast is
        // shown and the field is reloaded; any other value finishes the activity.
        if (this.view.currentId.equals(MyInfoManager.getInstance().getCustomizedId2())) {
            ToastManager.showToastRes(R.string.hud_zalsabex_id_in_used);
            this.view.loadCurrentId();
        } else {
            this.view.getActivity().finish();
        }

    }
}
