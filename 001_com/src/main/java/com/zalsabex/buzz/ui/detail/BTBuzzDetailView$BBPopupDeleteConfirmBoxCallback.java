/*
 * Deletes the shown item once the user accepts the confirm box; a cancel does nothing. An item in
 * state 0 is deleted through a network request. Its fresh request id is first recorded against the
 * item id in the manager's delete map. An item in any other state is deleted locally and announced
 * on the network bus as buzz_own_p_deleted. In both cases the screen then closes.
 */
package com.zalsabex.buzz.ui.detail;

import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.manager.BBBuzzNetworkAction;
import com.veltenex.data.RequestId;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.ui.control.ConfirmBoxCallback;

/**
 * Callback in charge of deleting the item if the confirm box has been accepted by the user.
 *
 */
class BTBuzzDetailView$BBPopupDeleteConfirmBoxCallback implements ConfirmBoxCallback {

    final BTBuzzDetailView detailView;

    BTBuzzDetailView$BBPopupDeleteConfirmBoxCallback(BTBuzzDetailView view) {
        detailView = view;
    }

    @Override
    public void onBBPopupConfirmBoxButtonClicked(boolean isCancel) {
        if (!isCancel) {
            if (detailView.mItemInfo.getItemState() == 0){
                RequestId requestId = new RequestId();
                BBBuzzItemManager.getInstance().addItemToDeleteMap(requestId.getId(), detailView.mItemInfo.getItemId());
                BBBuzzNetworkAction.getInstance().deletePostItem(requestId, detailView.mItemInfo.getItemId());
            } else {
                BBBuzzItemManager.getInstance().deleteItem(detailView.mItemInfo.getItemId());
                EventBus2.getNetworkBus().postEvent("buzz_own_p_deleted", new BusEvent(Long.valueOf(detailView.mItemInfo.getItemId())));
            }
            // The screen closes right after the request is issued, without waiting for any reply.
            detailView.finishActivity();
        }
    }
}
