/*
 * Gson model of the message object inside an UploadResult, holding the cover and video strings
 * from the reply.
 */
package com.zalsabex.video.upload;

import com.google.gson.annotations.SerializedName;

public final class UploadMessage {
   @SerializedName("cover")
   public String cover;
   @SerializedName("video")
   public String video;

   @Override
   public final String toString() {
      return "Message{cover=\'" + this.cover + '\'' + ", video=\'" + this.video + '\'' + '}';
   }
}
