/*
 * Receives notice when a download starts and as its progress advances.
 */
package com.zalsabex.video.helper;

public interface DownloadCallback {
   void onDownloadStart();

   void onDownloadProgress(int progress);
}
