/*
 * Continuation that hands the popup's DoodleText to a callback when a task ends without a fault; a
 * faulted task is only logged. It returns Unit when it logged or notified, and null when no
 * callback was given.
 */
package com.zalsabex.video.doodle;

import bolts.Continuation;
import bolts.Task;

import com.veltenex.log.Logger;

import kotlin.Unit;

final class PopupResultContinuation<TTaskResult, TContinuationResult> implements Continuation<DoodleText, Object> {
  final TextEditPopup popup;
  final OnStickerLoadedListener callback;

  @Override
  public final Object then(Task task) {
    Object result;
    if(task.isFaulted()) {
      Logger.logException((Throwable)task.getError());
      result = Unit.INSTANCE;
    } else {
      OnStickerLoadedListener listener = this.callback;
      if(listener != null) {
        // Passes the popup's current state rather than the task's result, and that state may be
        // null.
        listener.onStickersLoaded(this.popup.getState());
        result = Unit.INSTANCE;
      } else {
        result = null;
      }
    }

    return result;
  }

  PopupResultContinuation(TextEditPopup popup, OnStickerLoadedListener callback) {
    this.popup = popup;
    this.callback = callback;
  }
}
