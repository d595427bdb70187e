/*
 * Delivers the result of GifDecodeTask to the listener on the UI thread.
 */
package com.veltenex.image;

import bolts.Continuation;
import bolts.Task;

import pl.droidsonroids.gif.GifDrawable;
import com.veltenex.log.Logger;

import kotlin.Unit;

final class GifLoadContinuation<TTaskResult, TContinuationResult> implements Continuation<GifDrawable, Object> {
    final GifLoadListener listener;

    GifLoadContinuation(GifLoadListener l) {
        this.listener = l;
    }

    @Override
    public final Object then(Task<GifDrawable> task) {
        Unit result;
        // A faulted task only logs its error; the listener is not called.
        if (task.isFaulted()) {
            Exception error = task.getError();
            Logger.logException(error);
            result = Unit.INSTANCE;
        } else {
            // Unit marks a delivered drawable, and null marks a missing listener.
            GifLoadListener loadListener = listener;
            Unit resultLocal;
            if (loadListener != null) {
                // May be null when the cached file was empty.
                GifDrawable gif = task.getResult();
                loadListener.onGifLoaded(gif);
                resultLocal = Unit.INSTANCE;
            } else {
                resultLocal = null;
            }
            result = resultLocal;
        }
        return result;
    }
}
