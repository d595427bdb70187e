/*
 * Runnable that DownloadManager.download posts to the main loop to fail a callback with code 1000
 * when the URL is empty.
 */
package com.veltenex.manager.file;

final class ErrorNotifier implements Runnable
{
  ErrorNotifier(DownloadManager manager, DownloadCallback2 callback)
  {
    this.manager = manager;
    this.callback = callback;
  }
  
  final DownloadManager manager;
  final DownloadCallback2 callback;

  @Override
  public final void run()
  {
    this.callback.onError(1000);
  }
}
