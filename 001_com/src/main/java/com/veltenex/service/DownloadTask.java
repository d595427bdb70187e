/*
 * Downloads an update package over HTTP into a temp file on the calling thread. An interrupted
 * download resumes with a Range request, and I/O failures are retried with growing delays. When
 * the temp file reaches the full length, its MD5 signature is checked and it is renamed to the
 * target path. After that the service installs it if progress reporting was requested. Progress
 * goes to notification 64, which is cleared at the end when reporting is on.
 */
package com.veltenex.service;

import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.zalsabex.resource.DrawableRes;
import com.zalsabex.resource.StringRes;
import com.veltenex.app.AppContext;
import com.veltenex.log.Logger;
import com.veltenex.manager.NotificationHelper;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.net.NetworkUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

final class DownloadTask implements Runnable {
  @Override
  public final void run() {
    // The loop allows up to six tries. Failure n sleeps 3000·2^(n-1) ms, so the waits are 3, 6,
    // 12, 24, 48 and 96 seconds.
    int attemptCount =0;

    int maxAttempt = 5;
    while (attemptCount <= maxAttempt) {
      try {
        // Silent background downloads run only on Wi-Fi; a user-visible download may use any
        // network.
        if(!this.progressReport && !NetworkUtils.isWifiConnected(AppContext.getApplication()))
          break;

        connection = openConnection2();
        connection.connect();
        // The length comes from the first, unranged request. It stays the full size, so the file
        // length can be compared with it after a resumed download.
        contentLength = (long) connection.getContentLength();
        File file = new File(tempPath);
        // require free space of twice the download size
        if(file.getAbsoluteFile().getParentFile().getUsableSpace() <=  contentLength*2){
          if(progressReport)
               ToastManager.showToastRes(StringRes.label_no_sufficient_storage);
          break;
        }

        // A temp file that is already complete is verified and renamed without another download.
        // If it fails, it is deleted and the download below starts from zero.
        if (file.exists()) {
          if (file.length() == contentLength) {
            Logger.debug("download-task completed - delete the tmp file");
            //check the signature
            if (BTAppUpdateService.verifySignature(file, signature) && file.renameTo(new File(targetPath))) {
              Logger.debug("download-task completed - rename with success");
              if(progressReport)
                installDownloadedApk();
              break;
            } else {
              Logger.debug("download-task completed but file is corrupted");
              if (file.delete()) {
                Logger.debug("download-task delete corrupted file");
              }
            }
          }
          // A partial file triggers a new connection asking for the remaining bytes. For example,
          // with 300,000 bytes on disk the request asks for bytes=300000- and the new data is
          // appended.
          if (file.length() > 0) {
            connection.disconnect();
            connection = openConnection2();
            connection.addRequestProperty("Range", "bytes=" + file.length() + "-");
            connection.connect();
            Logger.debug("download-task resume the download %d", file.length(), contentLength);
          }
        }

        BufferedInputStream inputStream = new BufferedInputStream(connection.getInputStream());
        RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
        try {
          // copyStream closes both streams; the finally block here frees the connection even if
          // copying fails.
          int count = copyStream(inputStream, randomAccessFile);
          Logger.debug("download-task read file length %d", count);

        }finally {
          connection.disconnect();
        }

       // The task is marked complete only after a full-length file passes verification and is
       // renamed. A short file stays on disk so a later run can resume it.
       if(file.exists() && file.length() == contentLength){
          if(BTAppUpdateService.verifySignature(file, signature) && file.renameTo(new File(targetPath))) {
            Logger.debug("download-task completed - rename with success");
            BTAppUpdateService.taskStore._setInt("task_status", 1); //completed, do not re-download, this is to prevent frequent request on every network change.
            if(progressReport)
              installDownloadedApk();
          } else {
            Logger.debug("download-task completed but file is corrupted");
            if (file.delete()) {
              Logger.debug("download-task delete corrupted file");
            }
          }
        }

        // Any pass that throws no IOException ends the loop, including one that stopped short or
        // failed verification.
        break;
      } catch (IOException e) {
        Logger.error("Catch ioexception");
        if (connection != null) {
          connection.disconnect();
        }

        attemptCount++;
        try {
          Thread.sleep((long) (3000 * Math.pow(2, attemptCount - 1)));
        } catch (InterruptedException ie) {
          Logger.exception(ie);
        }
      }
    }
    if(progressReport)
      ((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(64);
    }

    /**
     * Each call builds a fresh GET connection with a 15 s connect and a 10 s read timeout; nothing
     * is sent until connect.
     */
    private HttpURLConnection openConnection2() throws IOException {
      URL httpURL = new URL(url);
      HttpURLConnection con = (HttpURLConnection) httpURL.openConnection();
      con.setReadTimeout(10000);
      con.setConnectTimeout(15000);
      con.setRequestMethod("GET");
      con.setDoInput(true);
      return con;
    }

  private void installDownloadedApk(){
      File file = new File(this.targetPath);

      if (!file.exists())
         return;
      BTAppUpdateService.requestInstall(this.service, file);
  }

  /**
   * Appends the stream at the file's current end and returns the number of bytes written in this
   * call. A notification is posted each time the offset crosses another hundredth of the content
   * length. For example, with length 1,000,000 and 400,000 bytes already present, the first update
   * comes at 410,000 bytes and shows 41%.
   */
  private int copyStream(InputStream in, RandomAccessFile out) throws IOException {
      int byteCount = 0;
      byte bytes[] = new byte[4096];

      BufferedInputStream stream = new BufferedInputStream(in, 4096);
      long offset = out.length();
      long progress = offset + contentLength / 100;
      out.seek(offset);

    // create progress notification
    NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
      NotificationCompat.Builder builder = NotificationHelper.getInstance().createBuilder(service.getApplicationContext());
      builder.setContentTitle( "ZalsaBex Download")
            .setSmallIcon(DrawableRes.bee_gray);
    try {
      while (true) {
        int count = stream.read(bytes, 0, 4096);
        if (count == -1)
          break;
        else {
          out.write(bytes, 0, count);
          byteCount += count;
          offset += count;

          // The shared showProgress flag can turn on progress for a download that was not started
          // with reporting.
          if((progressReport || BTAppUpdateService.showProgress) && offset >=progress){
            int percent= (int)(offset*100/contentLength);
            builder.setProgress(100, percent, false);
            builder.setContentText(percent+"%");
            notificationManager.notify(64, builder.build());
            progress += contentLength / 100;
          }
        }
      }
    }finally {
      stream.close();
      out.close();
    }
     return byteCount;
  }

    private String targetPath;
    private String tempPath;
    private String url;
    private String signature;
    private boolean progressReport;

    /**
     * Set on every attempt from the first connection of that attempt; copyStream uses it for
     * progress.
     */
    private long contentLength;
    /**
     * Kept in a field so the retry handler can disconnect whichever connection failed.
     */
    private HttpURLConnection connection;
    final BTAppUpdateService service;


  DownloadTask(BTAppUpdateService service, String targetPath, String tempPath, String url, String signature, boolean progressReport) {
    this.service = service;
    this.targetPath = targetPath;
    this.tempPath = tempPath;
    this.url = url;
    this.signature = signature;
    this.progressReport = progressReport;
  }
}
