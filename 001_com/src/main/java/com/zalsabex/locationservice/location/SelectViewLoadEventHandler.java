/*
 * On any bus event, asks the select view to start location updates. A PermissionCheckException is
 * only logged, so no permission prompt comes from here.
 */
package com.zalsabex.locationservice.location;

import com.veltenex.log.Logger;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.permission.PermissionCheckException;

final class SelectViewLoadEventHandler extends MainThreadListener {
    final BBMapLocationSelectView selectView;

    SelectViewLoadEventHandler(BBMapLocationSelectView view) {
        this.selectView = view;
    }

    public final void onEvent(BusEvent busEvent) {
        try {
            this.selectView.startLocationUpdates();
        } catch (PermissionCheckException e) {
            Logger.error((Throwable) e);
        }
    }
}
