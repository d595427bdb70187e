/*
 * A stateless Bolts continuation, shared through INSTANCE, that ends an image save. A faulted task
 * has its error logged; otherwise a toast shows the save_image_into_camera string.
 */
package com.veltenex.image;

import com.zalsabex.resource.StringRes;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.core.ToastManager;

import bolts.Continuation;
import bolts.Task;
import kotlin.Unit;

final class SaveImageResultHandler<TTaskResult, TContinuationResult> implements Continuation<Unit, Unit> {
    public static final SaveImageResultHandler INSTANCE = new SaveImageResultHandler();

    SaveImageResultHandler() {
    }

    @Override // bolts.Continuation
    public final Unit then(Task<Unit> task) {
        if (task.isFaulted()) {
            Logger.error(task.getError());
        } else {
            // Any completion without a fault counts here, including one where compress returned
            // false and nothing was inserted.
            ToastManager.showToast(ResourceUtil.getString(StringRes.save_image_into_camera));
        }
        return Unit.INSTANCE;
    }
}
