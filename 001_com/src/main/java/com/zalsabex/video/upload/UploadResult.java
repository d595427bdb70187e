/*
 * Gson model of the final upload reply that post() and resume() return, holding a status and an
 * UploadMessage.
 */
package com.zalsabex.video.upload;

import com.google.gson.annotations.SerializedName;

public class UploadResult {
   @SerializedName("status")
   public int status;
   @SerializedName("message")
   public UploadMessage message;

   @Override
   public String toString() {
      return "Result{status=" + this.status + ", message=" + this.message + '}';
   }
}
