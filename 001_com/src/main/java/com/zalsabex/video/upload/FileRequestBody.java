/*
 * Streams a video file, or its tail from a byte offset, as an octet-stream HTTP body for
 * VideoFileUploader. It reads in 8 KB chunks and flushes each one. It reports progress to the
 * uploader's listener and stops early when the listener asks to abort.
 */
package com.zalsabex.video.upload;

import com.veltenex.log.Logger;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import java.io.FileInputStream;
import java.io.IOException;

final class FileRequestBody extends RequestBody {
   /**
    * Absolute file position of the next byte to send. writeTo advances it, so progress counts from
    * the start of the file.
    */
   long offset;
   /**
    * Bytes this body declares: file length minus the starting offset, e.g. 10000 - 4000 = 6000.
    */
   long remaining;
   final VideoFileUploader uploader;

   @Override
   public final long contentLength() {
      return this.remaining;
   }

   @Override
   public final MediaType contentType() {
      return MediaType.parse("application/octet-stream");
   }

   @Override
   public final void writeTo(BufferedSink sink) throws IOException {
      Source source = null;
      try {
         FileInputStream stream = new FileInputStream(this.uploader.file);
         // Continue from the part the server already has.
         stream.skip(this.offset);
         source = Okio.source(stream);
         while(true) {
            long read = source.read(sink.buffer(), 8192L);
            if(read == -1L) {
               return;
            }

            this.offset = read + this.offset;
            sink.flush();
            if(this.uploader.listener != null) {
               // Progress is reported as absolute position over the full file length, so a resume
               // from 4000 first reports 4000 plus the chunk just read.
               this.uploader.listener.onProgress(this.offset, this.uploader.file.length());
               if(this.uploader.listener.isAbort()) {
                  Logger.log("upload video request aborted");
                  return;
               }
            }
         }
      } finally {
         Util.closeQuietly(source);
      }
   }

   public FileRequestBody(VideoFileUploader uploader) {
      this.uploader = uploader;
      this.offset = 0L;
      this.remaining = 0L;
      this.remaining = this.uploader.file.length() - this.offset;
   }

   public FileRequestBody(VideoFileUploader uploader, long offset) {
      this.uploader = uploader;
      this.offset = 0L;
      this.remaining = 0L;
      this.offset = offset;
      this.remaining = this.uploader.file.length() - this.offset;
   }
}
