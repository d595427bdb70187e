package com.veltenex.image;

import com.veltenex.log.Logger;

import bolts.Continuation;
import bolts.Task;
import kotlin.Unit;

/**
 * Passes the saved path to the listener once the compress task completes.
 */
final class ImageSavedNotifier<TTaskResult, TContinuationResult> implements Continuation<Boolean, Unit> {
    final ImageSaveCallbackTarget target;

    ImageSavedNotifier(ImageSaveCallbackTarget imageSaveCallbackTarget) {
        this.target = imageSaveCallbackTarget;
    }

    @Override // bolts.Continuation
    public final Unit then(Task<Boolean> task) {
        if (task.isFaulted()) {
            Logger.error(task.getError());
            return Unit.INSTANCE;
        }
        // The Boolean from compress is read here. The path is reported only when the logging
        // branch above is not taken and compress returned true.
        if (!Boolean.TRUE.equals(task.getResult())) {
            return Unit.INSTANCE;
        }
        ImageSaveListener imageSaveListener = this.target.listener;
        if (imageSaveListener != null) {
            imageSaveListener.onImageSaved(this.target.path);
            return Unit.INSTANCE;
        }
        return null;
    }
}
