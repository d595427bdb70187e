/*
 * Handles the popup menu for an item that failed to send: tag 1001 resends it, tag 1002 asks to
 * delete it, and any other tag does nothing. A resend stamps the item with the current time and,
 * if a cached location exists, its coordinates. It then saves the item, queues it under a request
 * id built from the item id, hides the failed banner, announces the posting and closes the screen.
 * If the location lookup throws a permission error, every step after it is skipped and location
 * permissions are requested instead.
 */
package com.zalsabex.buzz.ui.detail;

import android.app.Activity;
import android.view.View;

import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.manager.BBBuzzSendingQueue;
import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.zalsabex.locationservice.location.LocationService;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.veltenex.permission.PermissionCheckException;
import com.veltenex.permission.PermissionUtil;
import com.veltenex.ui.control.OnMenuItemClickListener;

/**
 * Callback for the Fail item popup menu
 *
 */
class BTBuzzDetailView$BBFailedPopupMenuCallback implements OnMenuItemClickListener {

    final BTBuzzDetailView detailView;

    BTBuzzDetailView$BBFailedPopupMenuCallback(BTBuzzDetailView view) {
        detailView = view;
    }

    @Override
    public void onMenuItemClick(Object tag) {
        switch ((Integer) tag) {
            case 1001:
                // The timestamp is set outside the try block, so it stays updated even when the
                // permission check then fails.
                detailView.mItemInfo.setTimeStamp(TimeUtils.currentUnixSeconds());

                try {
                    android.location.Location cachedLocation = LocationService.getInstance().getLocation();
                    // A null location keeps whatever coordinates the item already had.
                    if (cachedLocation != null) {
                        detailView.mItemInfo.setLongitude(cachedLocation.getLongitude());
                        detailView.mItemInfo.setLatitude(cachedLocation.getLatitude());
                    }

                    BBBuzzItemManager.getInstance().save(detailView.mItemInfo);
                    RequestId requestId = new RequestId(detailView.mItemInfo.getItemId());
                    BBBuzzSendingQueue.getInstance().push(requestId, detailView.mItemInfo);

                    detailView.failedView.setVisibility(View.GONE);
                    BBUIDLNotificationManager.getInstance().onItemPosting().fire(Long.valueOf(detailView.mItemInfo.getItemId()));
                    detailView.finishActivity();

                } catch (PermissionCheckException e) {
                    Logger.log(e);
                    // The view's context must be an Activity, or this cast throws.
                    PermissionUtil.requestPermissions((Activity) detailView.getContext(),
                                                      PermissionUtil.locationPermissions);
                }

                break;
            case 1002:
                detailView.showDeletePopup();
                break;
            default:
                // no-op
            }
    }
}
