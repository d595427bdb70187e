/*
 * Receives the result of a file-client download started by DownloadManager.startDownload and
 * forwards it to the listeners registered for the URL. On codes 16 or -2, when the URL has no
 * pending key yet, it records the host it used and starts a new attempt instead of reporting. Any
 * other failure is posted to each listener on the background loop, and the list is then cleared.
 * Success goes to the main loop, where FinishDispatch delivers it.
 */
package com.veltenex.manager.file;

import com.renvemex.network.file.transfer.FileCallback;
import com.veltenex.log.Logger;
import com.veltenex.loop.BackgroundLoop;
import com.veltenex.loop.MainLoop;

import java.util.Iterator;
import java.util.List;

final class DownloadCallback implements FileCallback
{

  /**
   * Set by startDownload to the host this attempt used; on a retry it is added to the URL's
   * pending keys.
   */
  String cacheKey;
  final DownloadManager manager;
  String url;

  DownloadCallback(DownloadManager manager, String url, byte marker) {
      this(manager, url);
  }

  private DownloadCallback(DownloadManager manager, String url) {
      this.manager = manager;
      this.url = url;
  }

  @Override
  public final void onDownloadFail(int errorCode){
	  Logger.debug("download-fail for %s, error=%d", new Object[] { this.url, Integer.valueOf(errorCode) });
	  // errors 16 and -2 get one retry on another server unless a retry is already pending
	  if (errorCode != 16 && errorCode != -2 || this.manager.hasPendingKey(this.url))
         	 {
           	 synchronized (this.manager.listeners)
             {
               List list = (List)this.manager.listeners.get(this.url);
               	if (list != null)
               	{
	               	Iterator iterator = list.iterator();
	              	while (iterator.hasNext())
	              	{
	            	  DownloadCallback2 listener = (DownloadCallback2)iterator.next();
	            	  // Each listener gets its own runnable, so one listener's onError does not
	            	  // hold up the others on this thread.
	            	  BackgroundLoop.getInstance().post(new ErrorDispatch(this, listener, errorCode));
	               	}
	             list.clear();
               	}
              }
         	 } else {
           	 // Recording the host before calling startDownload makes the new attempt take the
           	 // pickUploadServer branch, and it makes hasPendingKey true for the next failure.
           	 this.manager.addPendingKey(this.url, this.cacheKey);
           	 Logger.debug("download-fail engage an retry %s, error=%d", new Object[]{this.url, Integer.valueOf(errorCode)});
           	 this.manager.startDownload(this.url);
         	 }
  }

  @Override
  public final void onDownloadComplete(byte[] data)
  {
    Logger.debug("download-complete for %s", new Object[] { this.url });
    // The listener list is left in place here; FinishDispatch empties it after delivery.
    MainLoop.getInstance().post(new FinishDispatch(this, data));
  }
}
