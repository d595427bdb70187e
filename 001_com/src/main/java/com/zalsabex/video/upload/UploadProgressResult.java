/*
 * Gson model of the resume probe reply. resume() splits message at "-" to find where to continue.
 */
package com.zalsabex.video.upload;

import com.google.gson.annotations.SerializedName;

class UploadProgressResult {
   @SerializedName("code")
   public int code;
   @SerializedName("message")
   public String message;

   @Override
   public String toString() {
      return "ResultProgress{code=" + this.code + ", message=\'" + this.message + '\'' + '}';
   }
}
