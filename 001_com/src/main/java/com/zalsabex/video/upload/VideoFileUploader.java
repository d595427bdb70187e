/*
 * Uploads a video file to a URL over OkHttp, either whole with post() or from where an earlier
 * attempt stopped with resume(). A caller chains create() with the with... setters and must set
 * the file and URL before either call, or their first use throws. Both calls send the bytes
 * through FileRequestBody, which reads the file and listener from this object. Both parse a
 * successful JSON reply into an UploadResult, and a failed, empty or unparsed reply gives null.
 */
package com.zalsabex.video.upload;

import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.veltenex.app.SignatureVerifier;
import com.veltenex.log.Logger;
import com.google.gson.Gson;

import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class VideoFileUploader {
   private OkHttpClient client;
   private Gson gson = new Gson();
   File file;
   private String uploadId;
   private String uploadUrl;
   UploadProgressListener listener;

   private VideoFileUploader() {
      // Keeps up to 2 idle connections alive for 1 minute, with a 15 s connect timeout and a 20 s
      // read timeout.
      OkHttpClient.Builder builder = new OkHttpClient.Builder().connectionPool(new ConnectionPool(2, 1L, TimeUnit.MINUTES)).readTimeout(20L, TimeUnit.SECONDS).connectTimeout(15L, TimeUnit.SECONDS);
      if(SignatureVerifier.debugMode) {
         builder.addInterceptor(new UploadLoggingInterceptor(this));
      }

      this.client = builder.build();
   }

   public static VideoFileUploader create() {
      return new VideoFileUploader();
   }

   public final VideoFileUploader withFile(File file) {
      this.file = file;
      return this;
   }

   public final VideoFileUploader withListener(UploadProgressListener listener) {
      this.listener = listener;
      return this;
   }

   public final VideoFileUploader withUploadUrl(String uploadUrl) {
      this.uploadUrl = uploadUrl;
      return this;
   }

   public final VideoFileUploader withUploadId(String uploadId) {
      this.uploadId = uploadId;
      return this;
   }

   @Override
   public final String toString() {
      return "VideoFileUploader{mFile=" + this.file + ", mUploadUrl='" + this.uploadUrl + "', mUploadId='" + this.uploadId + "'}";
   }

   /**
    * An IOException from execute is caught and logged, so it yields null just like a non-2xx
    * reply. Reading the reply body can still throw IOException.
    */
   public final UploadResult post() throws IOException {
      Logger.log("video upload post %s %s", new Object[]{this.uploadUrl, this.file.getAbsolutePath()});
      Logger.info(this.toString());
      // Content-Length is set from the file size, which matches what FileRequestBody declares at
      // offset 0.
      Request.Builder builder = new Request.Builder().url(this.uploadUrl).header("Content-Type", "application/octet-stream")
            .header("Content-Length", String.valueOf(this.file.length())).post(new FileRequestBody(this));
      Response response;
      try {
         response = this.client.newCall(builder.build()).execute();
      } catch (IOException e) {
         Logger.log("video upload interrupt:bad network");
         response = null;
      }

      UploadResult result;
      if(response != null && response.isSuccessful()) {
         String body = response.body().string();
         if(!TextUtils.isEmpty(body)) {
            Logger.info(body);
            result = this.gson.fromJson(body, UploadResult.class);
            if(result != null) {
               Logger.info(result.toString());
            }
         } else {
            result = null;
         }
      } else {
         Logger.info(response != null ? response.body().string() : "rp = null");
         result = null;
      }

      return result;
   }

   public final UploadResult resume() throws IOException {
      Logger.log("video upload resume %s %s", new Object[]{this.uploadUrl, this.file.getAbsolutePath()});
      String url = this.uploadUrl;
      File file = this.file;
      Logger.log("video upload resume %s %s", new Object[]{url, file.getAbsolutePath()});
      // Ask the server how much of the file it already has.
      Request request = new Request.Builder().header("Content-Range", "bytes */" + String.valueOf(file.length()))
            .post(RequestBody.create(MediaType.parse("application/octet-stream"), new byte[0])).url(url).build();
      String progressJson = this.client.newCall(request).execute().body().string();
      Pair pair;
      if(!TextUtils.isEmpty(progressJson)) {
         Logger.log("responseProgress %s", progressJson);
         UploadProgressResult progress = this.gson.fromJson(progressJson, UploadProgressResult.class);
         Logger.log("video upload result progress " + progress);
         // An empty reply, an empty message or "0--1" counts as nothing stored, so control falls
         // through to a full upload.
         if(progress != null && !TextUtils.isEmpty(progress.message) && !"0--1".equals(progress.message)) {
            // The next offset is the end of the stored range plus one. For a 10000-byte file and
            // message "0-4999", the offset is 5000, the header becomes "bytes 5000-9999/10000" and
            // the body is 5000 bytes. A message with no "-" gives offset 0, and a non-numeric end
            // throws NumberFormatException.
            String[] parts = progress.message.split("-");
            int offset;
            if(parts.length > 1) {
               offset = Integer.valueOf(parts[1]).intValue() + 1;
            } else {
               offset = 0;
            }

            String contentRange = "bytes " + offset + "-" + (file.length() - 1L) + "/" + String.valueOf(file.length());
            pair = new Pair<>(contentRange, new FileRequestBody(this, offset));
         } else {
            pair = null;
         }
      } else {
         pair = null;
      }

      Response response;
      // pair holds the Content-Range header and the body that starts at the matching offset.
      if(pair != null) {
         Request.Builder builder = new Request.Builder().url(this.uploadUrl).header("Content-Range", (String)pair.first).post((RequestBody)pair.second);
         response = this.client.newCall(builder.build()).execute();
      } else {
         Logger.log("video upload resume info not found ,upload from the beginning");
         Request.Builder builder = new Request.Builder().url(this.uploadUrl).header("Content-Type", "application/octet-stream")
               .header("Content-Length", String.valueOf(this.file.length())).post(new FileRequestBody(this));
         response = this.client.newCall(builder.build()).execute();
      }

      // Reply handling matches post(): parsed JSON on success, null on an empty body, and a logged
      // body with null on failure.
      if(response != null && response.isSuccessful()) {
         String body = response.body().string();
         if(!TextUtils.isEmpty(body)) {
            Logger.info(body);
            UploadResult result = this.gson.fromJson(body, UploadResult.class);
            if(result != null) {
               Logger.info(result.toString());
            }

            return result;
         }

         return null;
      }

      Logger.info(response != null ? response.body().string() : "rp = null");
      return null;
   }
}
