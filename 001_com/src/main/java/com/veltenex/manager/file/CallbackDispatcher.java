/*
 * Receives the outcome of one HTTP fetch queued by DownloadManager.submitFetch and relays it to
 * the listeners registered under its key in the manager's listeners map. Errors are posted at once
 * under the map lock, one background-loop runnable per listener, and the list is then cleared.
 * Success is handed to the main loop as a single FinishNotify, which walks the list there. In both
 * cases the transfer task for the key is released afterwards.
 */
package com.veltenex.manager.file;

import com.veltenex.log.Logger;
import com.veltenex.loop.BackgroundLoop;
import com.veltenex.loop.MainLoop;

import java.util.Iterator;
import java.util.List;

final class CallbackDispatcher
  implements DownloadCallback2
{
  CallbackDispatcher(DownloadManager manager, String url, byte marker)
  {
    this(manager, url);
  }

  private CallbackDispatcher(DownloadManager manager, String url)
  {
    this.manager = manager;
    this.url = url;
  }

  @Override
  public final void onError(int errorCode)
  {
    Logger.debug("download-fail for %s %d", new Object[] { this.url, Integer.valueOf(errorCode) });
    synchronized (this.manager.listeners)
    {
      List list = (List)this.manager.listeners.get(this.url);
      if (list != null)
      {
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
          DownloadCallback2 listener = (DownloadCallback2)iterator.next();
          BackgroundLoop.getInstance().post(new ErrorNotify(this, listener, errorCode));
        }
        // Clearing the list means a later registration under the same key starts with no stale
        // listeners.
        list.clear();
      }
    }
    this.manager.cancelRequest(this.url);
  }

  @Override
  public final void onFinish(byte[] data, int length)
  {
    Logger.debug("download-complete for %s", new Object[] { this.url });
    MainLoop.getInstance().post(new FinishNotify(this, data, length));
    this.manager.cancelRequest(this.url);
  }
  final DownloadManager manager;
  /**
   * Holds the listener key that submitFetch passed, which need not be the fetched URL.
   */
  String url;
}
