/*
 * Continuation run after FetchTask that turns the bolts task outcome into a single call on the
 * CallbackDispatcher.
 */
package com.veltenex.manager.file;

final class FetchCallback implements bolts.Continuation
{
  final DownloadManager manager;
  final CallbackDispatcher dispatcher;

  FetchCallback(DownloadManager manager, CallbackDispatcher dispatcher)
  {
    this.manager = manager;
    this.dispatcher = dispatcher;
  }

  @Override
  public final Object then(bolts.Task task)
  {
    // A fault and a null result both count as failure. An HttpException maps to 500 whatever the
    // HTTP status was; any other error, or a null result with no error, maps to 1002.
    if ((task.isFaulted()) || (task.getResult() == null))
    {
      if ((task.getError() instanceof HttpException))
        this.dispatcher.onError(500);
      else
        this.dispatcher.onError(1002);
      return null;
    }
    CallbackDispatcher target = this.dispatcher;
    // On success the length passed is the full array length.
    target.onFinish((byte[])task.getResult(), ((byte[])task.getResult()).length);
    return null;
  }
}
