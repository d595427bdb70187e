/*
 * Shared, stateless continuation that logs a faulted task's error and returns Unit. Cancelled or
 * successful tasks pass through without logging.
 */
package com.zalsabex.video.doodle;

import bolts.Continuation;
import bolts.Task;

import com.veltenex.log.Logger;

import kotlin.Unit;

final class ErrorLoggingContinuation<TTaskResult, TContinuationResult> implements Continuation {
  /**
   * Single instance, created once in the static initialiser.
   */
  public static final ErrorLoggingContinuation INSTANCE;

  @Override
  public final Object then(Task task) {
    if(task.isFaulted()) {
      Logger.logException((Throwable)task.getError());
    }

    return Unit.INSTANCE;
  }

  static {
    ErrorLoggingContinuation instance = new ErrorLoggingContinuation();
    INSTANCE = instance;
  }
}
