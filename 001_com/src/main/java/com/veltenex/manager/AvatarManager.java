package com.veltenex.manager;

import java.util.List;
import java.util.concurrent.Callable;

import bolts.Continuation;
import bolts.Task;

/**
 * Uploads avatars picked on this device (their small and large copies are in AvatarCache under the
 * avatar id) to the file server, off the main thread, and then runs onSuccess, or onFailure as soon
 * as one upload fails, on the main thread.
 */
public final class AvatarManager {
    private static final AvatarManager instance = new AvatarManager();

    private AvatarManager() {
    }

    public static AvatarManager getInstance() {
        return instance;
    }

    public final void uploadAvatars(final List<Long> avatarIds, final Runnable onSuccess, final Runnable onFailure) {
        Task.callInBackground(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Long avatarId : avatarIds) {
                    // isStored uploads the small copy, then the large one.
                    if (!AvatarCache.getInstance().isStored(avatarId.longValue())) {
                        return Boolean.FALSE;
                    }
                }
                return Boolean.TRUE;
            }
        }).continueWith(new Continuation<Boolean, Object>() {
            @Override
            public Object then(Task<Boolean> task) {
                if (!task.isFaulted() && Boolean.TRUE.equals(task.getResult())) {
                    onSuccess.run();
                } else {
                    onFailure.run();
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }
}
