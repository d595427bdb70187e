/*
 * Shared observer for the Boolean result of a report request: true shows the report-success toast
 * and false shows the network-error toast.
 */
package com.zalsabex.video.player;

import android.arch.lifecycle.Observer;

import com.zalsabex.video.StringIds;
import com.veltenex.manager.core.ToastManager;

import kotlin.jvm.internal.Intrinsics;

final class ReportResultObserver2<T> implements Observer<Boolean> {
    public static final ReportResultObserver2 INSTANCE = new ReportResultObserver2();

    @Override
    public final void onChanged(Boolean ok) {
        // Unlike NetworkErrorObserver, a null result is not ignored here; it throws a
        // NullPointerException.
        if (ok == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(ok, "ok!!");
        if (ok) {
            ToastManager.showToastRes(StringIds.hud_report_success);
        } else {
            ToastManager.showToastRes(StringIds.hud_error_network);
        }

    }

}
