/*
 * A stateless LiveData observer, shared through one instance, that shows the private-follow toast
 * when the value is FALSE.
 */
package com.zalsabex.android;

import android.arch.lifecycle.Observer;

import com.zalsabex.R;
import com.veltenex.manager.core.ToastManager;

final class PrivateFollowObserver<T> implements Observer {
    public static final PrivateFollowObserver INSTANCE = new PrivateFollowObserver<>();

    @Override
    public final void onChanged(Object o) {
        Boolean value = (Boolean) o;
        // Comparing with Boolean.FALSE means both true and null values show nothing.
        if (Boolean.FALSE.equals(value)) {
            ToastManager.showToastRes(R.string.bt_private_follow);
        }
    }
}
