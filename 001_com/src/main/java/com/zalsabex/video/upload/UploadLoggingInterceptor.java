/*
 * Logs each upload request's URL and headers, then the response's URL, headers and elapsed time.
 * VideoFileUploader installs it only in debug mode.
 */
package com.zalsabex.video.upload;

import com.veltenex.log.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

final class UploadLoggingInterceptor implements Interceptor {
   final VideoFileUploader uploader;

   @Override
   public final Response intercept(Interceptor.Chain chain) throws IOException {
      Request request = chain.request();
      long startTime = System.nanoTime();
      Logger.info("upload_video request %s on %s%n%s", request.url(), chain.connection(), request.headers());
      Response response = chain.proceed(request);
      long endTime = System.nanoTime();
      // Elapsed nanoseconds divided by 1E06 gives milliseconds, e.g. 2,500,000 ns prints 2.5ms.
      Logger.info("upload_video response for %s in %.1fms%n%s", response.request().url(), (endTime - startTime) / 1E06, response.headers());
      return response;
   }

   UploadLoggingInterceptor(VideoFileUploader uploader) {
      this.uploader = uploader;
   }
}
