/*
 * Shared Bolts continuation that logs a task's error and returns Unit. A single INSTANCE is
 * created at class load for reuse.
 */
package com.zalsabex.video.doodle;

import com.veltenex.log.Logger;

import bolts.Continuation;
import bolts.Task;
import kotlin.Unit;

final class TaskErrorLogger<TTaskResult, TContinuationResult> implements Continuation {
  public static final TaskErrorLogger INSTANCE;

  @Override
  public final Object then(Task task) {
    Logger.error((Throwable) task.getError());

    return Unit.INSTANCE;
  }

  static {
    TaskErrorLogger instance = new TaskErrorLogger();
    INSTANCE = instance;
  }
}
