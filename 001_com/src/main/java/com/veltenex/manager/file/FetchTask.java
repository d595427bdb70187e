package com.veltenex.manager.file;

import e.ax;
import e.bb;

import java.util.concurrent.Callable;

final class FetchTask implements Callable<byte[]>
{
  FetchTask(DownloadManager manager, ax request)
  {
    this.manager = manager;
    this.request = request;
  }
  
  final DownloadManager manager;
  final ax request;

  /**
   * Closes the response before throwing HttpException with c(), which FetchCallback turns into
   * 500.
   */
  @Override
  public final byte[] call() {
    bb response = this.manager.httpClient.a(this.request).a();
    if (response.d())
      return response.h().e();
    response.close();
    throw new HttpException(response.c());
  }
}
