/*
 * Streams the uploader's thumbnail file as an image/png multipart part in 1 KB chunks, flushing
 * each chunk and logging the total byte count. The file is taken from VideoInfoUploader only when
 * OkHttp writes the body, not when the form is built.
 */
package com.zalsabex.video.upload;

import com.veltenex.log.Logger;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import java.io.IOException;

/**
 * There is no contentLength override, so OkHttp's default of -1 marks the part length as unknown.
 */
public final class ThumbnailRequestBody extends RequestBody {
   final VideoInfoUploader info;

   @Override
   public final MediaType contentType() {
      return MediaType.parse("image/png");
   }

   @Override
   public final void writeTo(BufferedSink sink) throws IOException {
      Source source = null;
      try {
         source = Okio.source(VideoInfoUploader.getThumbNail(this.info));
         long total = 0L;
         if(source == null) {
            throw new NullPointerException();
         }

         while(true) {
            long read = source.read(sink.buffer(), 1024L);
            if(read == -1L) {
               break;
            }

            total += read;
            sink.flush();
         }

         Logger.info("file uploaded uploaded %d", total);
      } finally {
         if(source != null) {
            Util.closeQuietly(source);
         }
      }
   }

   ThumbnailRequestBody(VideoInfoUploader info) {
      this.info = info;
   }
}
