/*
 * Observer for report requests that keeps no state. A true result shows the success toast, and
 * false or null shows the network error toast.
 */
package com.zalsabex.video.player;

import com.zalsabex.video.StringIds;
import com.veltenex.manager.core.ToastManager;

final class ReportResultObserver<T> implements android.arch.lifecycle.Observer {

    /**
     * One shared instance is enough because the observer has no fields.
     */
    public static final ReportResultObserver INSTANCE = new ReportResultObserver<>();

    @Override
    public final void onChanged(Object value) {
        if (kotlin.jvm.internal.Intrinsics.areEqual((Boolean) value, Boolean.valueOf(true))) {
            ToastManager.showToastRes(StringIds.hud_report_success);
        } else {
            ToastManager.showToastRes(StringIds.hud_error_network);
        }
    }
}
