/*
 * Callbacks FileRequestBody consults after each chunk: progress first, then whether to stop.
 */
package com.zalsabex.video.upload;

public interface UploadProgressListener {
   boolean isAbort();

   void onProgress(long uploadedBytes, long totalBytes);
}
