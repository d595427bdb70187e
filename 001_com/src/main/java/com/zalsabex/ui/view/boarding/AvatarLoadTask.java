/*
 * Background check of whether an avatar is stored for a given id. call returns the result of
 * AvatarCache.isStored for the userId fixed at construction.
 */
package com.zalsabex.ui.view.boarding;

import java.util.concurrent.Callable;

import com.veltenex.manager.AvatarCache;

final class AvatarLoadTask
        implements Callable {

    final BTRegistrationThirdStepView owner;
    final long userId;

    AvatarLoadTask(final BTRegistrationThirdStepView view, final long id) {
        owner = view;
        userId = id;
    }

    @Override
    public final Object call() {
        return AvatarCache.getInstance().isStored(userId);
    }

}
