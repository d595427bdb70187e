/*
 * Runnable that CallbackDispatcher posts to the background loop, one per listener, delivering the
 * fetch error code to that listener's onError.
 */
package com.veltenex.manager.file;

final class ErrorNotify implements Runnable
{
  ErrorNotify(CallbackDispatcher dispatcher, DownloadCallback2 listener, int errorCode)
  {
    this.dispatcher = dispatcher;
    this.listener = listener;
    this.errorCode = errorCode;
  }
  
  final CallbackDispatcher dispatcher;
  final DownloadCallback2 listener;
  final int errorCode;

  @Override
  public final void run()
  {
    this.listener.onError(this.errorCode);
  }
}
