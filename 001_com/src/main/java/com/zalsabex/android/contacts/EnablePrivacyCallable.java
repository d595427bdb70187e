/*
 * Turns contact sharing on in the privacy settings singleton. It holds no state, so one shared
 * instance serves every call. A PermissionRequestException from setContactEnabled leaves call
 * without a result.
 */
package com.zalsabex.android.contacts;

import com.veltenex.manager.PrivacySettings;
import com.veltenex.permission.PermissionRequestException;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

final class EnablePrivacyCallable<V> implements Callable {
    public static final EnablePrivacyCallable INSTANCE = new EnablePrivacyCallable<>();

    @Override
    public final Object call() throws PermissionRequestException {
        PrivacySettings privacySettings = PrivacySettings.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(privacySettings, "BBPrivacyManager.getInstance()");
        privacySettings.setContactEnabled(true);
        return kotlin.Unit.INSTANCE;
    }
}
