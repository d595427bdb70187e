/*
 * Runnable that DownloadCallback posts to the background loop, one per listener, delivering the
 * download error code to that listener's onError.
 */
package com.veltenex.manager.file;

final class ErrorDispatch implements Runnable
{
  ErrorDispatch(DownloadCallback callback, DownloadCallback2 listener, int errorCode)
  {
    this.callback = callback;
    this.listener = listener;
    this.errorCode = errorCode;
  }
  
  final DownloadCallback callback;
  final DownloadCallback2 listener;
  final int errorCode;

  @Override
  public final void run()
  {
    this.listener.onError(this.errorCode);
  }
}
