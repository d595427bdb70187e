/*
 * Callable that bolts runs in the background: it executes one OkHttp request with the manager's
 * shared client and returns the whole response body as bytes.
 */
package com.veltenex.manager.file;

import okhttp3.Request;
import okhttp3.Response;

import java.util.concurrent.Callable;

final class FetchTask implements Callable<byte[]>
{
  FetchTask(DownloadManager manager, Request request)
  {
    this.manager = manager;
    this.request = request;
  }
  
  final DownloadManager manager;
  final Request request;

  @Override
  public final byte[] call() throws Exception {
    Response response = this.manager.httpClient.newCall(this.request).execute();
    if (response.isSuccessful())
      return response.body().bytes();
    response.close();
    // Non-2xx responses are closed and thrown as HttpException; bolts records it as the task
    // error, which FetchCallback reports as 500.
    throw new HttpException(response.code());
  }
}
