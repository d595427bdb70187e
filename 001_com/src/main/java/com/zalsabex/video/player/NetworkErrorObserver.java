/*
 * Shared observer that shows the network-error toast when a Boolean result is exactly false. A
 * true or null result shows nothing.
 */
package com.zalsabex.video.player;

import android.arch.lifecycle.Observer;

import com.zalsabex.video.StringIds;
import com.veltenex.manager.core.ToastManager;

import kotlin.jvm.internal.Intrinsics;

final class NetworkErrorObserver<T> implements Observer<Boolean> {
    public static final NetworkErrorObserver INSTANCE = new NetworkErrorObserver();

    @Override
    public final void onChanged(Boolean success) {
        if (Intrinsics.areEqual(success, Boolean.valueOf(false))) {
            ToastManager.showToastRes(StringIds.hud_error_network);
        }

    }

}
